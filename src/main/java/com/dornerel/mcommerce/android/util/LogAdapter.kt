package com.dornerel.mcommerce.android.util

import com.dornerel.ecom_extension.utils.LogAdapterUtils

/**
 * The app's log calls, handed on to LogAdapterUtils; Java callers leave out the breadcrumb flag,
 * which stays false.
 */
object LogAdapter {

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) =
        LogAdapterUtils.debug(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) =
        LogAdapterUtils.verbose(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) =
        LogAdapterUtils.info(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) =
        LogAdapterUtils.error(tag, msg, leaveADBreadcrumb)

    @JvmStatic
    @JvmOverloads
    fun warning(tag: String, msg: String, leaveADBreadcrumb: Boolean = false) =
        LogAdapterUtils.warning(tag, msg, leaveADBreadcrumb)
}
