package com.app.guard.check.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** L3: the APK integrity code under Robolectric, where the app has no signed APK to check. */
@RunWith(RobolectricTestRunner.class)
public class ApkIntegrityCheckTest {
    @Test
    public void unsignedTestApkDoesNotPass() {
        int code = ApkIntegrityCheck.computeCode(RuntimeEnvironment.getApplication());
        // The unsigned test app must not produce this value.
        assertNotEquals(957534961, code);
        // A second call gives the same code, so the result does not change between calls.
        assertEquals(code, ApkIntegrityCheck.computeCode(RuntimeEnvironment.getApplication()));
    }
}
