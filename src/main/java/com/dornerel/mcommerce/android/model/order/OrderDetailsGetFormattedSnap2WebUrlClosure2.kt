package com.dornerel.mcommerce.android.model.order

import com.dornerel.mcommerce.android.util.Settings

// Banner host name with the ".com" suffix
internal object OrderDetailsGetFormattedSnap2WebUrlClosure2 : () -> String {
    /**
     * Builds the host name as the app banner's host name plus ".com".
     */
    override fun invoke(): String {
        val webBannerConfig = Settings.GetSingltone()
        return webBannerConfig.appBanner.hostName + ".com"
    }
}
