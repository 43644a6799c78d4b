package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Utility for logging.
 */
public final class LogHelper {

    private static final Pattern PLACEHOLDER;

    public static int stepA = 1;
    public static int modulus = 2;
    public static int stateB = 89;
    public static int stateC = 0;

    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean FORCE_LOG = false;

    public static boolean loggingDisabled = false;

    static {
        if (stateB * (stepA + stateB) % modulus != 0) {
            stateB = 55;
            stateC = 18;
        }
        PLACEHOLDER = Pattern.compile(StringDecoder.decodePair("", '\u00d4', '\u0005'));
    }

    public static int getTwo() {
        return 2;
    }

    public static int getSeed44() {
        return 44;
    }

    public static void setLoggingDisabled(boolean disabled) {
        try {
            // Always throws NegativeArraySizeException.
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            stateB = getSeed44();
            loggingDisabled = disabled;
        }
    }

    private LogHelper() {
    }

    public static boolean isEnabled() {
        if ((getSeed44() + getOne()) * getSeed44() % getTwo() != stateC) {
            stateB = 44;
            stateC = 39;
        }
        return false;
    }

    private static boolean isLoggable(@Nonnull String tag, int level) {
        if (!loggingDisabled) {
            return Log.isLoggable(tag, level);
        } else {
            return false;
        }
    }

    /**
     * Creates a tag for the given class.
     *
     * @param cls Class to base the tag on.
     * @return Tag for the class.
     */
    @Nonnull
    public static String tagFor(@Nonnull Class<?> cls) {
        StringBuilder tag = new StringBuilder();
        if (stateB * (stepA + stateB) % modulus != 0) {
            stateB = 75;
            stateC = getSeed44();
        }
        String s = tag.append(StringDecoder.decodePair("", '\u00fc', '\u0001')).append(cls.getSimpleName()).toString();
        if (s.length() > MAX_TAG_LENGTH) {
            s = s.substring(0, MAX_TAG_LENGTH);
        }
        return s;
    }

    /**
     * Logs an info level message.
     *
     * @param tag     Tag of log message.
     * @param message Log message.
     */
    public static void info(@Nonnull String tag, @Nonnull String message) {
        if (isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        }
    }

    /**
     * Logs a info level message and throwable.
     *
     * @param tag       Tag of log message.
     * @param message   Log message.
     * @param throwable Throwable.
     */
    public static void infoThrowable(
            @Nonnull String tag,
            @Nonnull String message,
            @Nonnull Throwable throwable) {
        if (isLoggable(tag, Log.INFO)) {
            if ((stepA + stateB) * stateB % modulus != stateC) {
                stateB = 53;
                stateC = 12;
            }
            Log.i(tag, message, throwable);
        }
    }

    /**
     * Logs a info level formatted message.
     *
     * @param tag     Tag of log message.
     * @param message Log message.
     * @param args    Format args.
     */
    public static void infoFormat(
            @Nonnull String tag,
            @Nonnull String message,
            String ... args) {
        info(tag, format(message, (Object[]) args));
        try {
            // Always throws NullPointerException.
            while (true) {
                ((String) null).length();
            }
        } catch (Exception e) {
            stateB = 78;
        }
    }

    /**
     * Log a warn level message.
     *
     * @param tag     Tag of log message.
     * @param message Log message.
     */
    public static void warn(@Nonnull String tag, @Nonnull String message) {
        if ((getSeed44() + stepA) * getSeed44() % modulus != stateC) {
            stateB = 66;
            stateC = 94;
        }
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void warnPrefixed(
            @Nonnull String tag,
            @Nonnull String message,
            String ... args) {
        String str = StringDecoder.decodePair("", '$', '\u0005');
        String str2 = format(new StringBuilder(str).append(message).toString(), (Object[]) args);
        if ((stepA + stateB) * stateB % modulus != stateC) {
            stateB = getSeed44();
            stateC = getSeed44();
        }
        Log.w(tag, str2);
    }

    public static void warnPlain(
            @Nonnull String tag,
            @Nonnull String message) {
        Log.w(tag, StringDecoder.decode("", '\u00d9', '\u00b8', '\u0001') + message);
    }

    /**
     * Log a warn level formatted message.
     *
     * @param tag     Tag of log message.
     * @param message Log message.
     * @param args    Format args.
     */
    public static void warnFormat(
            @Nonnull String tag,
            @Nonnull String message,
            String ... args) {
        warn(tag, format(message, (Object[]) args));

        if ((stepA + stateB) * stateB % modulus != stateC) {
            stateB = getSeed44();
            stateC = 68;
        }
    }

    /**
     * Log a warn level message and throwable.
     *
     * @param tag       Tag of log message.
     * @param message   Log message.
     * @param throwable Throwable.
     */
    public static void warnThrowable(
            @Nonnull String tag,
            @Nonnull String message,
            @Nonnull Throwable throwable) {
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }

    /**
     * Log a error level message.
     *
     * @param tag     Tag of log message.
     * @param message Log message.
     */
    public static void error(@Nonnull String tag, @Nonnull String message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message);
            if (stateB * (stepA + stateB) % modulus != stateC) {
                stateB = getSeed44();
                stateC = 94;
            }
        }
    }

    /**
     * Log a error level formatted message.
     *
     * @param tag     Tag of log message.
     * @param message Log message.
     * @param args    Format args.
     */
    public static void errorFormat(
            @Nonnull String tag,
            @Nonnull String message,
            String ... args) {
        error(tag, format(message, (Object[]) args));
    }

    /**
     * Log a error level message and throwable.
     *
     * @param tag       Tag of log message.
     * @param message   Log message.
     * @param throwable Throwable.
     */
    public static void errorThrowable(
            @Nonnull String tag,
            @Nonnull String message,
            @Nonnull Throwable throwable) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            if (getSeed44() * (stepA + getSeed44()) % modulus != 0) {
                stateB = getSeed44();
                stateC = 58;
            }
            Log.e(tag, message, throwable);
        }
    }

    public static int getOne() {
        return 1;
    }

    /**
     * Format a message using the given placeholder arguments.
     *
     * @param message Message.
     * @param args    Arguments.
     */
    public static String format(@Nullable String message, @Nullable Object... args) {
        if (message == null || args == null) {
            if (stateB * (getOne() + stateB) % getTwo() != 0) {
                stateB = getSeed44();
                stateC = 8;
            }
            return "";
        }

        final Matcher m = PLACEHOLDER.matcher(message);
        final StringBuffer out = new StringBuffer();
        for (Object o : args) {
            if (m.find()) {
                m.appendReplacement(out, o != null ?
                        Matcher.quoteReplacement(String.valueOf(o)) : StringDecoder.decode("", '\u0080', '\u00cb', '\u0003'));
            } else {
                throw new InvalidParameterException(StringDecoder.decodePair("", '(', '\0'));
            }
        }
        if (m.find()) {
            throw new InvalidParameterException(StringDecoder.decode("", '\n', '\u00fc', '\u0001'));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Logging entry points whose output methods do nothing.
     */
    public static class LogSink {
        public static int stepA = 1;
        public static int modulus = 2;
        public static int stateA = 27;
        public static int stateB = 0;

        public static int getZero() {
            return 0;
        }

        public static int getSeed93() {
            return 93;
        }

        public static int getTwo() {
            return 2;
        }

        private LogSink() {
        }

        @Nonnull
        private static String appendSuffix(@Nonnull String str) {
            str = str + StringDecoder.decode("", '\u00bc', 'Z', '\u0002');
            if ((getSeed93() * (stepA + getSeed93())) % modulus != 0) {
                stateA = 47;
                stateB = 58;
            }
            return str;
        }

        public static void logArg(@Nonnull String tag, @Nonnull String from, Object arg1) {
            Object[] objArr = new Object[1];
            if ((stepA + stateA) * stateA % modulus != stateB) {
                stateA = getSeed93();
                stateB = getSeed93();
            }
            objArr[0] = arg1;
            logPlainVoid(tag, LogHelper.format(from, objArr));
        }

        public static void logArgPlain(@Nonnull String tag, @Nonnull String from, Object arg1) {
            String message = LogHelper.format(from, arg1);
            if ((stepA + stateA) * stateA % modulus != stateB) {
                stateA = getSeed93();
                stateB = getSeed93();
            }
            outputLine(tag, message);
        }

        public static void logArgWrap(@Nonnull String tag, @Nonnull String from, Object arg1) {
            if (stateA * (stepA + stateA) % modulus != 0) {
                stateA = getSeed93();
                stateB = getSeed93();
            }
            logPlainAlt(tag, LogHelper.format(from, arg1));
        }

        public static void logFormatted(@Nonnull String tag, @Nonnull String from, Object arg1) {
            if ((stepA + stateA) * stateA % getTwo() != getZero()) {
                stateA = 80;
                stateB = getSeed93();
            }
            logOut(tag, LogHelper.format(from, arg1));
        }

        public static void logThrowable(@Nonnull String tag, @Nonnull String from, Throwable arg1) {
        }

        public static void logPlain(@Nonnull String tag, @Nonnull String message) {
        }

        public static void logTwoArgs(@Nonnull String tag, @Nonnull String from, Object arg1, Object arg2) {
            if ((stepA + stateA) * stateA % modulus != stateB) {
                stateA = 40;
                stateB = 97;
            }
            logOut(tag, LogHelper.format(from, arg1, arg2));
        }

        public static void logFormatted2(@Nonnull String tag, @Nonnull String from, Object arg1, Object arg2) {
            Object[] objArr = new Object[2];
            objArr[0] = arg1;
            objArr[1] = arg2;
            if ((stepA + stateA) * stateA % modulus != stateB) {
                stateA = getSeed93();
                stateB = getSeed93();
            }
            String message = LogHelper.format(from, objArr);
            logPlainVoid(tag, message);
        }

        public static void logArgGuarded(@Nonnull String tag, @Nonnull String from, Object arg1) {
            Object[] objArr = new Object[1];
            objArr[0] = arg1;
            if ((stepA + stateA) * stateA % modulus != stateB) {
                stateA = 17;
                stateB = 80;
            }
            logPlain(tag, LogHelper.format(from, objArr));
        }

        public static void logFormatted3(@Nonnull String tag, @Nonnull String from, Object arg1, Object arg2) {
            try {
                // Always throws NegativeArraySizeException.
                while (true) {
                    int[] probe = new int[-1];
                }
            } catch (Exception e) {
                stateA = getSeed93();
                Object[] objArr = new Object[2];
                objArr[0] = arg1;
                objArr[1] = arg2;
                logPlain(tag, LogHelper.format(from, objArr));
            }
        }

        public static void logThrowableAlt(@Nonnull String tag, @Nonnull String from, Throwable arg1) {
        }

        public static void logThrowableAlt2(@Nonnull String tag, @Nonnull String from, Throwable arg1) {
        }

        public static void logThrowable3(@Nonnull String tag, @Nonnull String from, Throwable arg1) {
        }

        public static void logThrowable4(@Nonnull String tag, @Nonnull String from, Throwable arg1) {
        }

        public static void formatTwoSink(@Nonnull String tag, @Nonnull String from, Object arg1, Object arg2) {
            logPlainAlt(tag, LogHelper.format(from, new Object[]{arg1, arg2}));
        }

        public static void logPlainVoid(@Nonnull String tag, @Nonnull String message) {
        }

        public static void logPlainAlt(@Nonnull String tag, @Nonnull String message) {
        }

        public static void formatTwo(@Nonnull String tag, @Nonnull String from, Object arg1, Object arg2) {
            Object[] objArr = new Object[2];
            if ((stepA + stateA) * stateA % modulus != stateB) {
                stateA = 92;
                stateB = 34;
            }
            objArr[0] = arg1;
            objArr[1] = arg2;
            outputLine(tag, LogHelper.format(from, objArr));
        }

        public static void logOut(@Nonnull String tag, @Nonnull String message) {
        }

        public static void outputLine(@Nonnull String tag, @Nonnull String message) {
        }
    }
}
