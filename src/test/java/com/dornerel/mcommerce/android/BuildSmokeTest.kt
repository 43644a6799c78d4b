package com.dornerel.mcommerce.android

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Shop", app.getString(R.string.app_name))
    }
}
