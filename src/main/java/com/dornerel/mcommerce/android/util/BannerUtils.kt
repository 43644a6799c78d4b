/*
 * Maps store banner names, as they arrive in free-form text, onto drawables and canonical display
 * strings held in string resources. Every lookup goes through getString, which reads those
 * resources via the app context from Settings.GetSingltone(), so that context must be available
 * before any method runs. getBannerImage and isSameBanner normalize input by trimming, removing
 * non-word characters and ignoring case. getBannerInProperFormat compares input as given, and
 * findBanner matches by substring against the Banners enum.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R

class BannerUtils {
    companion object {
        @JvmStatic
        fun getBannerImage(bannerString: String): Int {
            // \\W removes every character outside letters, digits and underscore, so " Acme
            // Markets " becomes "acmemarkets" and matches the literal branch below.
            val banner = bannerString.trim().replace("\\W".toRegex(), "").lowercase();

            // Branches are tested top to bottom and the first equal one wins; unmatched input gets
            // the generic logo. Some resource names are normalized the same way as the input,
            // others are only lowercased or stripped of apostrophes.
            return when {
                banner == getString(R.string.pavilions_dug_banner).lowercase() -> {
                    R.drawable.pavilions_color_banner_logo
                }
                banner == getString(R.string.obdaria_dug_banner).lowercase() -> {
                    R.drawable.obdaria_color_banner_logo
                }
                banner == getString(R.string.safeway_dug_banner).lowercase() -> {
                    R.drawable.safeway_color_banner_logo
                }
                banner == getString(R.string.vons_dug_banner).lowercase() -> {
                    R.drawable.vons_color_banner_logo
                }
                banner == getString(R.string.randalls_dug_banner).lowercase() -> {
                    R.drawable.randalls_color_banner_logo
                }
                banner == getString(R.string.jewelosco_dug_banner).trim().replace("\\W".toRegex(), "").lowercase() -> {
                    R.drawable.jewelosco_color_banner_logo
                }
                banner == getString(R.string.tomthumb_dug_banner).trim().replace("\\W".toRegex(), "").lowercase() -> {
                    R.drawable.tom_thumb_color_banner_logo
                }
                banner == getString(R.string.carrs_dug_banner).lowercase() -> {
                    R.drawable.carrs_color_banner_logo
                }
                banner == getString(R.string.acme_dug_banner).lowercase() -> {
                    R.drawable.acme_color_banner_logo
                }
                banner == "acmemarkets".lowercase() -> {
                    R.drawable.acme_color_banner_logo
                }
                banner == getString(R.string.shaws_dug_banner).replace("'", "").lowercase() -> {
                    R.drawable.shaws_color_banner_logo
                }
                banner == getString(R.string.starmarket_dug_banner).trim().replace("\\W".toRegex(), "").lowercase() -> {
                    R.drawable.star_market_color_banner_logo
                }
                else -> R.drawable.logo_w_color_banner
            }
        }

        @JvmStatic
        fun isSameBanner(banner: String): Boolean {
            val purchasedBanner = banner.trim().replace("\\W".toRegex(), "")
            val appBanner = getString(R.string.safeway).trim().replace("\\W".toRegex(), "")

            // Case is ignored and both sides were stripped of non-word characters, so differences
            // in spacing or punctuation do not matter.
            return purchasedBanner.equals(appBanner, true)
        }
        fun findBanner(bannerRequest : String?):String?{
            if (bannerRequest!=null){
                // Matching is case-insensitive containment of the stripped request inside each
                // enum name, taking the first hit in enum order; a request made only of
                // punctuation strips to empty, which every name contains, so the first enum value
                // is returned.
                val banenrEnum = Banners.values().find { getString(it.bannerName).contains(bannerRequest.replace("\\W".toRegex(),""), true) }
                if (banenrEnum!=null){
                    return getString(banenrEnum.bannerName)
                }
            }
            // Null input, or input matching no enum name, comes back unchanged.
            return bannerRequest
        }

        fun getString(res:Int) = Settings.GetSingltone().appContext.getString(res)

        @JvmStatic
        fun getBannerInProperFormat(bannerName:String): String {
            var banner = bannerName
            // Input is not trimmed or stripped here, so it must equal a resource name up to case;
            // for the tomthumb, jewelosco and starmarket branches the compared resource is first
            // stripped of non-word characters.
            when {
                banner.equals(getString(R.string.safeway_dug_banner), true) -> {
                    banner = getString(R.string.safeway_dug_banner)
                }
                banner.equals(getString(R.string.obdaria_dug_banner), true) -> {
                    banner = getString(R.string.obdaria_dug_banner)
                }
                banner.equals(getString(R.string.pavilions_dug_banner), true) -> {
                    banner = getString(R.string.pavilions_dug_banner)
                }
                banner.equals(getString(R.string.randalls_dug_banner), true) -> {
                    banner = getString(R.string.randalls_dug_banner)
                }
                banner.equals(getString(R.string.vons_dug_banner), true) -> {
                    banner = getString(R.string.vons_dug_banner)
                }
                banner.equals(getString(R.string.carrs_dug_banner), true) -> {
                    // Returns carrs_dug_banner_name rather than the resource that matched.
                    banner = getString(R.string.carrs_dug_banner_name)
                }
                banner.equals(getString(R.string.tomthumb).trim().replace("\\W".toRegex(), ""), true) -> {
                    banner = getString(R.string.tomthumb_dug_banner)
                }
                banner.equals(getString(R.string.jewelosco).trim().replace("\\W".toRegex(), ""), true) -> {
                    banner = getString(R.string.jewelosco_dug_banner)
                }
                banner.equals(getString(R.string.acme_dug_banner), true) || banner.equals("acmemarkets", true) -> {
                    banner = getString(R.string.acme_dug_banner)
                }
                banner.equals(getString(R.string.shaws_dug_banner).replace("'", ""), true) -> {
                    banner = getString(R.string.shaws_dug_banner)
                }
                banner.equals(getString(R.string.starmarket).trim().replace("\\W".toRegex(), ""), true) -> {
                    banner = getString(R.string.starmarket_dug_banner)
                }
                else -> {
                    // Any unrecognized banner falls back to the safeway string rather than to the
                    // input.
                    banner = getString(R.string.safeway)
                }
            }
            return banner
        }
    }
}
