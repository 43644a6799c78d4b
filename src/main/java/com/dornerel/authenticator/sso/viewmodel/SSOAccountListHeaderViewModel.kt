/*
 * Exposes a banner's logo image and an accessibility description, formed by inserting the banner's
 * display name into the banner_desc string, as bindable properties for data binding.
 */
package com.dornerel.authenticator.sso.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.dornerel.authenticator.R
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.Banners

/**
 * view model to be used within header
 *
 */
class SSOAccountListHeaderViewModel constructor(banner: Banners, context: Context) :
    BaseObservableViewModel() {

    @get:Bindable
    var bannerImage = banner.image
    @get:Bindable
    var contentDesc = context.getString(
        R.string.banner_desc,
        context.getString(banner.displayName)
    )
}
