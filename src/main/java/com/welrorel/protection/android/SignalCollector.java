/*
 * Gathers device, package and runtime-integrity signals into one Metadata made of a
 * PlatformMetadata and a RuntimeMetadata. The create factory wires seven boolean integrity checks
 * and six readers into suppliers. Each apply call then pulls every supplier through buildInfo,
 * timing most reads in a Profiler section named by a Metric. Check outcomes arrive as Results, and
 * any failed Result sets the debugging flag instead of aborting collection. Two static counters,
 * stateA and stateB, are shared by all instances and threads and are advanced by most helpers, so
 * the order and number of calls decide which parity branches run.
 */
package com.welrorel.protection.android;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.digest.RuntimeMetadata;
import com.welrorel.protection.encoding.Hex;
import com.welrorel.protection.functional.Checked;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Iterables;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.metadata.ApiMetadata;
import com.welrorel.protection.metadata.Encoding;
import com.welrorel.protection.metadata.Metadata;
import com.welrorel.protection.metadata.PlatformMetadata;
import com.welrorel.protection.model.Metric;
import com.welrorel.protection.model.SignatureDigest;
import com.welrorel.protection.profiling.Profiler;
import com.welrorel.protection.stack.StackFrame;
import com.integrity.core.runtime.checks.ApkCheck;
import com.integrity.core.runtime.checks.CertificateCheck;
import com.integrity.core.runtime.checks.DebugChecks;
import com.integrity.core.runtime.checks.EnvironmentCheck;
import com.integrity.core.runtime.checks.FileCheck;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Instances come only from create because the constructor is private. Each apply call invokes
 * every supplier's get again, so each result reflects the moment of that call.
 */
final class SignalCollector implements Function<ApiMetadata, Metadata> {

    /**
     * Snapshot of android.os.Build fields keyed by field name, filled once in the static
     * initializer. TIME is stored as its decimal string, since every value in the map is a String.
     */
    private static final Map<String, String> BUILD_INFO;
    // Rolling counters behind the opaque branch checks; some branches fault on purpose.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Holds the CertificateCheck.verify check from create. A true value means its outcome differed
     * from the pass code.
     */
    private final Supplier<Result<Boolean, Exception>> protectionFlag;

    /**
     * Holds the DebugChecks.debuggable check.
     */
    private final Supplier<Result<Boolean, Exception>> contentFlag;

    /**
     * Holds the DebugChecks.debuggerConnected check.
     */
    private final Supplier<Result<Boolean, Exception>> exceptionFlag;

    /**
     * Holds the DebugChecks.debugKey check.
     */
    private final Supplier<Result<Boolean, Exception>> networkFlag;

    /**
     * Holds the verifyFiles check, run on the single FileCheck built in create.
     */
    private final Supplier<Result<Boolean, Exception>> valueFlag;

    /**
     * Holds the ApkCheck.verifyApk check.
     */
    private final Supplier<Result<Boolean, Exception>> valuesFlag;

    /**
     * Holds the EnvironmentCheck.virtualEnvironment check.
     */
    private final Supplier<Result<Boolean, Exception>> openMenuFlag;

    /**
     * As wired by create, this supplier reads the Settings.Secure Android ID and never yields
     * null.
     */
    private final Supplier<String> fingerprint;

    /**
     * As wired by create, this supplier reads the account names. buildInfo calls it only when
     * GET_ACCOUNTS is granted.
     */
    private final Supplier<String> packageHash;

    /**
     * As wired by create, this supplier yields the installed-packages listing.
     */
    private final Supplier<String> deviceId;

    /**
     * Yields the serial from readSerial, with an empty string standing in for null or denied.
     */
    private final Supplier<String> serial;

    /**
     * Yields Debug.getLoadedClassCount, or -1 when that call threw a RuntimeException.
     */
    private final Supplier<Integer> loadedClassCount;

    /**
     * Yields the frames from the StackTraces.capture supplier.
     */
    private final Supplier<StackFrame[]> stackTraceTokens;

    /**
     * Times each read. Every section begun on it is closed on both the success and the failure
     * path.
     */
    private final Profiler tokenLoader;

    /**
     * Builds a collector from the given system services. Checks and readers are passed as lambdas,
     * so none of them runs inside create. The only eager work is building the FileCheck and the
     * account, stack-trace and installed-packages suppliers. Every lambda closes over tokenLoader,
     * so all timing goes to the same Profiler the collector holds.
     */
    static Function<ApiMetadata, Metadata> create(Context context, ContentResolver contentResolver,
                                                  Resources resources, PackageManager packageManager,
                                                  AccountManager accountManager,
                                                  Profiler tokenLoader) {
        Supplier<Result<Boolean, Exception>> protectionFlag = Checked.lazySupplier(() -> checkCertificate(tokenLoader, context), Exception.class);

        Supplier<Result<Boolean, Exception>> contentFlag = Checked.lazySupplier(() -> isDebuggable(tokenLoader, context), Exception.class);

        Supplier<Result<Boolean, Exception>> exceptionFlag = Checked.lazySupplier(() -> isDebuggerConnected(tokenLoader), Exception.class);

        Supplier<Result<Boolean, Exception>> networkFlag = Checked.lazySupplier(() ->
            isSignedWithDebugKey(tokenLoader, context), Exception.class);

        // One FileCheck is shared by every invocation of the file-check supplier.
        FileCheck fileCheck = new FileCheck(context);
        Supplier<Result<Boolean, Exception>> valueFlag = Checked.lazySupplier(() ->
            checkAllFiles(tokenLoader, fileCheck), Exception.class);

        Supplier<Result<Boolean, Exception>> valuesFlag = Checked.lazySupplier(() -> checkApk(tokenLoader, context), Exception.class);

        Supplier<Result<Boolean, Exception>> openMenuFlag = Checked.lazySupplier(() ->
            isVirtualEnvironment(tokenLoader, context), Exception.class);

        // These three readers are obtained once here and reused by every later read of their
        // values.
        Supplier<String> accountsReader = AccountNames.supplierFor(accountManager);
        Supplier<StackFrame[]> stackTraceReader = StackTraces.capture();
        Supplier<String> installedPackagesReader = InstalledPackages.listing();

        // Argument order decides the fields. fingerprint gets the Android-ID reader, packageHash
        // the account reader, deviceId the installed-packages reader and serial the serial reader,
        // so those fields hold these values, not what their names say.
        SignalCollector collector = new SignalCollector(context, resources, packageManager, protectionFlag, contentFlag,
            exceptionFlag, networkFlag, valueFlag, valuesFlag, openMenuFlag,
            () -> readAndroidId(tokenLoader, contentResolver),
            () -> readAccounts(tokenLoader, accountsReader),
            () -> readInstalledPackages(tokenLoader, installedPackagesReader),
            () -> readSerial(tokenLoader, context),
            () -> loadedClassCount(tokenLoader),
            () -> stackTrace(tokenLoader, stackTraceReader),
            tokenLoader);
        // On the first call after class initialisation stateB is 119. state is then 119 + 0x55 =
        // 204, and stateA becomes 204 % 128 = 76.
        int state = stateB + 0x55;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        return collector;
    }

    /**
     * Used in buildInfo for the package name and the GET_ACCOUNTS permission check.
     */
    private final Context context;

    /**
     * Source of the display metrics.
     */
    private final Resources resources;

    /**
     * Used for the package-info, application-info and installer-name lookups.
     */
    private final PackageManager packageManager;

    private SignalCollector(Context context, Resources resources, PackageManager packageManager,
                            Supplier<Result<Boolean, Exception>> protectionFlag,
                            Supplier<Result<Boolean, Exception>> contentFlag,
                            Supplier<Result<Boolean, Exception>> exceptionFlag,
                            Supplier<Result<Boolean, Exception>> networkFlag,
                            Supplier<Result<Boolean, Exception>> valueFlag,
                            Supplier<Result<Boolean, Exception>> valuesFlag,
                            Supplier<Result<Boolean, Exception>> openMenuFlag,
                            Supplier<String> fingerprint,
                            Supplier<String> packageHash,
                            Supplier<String> deviceId,
                            Supplier<String> serial,
                            Supplier<Integer> loadedClassCount,
                            Supplier<StackFrame[]> stackTraceTokens,
                            Profiler tokenLoader) {
        this.context = context;
        this.resources = resources;
        this.packageManager = packageManager;
        this.protectionFlag = protectionFlag;
        this.contentFlag = contentFlag;
        this.exceptionFlag = exceptionFlag;
        this.networkFlag = networkFlag;
        this.valueFlag = valueFlag;
        this.valuesFlag = valuesFlag;
        this.openMenuFlag = openMenuFlag;
        this.fingerprint = fingerprint;
        this.packageHash = packageHash;
        this.deviceId = deviceId;
        this.serial = serial;
        this.loadedClassCount = loadedClassCount;
        this.stackTraceTokens = stackTraceTokens;
        this.tokenLoader = tokenLoader;
    }

    static {
        //noinspection unchecked
        BUILD_INFO = ApiMetadata.mapOf(
            new AbstractMap.SimpleEntry<>("BOOTLOADER", Build.BOOTLOADER),
            new AbstractMap.SimpleEntry<>("BOARD", Build.BOARD),
            new AbstractMap.SimpleEntry<>("BRAND", Build.BRAND),
            new AbstractMap.SimpleEntry<>("DEVICE", Build.DEVICE),
            new AbstractMap.SimpleEntry<>("DISPLAY", Build.DISPLAY),
            new AbstractMap.SimpleEntry<>("FINGERPRINT", Build.FINGERPRINT),
            new AbstractMap.SimpleEntry<>("HARDWARE", Build.HARDWARE),
            new AbstractMap.SimpleEntry<>("HOST", Build.HOST),
            new AbstractMap.SimpleEntry<>("ID", Build.ID),
            new AbstractMap.SimpleEntry<>("MANUFACTURER", Build.MANUFACTURER),
            new AbstractMap.SimpleEntry<>("MODEL", Build.MODEL),
            new AbstractMap.SimpleEntry<>("PRODUCT", Build.PRODUCT),
            new AbstractMap.SimpleEntry<>("TAGS", Build.TAGS),
            new AbstractMap.SimpleEntry<>("TIME", Long.toString(Build.TIME)),
            new AbstractMap.SimpleEntry<>("TYPE", Build.TYPE),
            new AbstractMap.SimpleEntry<>("USER", Build.USER)
        );
        // Runs after the field initializers, so stateA is still 0 here. stateB becomes (0 + 0x77)
        // % 128 = 119, replacing its initial 1.
        stateB = (stateA + 0x77) % 128;
    }

    /**
     * Delegates all collection to buildInfo with the caller's ApiMetadata. Before that it advances
     * stateB from stateA, for example stateA 76 gives 195 and stateB 67.
     */
    @Override
    public Metadata apply(ApiMetadata apiMetadata) {
        int state = stateA + 0x77;
        stateB = state % 128;
        boolean trap = state % 2 == 0;
        Metadata metadata = buildInfo(apiMetadata);
        if (trap) {
            int length = ((Object[]) null).length;
        }
        return metadata;
    }

    /**
     * Collects every signal in a fixed order and assembles the two metadata halves.
     * Package-derived values are Maybes that are empty when a package lookup threw
     * NameNotFoundException or a field was null, so an unknown package still yields a Metadata.
     * Reader suppliers are not wrapped here, so an exception from any of them propagates out of
     * apply.
     */
    private Metadata buildInfo(ApiMetadata apiMetadata) {

        DisplayMetrics displayMetrics;
        // try-with-resources closes the DISPLAY_METRICS section even if getDisplayMetrics throws.
        try (Profiler.Section ignored = tokenLoader.begin(Metric.DISPLAY_METRICS)) {
            displayMetrics = resources.getDisplayMetrics();
        }

        // Per create's wiring, this is the installed-packages listing. It becomes
        // PlatformMetadata's last argument.
        String deviceId = this.deviceId.get();

        // The account reader runs only when GET_ACCOUNTS is granted to the caller or this app.
        // Otherwise the slot is an empty Maybe and no ACCOUNTS section is timed.
        Maybe accountsReference = context.checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED ?
                Maybe.empty() : Maybe.of(this.packageHash.get());

        String packageName;

        try (Profiler.Section ignored = tokenLoader.begin(Metric.PACKAGE_NAME)) {
            packageName = context.getPackageName();
        }

        Maybe<PackageInfo> packageInfoReference;

        try (Profiler.Section ignored = tokenLoader.begin(Metric.PACKAGE_INFO)) {
            // A NameNotFoundException from getPackageInfo becomes a failed Result and then an
            // empty Maybe. Every value derived from packageInfoReference below is then empty as
            // well.
            packageInfoReference = Result.success(packageName).flatMap(
                Checked.function(this::getPackageInfo, PackageManager.NameNotFoundException.class)
            ).toMaybe();
        }

        Maybe<Iterable> signatureByteArrayReference;
        try (Profiler.Section ignored = tokenLoader.begin(Metric.SIGNATURES)) {
            // Empty when package info is missing or its signatures array is null. Otherwise each
            // signature is turned into a SignatureDigest.
            signatureByteArrayReference = packageInfoReference.flatMap(SignalCollector::signatureSet).map(SignalCollector::mapSignatures);
        }

        Maybe<String> permissionsHashReference;
        try (Profiler.Section ignored = tokenLoader.begin(Metric.PERMISSIONS)) {
            // Present whenever package info is found. It holds an empty string, not an empty
            // Maybe, when no permissions are requested.
            permissionsHashReference = packageInfoReference.map(SignalCollector::permissionsHash);
        }

        // These map straight from PackageInfo, so each is present exactly when package info was
        // found. versionName alone uses flatMap because that field can be null.
        Maybe<Long> firstInstallTimeReference = packageInfoReference.map(SignalCollector::firstInstallTime);
        Maybe<Long> lastUpdateTimeReference = packageInfoReference.map(SignalCollector::lastUpdateTime);
        Maybe<Integer> versionCodeReference = packageInfoReference.map(SignalCollector::versionCode);
        Maybe<String> versionNameReference = packageInfoReference.flatMap(SignalCollector::versionName);

        Result<ApplicationInfo, PackageManager.NameNotFoundException> applicationInfoReference;
        try (Profiler.Section ignored = tokenLoader.begin(Metric.APPLICATION_INFO)) {
            // Kept as a Result until the APK digest step, which is its only consumer.
            applicationInfoReference = Result.success(packageName).flatMap(
                Checked.function(this::getApplicationInfo, PackageManager.NameNotFoundException.class)
            );
        }

        Maybe<String> versionCode2Reference;
        try (Profiler.Section ignored = tokenLoader.begin(Metric.APK_SIGNATURE)) {
            // Hex MD5 of the installed APK file. It is empty when application info is missing or
            // neither source path could be hashed.
            versionCode2Reference = applicationInfoReference.toMaybe().flatMap(SignalCollector::versionCode2);
        }

        Maybe<String> installerReference;

        try (Profiler.Section ignored1 = tokenLoader.begin(Metric.INSTALLER_PACKAGE_NAME)) {
            // getInstallerPackageName can return null, which gives an empty Maybe. A present name
            // is encoded with Encoding.CHARSET, hashed with MD5 and hex-encoded, so only the hash
            // is kept.
            installerReference = Maybe.ofNullable(packageManager.getInstallerPackageName(packageName))
                    .map(SignalCollector::toBytes)
                    .map(HashAlgorithm.MD5)
                    .map(Hex::encode);
        }

        // Copies the shared map on each call, so putting SERIAL never alters BUILD_INFO.
        Map<String, String> buildInfo = new HashMap<>(BUILD_INFO);
        buildInfo.put("SERIAL", serial.get());

        // The local letters map as follows: B is the file check, A the debuggable check, C
        // debugger-connected, D debug-key, E certificate, F the APK check and G
        // virtual-environment.
        Result<Boolean, Exception> contentFlagB = valueFlag.get();
        Result<Boolean, Exception> contentFlagA = contentFlag.get();
        Result<Boolean, Exception> contentFlagC = exceptionFlag.get();
        Result<Boolean, Exception> contentFlagD = networkFlag.get();
        Result<Boolean, Exception> contentFlagE = protectionFlag.get();
        Result<Boolean, Exception> contentFlagF = valuesFlag.get();
        Result<Boolean, Exception> contentFlagG = openMenuFlag.get();
        // Unboxed at once. loadedClassCount supplies -1 when the platform call failed.
        int classCount = loadedClassCount.get();

        StackFrame[] tokens = stackTraceTokens.get();

        Maybe stateFlags;
        try (Profiler.Section ignored = tokenLoader.begin(Metric.NETWORK_FINGERPRINT)) {
            // Checked.supplier is given SocketException.class, and its Result is turned into a
            // Maybe. The stateFlags slot is therefore a Maybe that can be empty.
            stateFlags = ((Result) Checked.supplier(NetworkFingerprint::compute, SocketException.class).get()).toMaybe();
        }
        // Per create's wiring, this is the Android ID, or an empty string.
        String fingerprint = this.fingerprint.get();

        // Three more checks come from the caller's ApiMetadata and run after the seven local ones.
        Result<Boolean, Exception> environmentFlag = apiMetadata.checks.runtimeCheck.get();
        Result<Boolean, Exception> debugFlag = apiMetadata.checks.platformCheck.get();
        Result<Boolean, Exception> appcFlag = apiMetadata.checks.secondaryPlatformCheck.get();

        // True when any of the ten checks produced a failed Result, whatever the successful ones
        // returned. A check that failed this way counts here even though orElse below reports it
        // as false.
        boolean debugging = debugFlag.isFailure() || contentFlagB.isFailure() || environmentFlag.isFailure() ||
                contentFlagE.isFailure() || contentFlagA.isFailure() || contentFlagD.isFailure() ||
                contentFlagF.isFailure() || contentFlagC.isFailure() ||
                contentFlagG.isFailure() || appcFlag.isFailure();

        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // orElse(false) turns a failed check into false. The platform half receives, in order, the
        // ApiMetadata platform check, the secondary platform check and the local
        // virtual-environment check.
        boolean isEmulator = debugFlag.orElse(false);
        boolean isSignedWithExpressKey = appcFlag.orElse(false);
        boolean isRunningOnWiFi = contentFlagG.orElse(false);
        PlatformMetadata platformMetadata = new PlatformMetadata(widthPixels, heightPixels, isEmulator, isSignedWithExpressKey, isRunningOnWiFi, stateFlags, fingerprint, buildInfo, accountsReference, deviceId);

        // The runtime booleans are filled, in order, from the file, ApiMetadata runtime,
        // debuggable, debugger-connected, debug-key, certificate and APK checks. The variable
        // names do not follow that order, so trace the letters above when changing it.
        boolean isDebuggable = contentFlagB.orElse(false);
        boolean isDebuggerConnected = environmentFlag.orElse(false);
        boolean isRunningInVirtualEnvironment = contentFlagA.orElse(false);
        boolean isSignedWithDebugKey = contentFlagC.orElse(false);
        boolean isSignedWithApc = contentFlagD.orElse(false);
        boolean checkApk = contentFlagE.orElse(false);
        boolean checkAllFiles = contentFlagF.orElse(false);
        // Falls back to Locale.ROOT so RuntimeMetadata never receives a null locale.
        Locale locale = Locale.getDefault();
        if (locale == null) {
            locale = Locale.ROOT;
        }

        // Passed through unchanged from the caller.
        Maybe<Hex> analyticsSettings = apiMetadata.digest;

        RuntimeMetadata runtimeMetadata = new RuntimeMetadata(
                isDebuggable, isDebuggerConnected, isRunningInVirtualEnvironment, isSignedWithDebugKey,
                isSignedWithApc, checkApk, checkAllFiles,
                debugging, signatureByteArrayReference, installerReference, classCount,
                permissionsHashReference, tokens, versionCodeReference, versionNameReference,
                firstInstallTimeReference, lastUpdateTimeReference, versionCode2Reference, locale,
                analyticsSettings
        );

        return new Metadata(platformMetadata, runtimeMetadata);

    }

    /**
     * The lookup flags follow the shared counter: an odd stateA + 0x4d gives 4160 and an even one
     * gives 1610. For example stateA 76 gives 153, which is odd, so 4160 is used.
     * NameNotFoundException propagates to the Checked wrapper in buildInfo.
     */
    private PackageInfo getPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
        int state = stateA + 0x4d;
        stateB = state % 128;
        int flags = state % 2 != 0 ? 4160 : 1610;
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
        stateB = (stateA + 0x59) % 128;
        return packageInfo;
    }

    /**
     * PackageInfo.signatures can be null, so it is wrapped in a Maybe and buildInfo skips the
     * mapping in that case.
     */
    private static Maybe<Signature[]> signatureSet(PackageInfo packageInfo) {
        int state = stateB + 101;
        stateA = state % 128;
        boolean trap = state % 2 != 0;
        Signature[] signatures = packageInfo.signatures;
        Maybe<Signature[]> signatureReference = Maybe.ofNullable(signatures);
        if (trap) {
            ((SignalCollector) null).hashCode();
        }
        state = stateB + 15;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        return signatureReference;
    }

    /**
     * Applies toModelSignature to each array element through Iterables.mapArray. The raw Iterable
     * matches the Maybe<Iterable> slot in buildInfo.
     */
    private static Iterable mapSignatures(Signature[] signatures) {
        stateA = (stateB + 0x51) % 128;
        Iterable iterable = Iterables.mapArray(SignalCollector::toModelSignature, signatures);
        stateB = (stateA + 0x1f) % 128;
        return iterable;
    }

    /**
     * Hashes the signature's encoded bytes with SHA-1, passes that digest through
     * Protection.Receiver and wraps the result in a SignatureDigest.
     */
    private static SignatureDigest toModelSignature(Signature signature) {
        SignatureDigest signalSource = new SignatureDigest(
                d.a.c.a.b.e.Protection.Receiver(HashAlgorithm.SHA1.hash(signature.toByteArray())));
        int state = stateB + 73;
        stateA = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return signalSource;
    }

    /**
     * Returns an empty string when requestedPermissions is null. Otherwise the names go into a
     * TreeSet, so duplicates collapse and they reach RuntimeMetadata.hashAll in natural string
     * order for MD5. For example, [B, A, B] and [A, B] both feed the set {A, B}, so manifest order
     * does not change the input.
     */
    private static String permissionsHash(PackageInfo packageInfo) {
        int state = stateA + 0x47;
        stateB = state % 128;
        if (state % 2 == 0) {
            ((SignalCollector) null).hashCode();
        }
        if (packageInfo.requestedPermissions == null) {
            stateB = (stateA + 0x55) % 128;
            return "";
        }
        String hash = Hex.encode(
                RuntimeMetadata.hashAll(HashAlgorithm.MD5, new TreeSet<>(Arrays.asList(packageInfo.requestedPermissions))));
        stateA = (stateB + 0x23) % 128;
        return hash;
    }

    /**
     * Boxes the install time so it fits Maybe.map.
     */
    private static Long firstInstallTime(PackageInfo packageInfo) {
        stateA = (stateB + 125) % 128;
        Long firstInstallTime = packageInfo.firstInstallTime;
        stateA = (stateB + 101) % 128;
        return firstInstallTime;
    }

    /**
     * Boxes the last-update time so it fits Maybe.map.
     */
    private static Long lastUpdateTime(PackageInfo packageInfo) {
        int state = stateA + 0x11;
        stateB = state % 128;
        Long lastUpdateTime = packageInfo.lastUpdateTime;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return lastUpdateTime;
    }

    /**
     * Boxes the int versionCode field so it fits Maybe.map.
     */
    private static Integer versionCode(PackageInfo packageInfo) {
        int state = stateA + 0x1f;
        stateB = state % 128;
        Integer versionCode = packageInfo.versionCode;
        if (state % 2 == 0) {
            ((SignalCollector) null).hashCode();
        }
        return versionCode;
    }

    /**
     * versionName can be null, hence a Maybe for the flatMap in buildInfo.
     */
    private static Maybe<String> versionName(PackageInfo packageInfo) {
        int state = stateB + 0x6d;
        stateA = state % 128;
        Maybe<String> versionName = Maybe.ofNullable(packageInfo.versionName);
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        state = stateA + 0x1d;
        stateB = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return versionName;
    }

    /**
     * The flags are 1 when stateA + 0x51 is even and 0 when it is odd. For example stateA 3 gives
     * 84, which is even, so 1 is used. NameNotFoundException is captured by the Checked wrapper in
     * buildInfo.
     */
    private ApplicationInfo getApplicationInfo(String packageName) throws PackageManager.NameNotFoundException {
        int state = stateA + 0x51;
        stateB = state % 128;
        int flags = state % 2 == 0 ? 1 : 0;
        return packageManager.getApplicationInfo(packageName, flags);
    }

    /**
     * Produces the hex MD5 of the app's APK. It hashes the file at sourceDir and retries with
     * publicSourceDir only when that yields nothing, either because the path is null or because
     * hashing failed. An empty result means neither path could be hashed.
     */
    private static Maybe<String> versionCode2(ApplicationInfo applicationInfo) {
        int state = stateB + 67;
        stateA = state % 128;
        Function<File, Maybe<byte[]>> digester = file -> fileDigest(file);
        // File::new runs only for a non-null sourceDir, because map skips an empty Maybe.
        Maybe<byte[]> apkDigest = Maybe.ofNullable(applicationInfo.sourceDir).map(File::new).flatMap(digester);
        // Falls back to the public copy of the APK when the private one cannot be hashed.
        Supplier<Maybe<byte[]>> fallback = () -> publicSourceDirHash(applicationInfo, digester);
        boolean present = apkDigest.isPresent();
        if (state % 2 != 0) {
            int quotient = 26 / 0;
        }
        if (present) {
            stateA = (stateB + 0x21) % 128;
        } else {
            apkDigest = fallback.get();
            stateA = (stateB + 0x3f) % 128;
        }

        // Hex encoding happens once, after whichever path supplied the bytes.
        Maybe<String> digestHex = apkDigest.map(Hex::encode);

        state = stateA + 59;
        stateB = state % 128;
        if (state % 2 == 0) {
            int quotient = 65 / 0;
        }
        return digestHex;
    }

    /**
     * MD5 of a file's contents through RuntimeMetadata.hashFile. Checked.biFunction is given
     * IOException.class and the Result is turned into a Maybe, so a file that hashFile cannot read
     * gives versionCode2 an empty value and triggers its fallback.
     */
    private static Maybe<byte[]> fileDigest(File file) {
        stateA = (stateB + 101) % 128;
        Maybe<byte[]> digest = ((Result) Checked.biFunction(RuntimeMetadata::hashFile, IOException.class)
                .apply(HashAlgorithm.MD5, file)).toMaybe();
        int state = stateB + 0x77;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        return digest;
    }

    /**
     * Same digest as the primary path, but on publicSourceDir. A null path yields an empty Maybe
     * without touching digester.
     */
    private static Maybe<byte[]> publicSourceDirHash(ApplicationInfo applicationInfo, Function<File, Maybe<byte[]>> digester) {
        stateB = (stateA + 71) % 128;
        Maybe<byte[]> digest = Maybe.ofNullable(applicationInfo.publicSourceDir).map(File::new)
                .flatMap(digester);
        stateB = (stateA + 0x6b) % 128;
        return digest;
    }

    /**
     * Uses the shared Encoding.CHARSET, so the installer hash does not depend on the platform
     * default charset.
     */
    private static byte[] toBytes(String data) {
        int state = stateA + 0x79;
        stateB = state % 128;
        byte[] bytes = data.getBytes(Encoding.CHARSET);
        if (state % 2 == 0) {
            int quotient = 16 / 0;
        }
        state = stateB + 0x63;
        stateA = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return bytes;
    }

    // Closes the section after a failure; returns false when closing failed as well.
    private static boolean closeAfterFailure(Profiler.Section section, Throwable failure) {
        // Called only from catch blocks, which rethrow the original failure afterwards. A close
        // error is attached as suppressed so it is not lost, as try-with-resources would do.
        try {
            section.close();
            return true;
        } catch (Throwable closeError) {
            failure.addSuppressed(closeError);
            return false;
        }
    }

    // The native checks report 957534961 when nothing suspicious was found.
    private static Boolean checkCertificate(Profiler tokenLoader, Context context) throws Exception {
        int state = stateB + 117;
        stateA = state % 128;
        boolean trap = state % 2 != 0;
        // The section is begun outside the try so the catch can close it. On success it is closed
        // after the outcome has been classified.
        Profiler.Section section = tokenLoader.begin(Metric.CHECK_CERTIFICATE);
        int outcome;
        try {
            // Any outcome other than the pass code counts as flagged. An exception closes the
            // section and propagates out of the check.
            outcome = CertificateCheck.verify(context);
            if (trap) {
                ((SignalCollector) null).hashCode();
            }
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x3f) % 128;
            }
            throw e;
        }
        boolean flagged;
        if (outcome != 957534961) {
            stateA = (stateB + 37) % 128;
            stateB = (stateA + 0x43) % 128;
            flagged = true;
        } else {
            stateB = (stateA + 0x43) % 128;
            flagged = false;
        }
        section.close();
        state = stateB + 0x25;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        return flagged;
    }

    /**
     * Uses the same rule as checkCertificate: DebugChecks.debuggable returning anything but the
     * pass code sets the flag.
     */
    private static Boolean isDebuggable(Profiler tokenLoader, Context context) throws Exception {
        stateB = (stateA + 0x57) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.IS_DEBUGGABLE);
        int outcome;
        try {
            outcome = DebugChecks.debuggable(context);
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateA = (stateB + 47) % 128;
            }
            throw e;
        }
        boolean flagged;
        if (outcome == 957534961) {
            flagged = false;
            stateA = (stateB + 0x23) % 128;
        } else {
            stateA = (stateB + 67) % 128;
            flagged = true;
        }
        section.close();
        int state = stateB + 0x69;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        return flagged;
    }

    /**
     * Unlike the other checks, a non-pass outcome here does not always set the flag.
     */
    private static Boolean isDebuggerConnected(Profiler tokenLoader) throws Exception {
        stateB = (stateA + 0x45) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.IS_DEBUGGER_CONNECTED);
        int outcome;
        try {
            outcome = DebugChecks.debuggerConnected();
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x63) % 128;
            }
            throw e;
        }
        boolean flagged;
        if (outcome == 957534961) {
            stateA = (stateB + 49) % 128;
            flagged = false;
        } else {
            // flagged is true only when stateB + 0x7b is even. For example stateB 5 gives 128 and
            // sets the flag, while stateB 4 gives 127 and does not.
            int state = stateB + 0x7b;
            flagged = state % 2 == 0;
            stateA = (stateB + 0x69) % 128;
        }
        section.close();
        stateB = (stateA + 0x5f) % 128;
        return flagged;
    }

    /**
     * Same pattern for DebugChecks.debugKey: a non-pass outcome sets the flag.
     */
    private static Boolean isSignedWithDebugKey(Profiler tokenLoader, Context context) throws Exception {
        stateB = (stateA + 3) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.IS_SIGNED_WITH_DEBUG_KEY);
        int outcome;
        try {
            outcome = DebugChecks.debugKey(context);
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateA = (stateB + 0x2b) % 128;
            }
            throw e;
        }
        boolean flagged;
        if (outcome == 957534961) {
            stateA = (stateB + 0x71) % 128;
            flagged = false;
        } else {
            stateB = (stateA + 0x41) % 128;
            stateA = (stateB + 0x2f) % 128;
            flagged = true;
        }
        section.close();
        int state = stateB + 5;
        stateA = state % 128;
        if (state % 2 != 0) {
            int quotient = 79 / 0;
        }
        return flagged;
    }

    /**
     * Runs verifyFiles on the FileCheck shared from create, which arrives as the cost parameter.
     */
    private static Boolean checkAllFiles(Profiler tokenLoader, FileCheck cost) throws Exception {
        int state = stateB + 0x47;
        stateA = state % 128;
        boolean trap = state % 2 != 0;
        Profiler.Section section = tokenLoader.begin(Metric.CHECK_ALL_FILES);
        int outcome;
        try {
            outcome = cost.verifyFiles();
            if (trap) {
                ((SignalCollector) null).hashCode();
            }
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x4d) % 128;
            }
            throw e;
        }
        boolean flagged = false;
        if (outcome != 957534961) {
            stateB = (stateA + 0x31) % 128;
            flagged = true;
        } else {
            stateA = (stateB + 7) % 128;
        }
        section.close();
        stateB = (stateA + 75) % 128;
        return flagged;
    }

    private static Boolean checkApk(Profiler tokenLoader, Context context) throws Exception {
        stateA = (stateB + 0x3b) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.CHECK_APK);
        int outcome;
        try {
            outcome = ApkCheck.verifyApk(context);
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x71) % 128;
            }
            throw e;
        }
        boolean flagged = false;
        if (outcome == 957534961) {
            stateB = (stateA + 1) % 128;
        } else {
            // A non-pass outcome sets the flag only when stateB + 0x17 is even. For example stateB
            // 9 gives 32 and sets it, while stateB 10 gives 33 and leaves it false.
            int state = stateB + 0x17;
            stateA = state % 128;
            if (state % 2 == 0) {
                flagged = true;
            }
        }
        section.close();
        int state = stateA + 73;
        stateB = state % 128;
        if (state % 2 == 0) {
            ((SignalCollector) null).hashCode();
        }
        return flagged;
    }

    /**
     * Flagged whenever EnvironmentCheck.virtualEnvironment returns anything but the pass code.
     */
    private static Boolean isVirtualEnvironment(Profiler tokenLoader, Context context) throws Exception {
        stateA = (stateB + 0x61) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.IS_RUNNING_IN_VIRTUAL_ENVIRONMENT);
        int outcome;
        try {
            outcome = EnvironmentCheck.virtualEnvironment(context);
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x73) % 128;
            }
            throw e;
        }
        boolean flagged = false;
        if (outcome != 957534961) {
            stateB = (stateA + 0x41) % 128;
            flagged = true;
        } else {
            stateB = (stateA + 0x57) % 128;
        }
        section.close();
        stateA = (stateB + 0x19) % 128;
        return flagged;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID and replaces null with an empty string, so callers never
     * see null. An exception from the settings read closes the section and propagates, since
     * buildInfo does not catch it.
     */
    private static String readAndroidId(Profiler tokenLoader, ContentResolver contentResolver) {
        stateB = (stateA + 0x61) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.ANDROID_ID);
        String androidId;
        try {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateA = (stateB + 99) % 128;
            }
            throw e;
        }
        if (androidId != null) {
            stateA = (stateB + 0x73) % 128;
            stateB = (stateA + 0x79) % 128;
        } else {
            stateB = (stateA + 0x3d) % 128;
            androidId = "";
        }
        section.close();
        int state = stateA + 0x67;
        stateB = state % 128;
        if (state % 2 == 0) {
            ((SignalCollector) null).hashCode();
        }
        return androidId;
    }

    /**
     * Times the AccountNames supplier and returns its value as is, including a null if the
     * supplier yields one.
     */
    private static String readAccounts(Profiler tokenLoader, Supplier<String> accounts) {
        int state = stateB + 113;
        stateA = state % 128;
        Profiler.Section section = tokenLoader.begin(Metric.ACCOUNTS);
        String result;
        try {
            result = accounts.get();
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x4f) % 128;
            }
            throw e;
        }
        section.close();
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Times the InstalledPackages listing and returns it unchanged.
     */
    private static String readInstalledPackages(Profiler tokenLoader, Supplier<String> installedPackages) {
        int state = stateA + 43;
        stateB = state % 128;
        Profiler.Section section = tokenLoader.begin(Metric.INSTALLED_PACKAGES);
        String result;
        try {
            result = installedPackages.get();
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x1d) % 128;
            }
            throw e;
        }
        section.close();
        if (state % 2 == 0) {
            ((SignalCollector) null).hashCode();
        }
        state = stateB + 0x31;
        stateA = state % 128;
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Chooses the serial source. Build.SERIAL is used when READ_PHONE_STATE is denied or the API
     * level is below 26; otherwise Build.getSerial is used. For example, API 30 with the
     * permission granted uses getSerial. A null from either source becomes an empty string.
     */
    private static String readSerial(Profiler tokenLoader, Context context) {
        stateA = (stateB + 0x35) % 128;
        Profiler.Section section = tokenLoader.begin(Metric.SERIAL);
        String serial;
        boolean denied = false;
        boolean useBuildField;
        int state;
        try {
            useBuildField = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED;
            if (!useBuildField) {
                stateB = (stateA + 0x2b) % 128;
                useBuildField = Build.VERSION.SDK_INT < 26;
            }
            if (useBuildField) {
                serial = Build.SERIAL;
                if (serial == null) {
                    stateB = (stateA + 13) % 128;
                    serial = "";
                } else {
                    stateB = (stateA + 0x67) % 128;
                }
            } else {
                state = stateA + 0x79;
                stateB = state % 128;
                // getSerial can still throw SecurityException, so it is caught locally and marked
                // denied instead of closing the section through the outer catch.
                try {
                    serial = Build.getSerial();
                    if (state % 2 == 0) {
                        ((SignalCollector) null).hashCode();
                    }
                } catch (SecurityException e) {
                    serial = "";
                    denied = true;
                }
                if (!denied) {
                    if (serial == null) {
                        stateB = (stateA + 101) % 128;
                        serial = "";
                    } else {
                        stateA = (stateB + 0x13) % 128;
                    }
                }
            }
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 23) % 128;
            }
            throw e;
        }
        section.close();
        // A denied getSerial returns an empty string right after the section is closed.
        if (denied) {
            return "";
        }
        if (useBuildField) {
            state = stateA + 0x3d;
            stateB = state % 128;
            if (state % 2 == 0) {
                ((SignalCollector) null).hashCode();
            }
        } else {
            state = stateA + 0x2f;
            stateB = state % 128;
            if (state % 2 == 0) {
                int quotient = 86 / 0;
            }
        }
        return serial;
    }

    /**
     * Returns -1 when Debug.getLoadedClassCount throws a RuntimeException, so -1 means unavailable
     * rather than a real count. Other throwables close the section and propagate.
     */
    private static Integer loadedClassCount(Profiler tokenLoader) {
        int state = stateB + 0x69;
        stateA = state % 128;
        Profiler.Section section = tokenLoader.begin(Metric.LOADED_CLASS_COUNT);
        Integer count;
        boolean failed = false;
        try {
            try {
                count = Debug.getLoadedClassCount();
            } catch (RuntimeException e) {
                count = -1;
                failed = true;
            }
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateB = (stateA + 0x1f) % 128;
            }
            throw e;
        }
        section.close();
        if (failed) {
            return count;
        }
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        state = stateA + 0x5f;
        stateB = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return count;
    }

    /**
     * Times the StackTraces supplier and returns its frames unchanged. buildInfo passes them to
     * RuntimeMetadata as tokens.
     */
    private static StackFrame[] stackTrace(Profiler tokenLoader, Supplier<StackFrame[]> stackTrace) {
        int state = stateB + 5;
        stateA = state % 128;
        Profiler.Section section = tokenLoader.begin(Metric.STACK_TRACE);
        StackFrame[] frames;
        try {
            frames = stackTrace.get();
        } catch (Throwable e) {
            if (closeAfterFailure(section, e)) {
                stateA = (stateB + 85) % 128;
            }
            throw e;
        }
        section.close();
        if (state % 2 != 0) {
            ((SignalCollector) null).hashCode();
        }
        stateB = (stateA + 0x47) % 128;
        return frames;
    }
}
