package com.welrorel.protection.d;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.model.Item;
import com.welrorel.protection.receiver.Receiver;
import com.welrorel.protection.token.Token;
import com.welrorel.protection.util.Encodings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public final class BuildConfig {

    public BuildConfig() {
    }

    public BuildConfig(boolean debugEnabled, boolean receiverEnabled, boolean enableProtection, boolean protectionEnabled,
                       boolean tokenFlag, boolean valuesEnabled, boolean networkFailure, boolean protectionException,
                       Option<Iterable<Item>> items, Option<String> label, int count,
                       Option<String> title, Token[] tokens, Option<Integer> code, Option<String> name,
                       Option<Long> timeMilliseconds, Option<Long> bytes, Option<String> path, Locale locale,
                       Option<Receiver> receiverOption) {
        this.debug = debugEnabled;
        this.receiverEnabled = receiverEnabled;
        this.enableProtection = enableProtection;
        this.protectionEnabled = protectionEnabled;
        this.tokenFlag = tokenFlag;
        this.valuesEnabled = valuesEnabled;
        this.networkFailure = networkFailure;
        this.protectionException = protectionException;
        this.items = items;
        this.label = label;
        this.count = count;
        this.title = title;
        this.tokens = tokens;
        this.code = code;
        this.name = name;
        this.timeA = timeMilliseconds;
        this.timeB = bytes;
        this.path = path;
        this.locale = locale;
        this.extra = receiverOption;
    }

    public static byte[] digest(DigestProvider originToken, Set<String> tokenIdentifierList) {
        MessageDigest messageDigest = originToken.getDigest();
        Iterator<String> identifierIterator = tokenIdentifierList.iterator();
        while (identifierIterator.hasNext()) {
            messageDigest.update(identifierIterator.next().getBytes(Encodings.CHARSET));
        }
        return messageDigest.digest();
    }

    public static byte[] digestFile(DigestProvider token, File file) throws IOException {
        FileInputStream fInputStream = new FileInputStream(file);
        MessageDigest messageDigest = token.getDigest();
        InputStream docInputStream = new DigestInputStream(fInputStream, messageDigest);
        byte[] arrayBuffer = new byte[4096];
        // reading the whole stream feeds every byte into the digest
        while (docInputStream.read(arrayBuffer) != -1) {
        }
        docInputStream.close();
        return messageDigest.digest();
    }

    public static String readText(InputStream inputStream) throws IOException {
        Writer stringWriter = new StringWriter();
        Reader inputStreamReader = new InputStreamReader(inputStream, Encodings.CHARSET);
        char[] charArray = new char[4096];
        while (true) {
            int bufferSizeLen = inputStreamReader.read(charArray);
            if (bufferSizeLen == -1) {
                return stringWriter.toString();
            }
            stringWriter.write(charArray, 0, bufferSizeLen);
        }
    }

    public boolean debug;
    public boolean receiverEnabled;
    public boolean enableProtection;
    public boolean protectionEnabled;
    public boolean tokenFlag;
    public boolean valuesEnabled;
    public boolean networkFailure;
    public boolean protectionException;
    public Option<Iterable<Item>> items;
    public Option<String> label;
    public int count;
    public Option<String> title;
    public Token[] tokens;
    public Option<Integer> code;
    public Option<String> name;
    public Option<Long> timeA;
    public Option<Long> timeB;
    public Option<String> path;
    public Locale locale;
    public Option<Receiver> extra;

    // protectionException takes no part in equals or hashCode
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BuildConfig buildConfig = (BuildConfig) obj;
        return this.debug == buildConfig.debug
                && this.receiverEnabled == buildConfig.receiverEnabled
                && this.enableProtection == buildConfig.enableProtection
                && this.protectionEnabled == buildConfig.protectionEnabled
                && this.tokenFlag == buildConfig.tokenFlag
                && this.valuesEnabled == buildConfig.valuesEnabled
                && this.networkFailure == buildConfig.networkFailure
                && this.count == buildConfig.count
                && this.items.equals(buildConfig.items)
                && this.label.equals(buildConfig.label)
                && this.title.equals(buildConfig.title)
                && Arrays.equals(this.tokens, buildConfig.tokens)
                && this.code.equals(buildConfig.code)
                && this.name.equals(buildConfig.name)
                && this.timeA.equals(buildConfig.timeA)
                && this.timeB.equals(buildConfig.timeB)
                && this.path.equals(buildConfig.path)
                && this.locale.equals(buildConfig.locale)
                && this.extra.equals(buildConfig.extra);
    }

    @Override
    public final int hashCode() {
        int result = debug ? 1 : 0;
        result = 31 * result + (receiverEnabled ? 1 : 0);
        result = 31 * result + (enableProtection ? 1 : 0);
        result = 31 * result + (protectionEnabled ? 1 : 0);
        result = 31 * result + (tokenFlag ? 1 : 0);
        result = 31 * result + (valuesEnabled ? 1 : 0);
        result = 31 * result + (networkFailure ? 1 : 0);
        result = 31 * result + items.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + count;
        result = 31 * result + title.hashCode();
        result = 31 * result + Arrays.hashCode(tokens);
        result = 31 * result + code.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + timeA.hashCode();
        result = 31 * result + timeB.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + locale.hashCode();
        result = 31 * result + extra.hashCode();
        return result;
    }

}
