package com.localytics.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** L3: the classpath and device checks under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesUtilsTest {
    @Test
    public void checksReflectTheClasspathAndMissingReferrerServiceIsNotRetried() {
        assertTrue(PlayServicesUtils.isGCMAvailable());
        assertTrue(PlayServicesUtils.isLocationAvailable());
        assertTrue(PlayServicesUtils.isAttributionAvailable());
        // These checks follow the test classpath; FCM is the one that is absent.
        assertFalse(PlayServicesUtils.isFCMAvailable());
        assertTrue(PlayServicesUtils.isAdvertisingAvailable());
        Context context = RuntimeEnvironment.getApplication();
        List<Object> results = new ArrayList<>();
        // Both callbacks append to the same list, so a single false entry means exactly one
        // callback ran, once.
        PlayServicesUtils.collectAttributionId(context, new Logger(), results::add, results::add);
        // Runs the work posted to the main thread before the results are read.
        ShadowLooper.idleMainLooper();
        // No install-referrer service here: the failure is reported once, as not worth a retry.
        assertEquals(Collections.singletonList(false), results);
    }
}
