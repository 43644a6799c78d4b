/*
 * Maps a banner name or display name string to an enum entry that bundles string, drawable and
 * color resource ids for that banner. Lookups resolve each entry's string resource through the
 * given Context and return the first match in declaration order. ACME has a case-insensitive
 * shortcut, and SAFEWAY is the fallback for anything unmatched. The companion also keeps a
 * process-wide current banner: setCurrentBanner stores a lookup result, and getCurrentBanner
 * returns it, or SAFEWAY if nothing has been set yet.
 */
package com.dornerel.coreui.util

import android.content.Context
import com.dornerel.coreui.R

/**
 * Extended Enum class for Banners
 */
enum class Banners(
    val displayName: Int,
    val bannerName: Int,
    val alternativeBannerName: Int = bannerName,
    val image: Int,
    val primaryColor: Int,
    val primaryButtonColor: Int,
    val linkColor: Int
) {
    /**
     * ACME is the only entry that passes its own alternativeBannerName; every other entry gets its
     * bannerName there by default.
     */
    ACME(
        R.string.coreui_acme_banner_name,
        R.string.coreui_acme_banner, R.string.coreui_acme_banner_alternative,
        R.drawable.coreui_acme_color_banner_logo,
        R.color.coreui_main_primary,
        R.color.coreui_main_button,
        R.color.coreui_main_link
    ),

    OBDARIA(
        R.string.coreui_obdaria_banner_name,
        R.string.coreui_obdaria_banner,
        image = R.drawable.coreui_obdaria_color_banner_logo,
        primaryColor = R.color.coreui_obdaria_primary,
        primaryButtonColor = R.color.coreui_obdaria_button,
        linkColor = R.color.coreui_obdaria_link
    ),

    CARRS(
        R.string.coreui_carrs_banner_name,
        R.string.coreui_carrs_banner,
        image = R.drawable.coreui_carrs_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link
    ),

    JEWEL_OSCO(
        R.string.coreui_jewelosco_banner_name,
        R.string.coreui_jewelosco_banner,
        image = R.drawable.coreui_jewelosco_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link
    ),

    PAVILIONS(
        R.string.coreui_pavilions_banner_name,
        R.string.coreui_pavilions_banner,
        image = R.drawable.coreui_pavilions_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_pavilions_button,
        linkColor = R.color.coreui_main_link
    ),

    RANDALLS(
        R.string.coreui_randalls_banner_name,
        R.string.coreui_randalls_banner,
        image = R.drawable.coreui_randalls_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link
    ),

    SAFEWAY(
        R.string.coreui_safeway_banner_name,
        R.string.coreui_safeway_banner,
        image =  R.drawable.coreui_safeway_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link
    ),

    SHAWS(
        R.string.coreui_shaws_banner_name,
        R.string.coreui_shaws_banner,
        image = R.drawable.coreui_shaws_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link
    ),

    STAR_MARKET(
        R.string.coreui_starmarket_banner_name,
        R.string.coreui_starmarket_banner,
        image = R.drawable.coreui_starmarket_color_banner_logo,
        primaryColor = R.color.coreui_starmarket_primary,
        primaryButtonColor = R.color.coreui_starmarket_button,
        linkColor = R.color.coreui_starmarket_link
    ),

    TOM_THUMB(
        R.string.coreui_tomthumb_banner_name,
        R.string.coreui_tomthumb_banner,
        image = R.drawable.coreui_tom_thumb_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link
    ),

    VONS(
        R.string.coreui_vons_banner_name,
        R.string.coreui_vons_banner,
        image = R.drawable.coreui_vons_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link
    );

    companion object {
        const val ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "acmemarkets"
        const val ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_TWO = "acme"

        /**
         * Reading this before it is assigned would throw, so reads go through getCurrentBanner,
         * which checks isInitialized first.
         */
        internal lateinit var currentBanner: Banners

        /**
         * Unlike findByBannerName, the input is not normalized here: after the shortcut, it must
         * equal a resolved displayName resource exactly, with the same case. For example,
         * "ACMEMARKETS" still returns ACME through the case-insensitive shortcut.
         */
        @JvmStatic
        fun findByDisplayName(context: Context, displayName: String): Banners {
            // "acmemarkets" always maps to ACME, ignoring case
            if (displayName.equals(ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true))
                return ACME

            // Entries are tried in declaration order, so if two entries resolved to the same
            // string, the earlier one would win.
            for (banner in values()) {
                if (context.getString(banner.displayName) == displayName) {
                    return banner
                }
            }
            // Anything unmatched, including an empty string, falls back to SAFEWAY rather than
            // failing.
            return SAFEWAY
        }

        @JvmStatic
        fun findByBannerName(context: Context, bannerName: String): Banners {
            // "acmemarkets" always maps to ACME, ignoring case
            if (bannerName.equals(ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true))
                return ACME

            for (banner in values()) {
                // The input is lowercased and stripped of every non-word character (anything other
                // than ASCII letters, digits and underscore), so "Jewel-Osco" becomes "jewelosco".
                // The resolved resource is not normalized, so it matches only if it is already in
                // that form. alternativeBannerName is never consulted.
                if (context.getString(banner.bannerName) == bannerName.lowercase().replace(Regex("\\W"), "")) {
                    return banner
                }
            }
            return SAFEWAY
        }

        @JvmStatic
        fun setCurrentBanner(context: Context, bannerName: String) {
            // The assignment always happens, so an unrecognized name replaces any earlier banner
            // with SAFEWAY instead of keeping the previous value.
            currentBanner = findByBannerName(context, bannerName)
        }

        @JvmStatic
        fun getCurrentBanner(): Banners {
            // Before the first setCurrentBanner call, this returns SAFEWAY instead of throwing.
            return if (::currentBanner.isInitialized) currentBanner else SAFEWAY
        }

        @JvmStatic
        fun isExpectedBanner(context: Context, banner: Banners, bannerName: String): Boolean {
            // Because unmatched names resolve to SAFEWAY, this is also true for SAFEWAY with any
            // unrecognized name, such as an empty string.
            return findByBannerName(context, bannerName) == banner
        }
    }
}
