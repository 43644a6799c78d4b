/*
 * Data binding adapters that map layout attributes onto views: tinting compound drawables,
 * toggling an EditText error, building spoken text and a single clickable link, rendering HTML,
 * pushing a LiveData value into a list adapter, colouring outlined buttons, and wiring a WebView's
 * events to a WebClientWrapper. Color and dimension arguments are resource ids resolved through
 * the view's context.
 */
package com.dornerel.pharmacy.util

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.ui.WebClientWrapper

@BindingAdapter("drawableColorFilter")
fun TextView.setDrawableColorFilter(colorRes: Int) {
    // Null slots are skipped; SRC_IN keeps each drawable's shape and alpha but paints it in the
    // resolved color.
    for (drawable in compoundDrawables) {
        drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    }
}

@BindingAdapter("error", "enableError")
fun EditText.setError(error: String, enableError: Boolean) {
    if (enableError) this.error = error else setError(null)
}


@BindingAdapter("fieldRequired")
fun TextView.setFieldRequired(fieldRequired: Boolean) {
    if (fieldRequired) {
        // Only the spoken description changes: each asterisk in the current text becomes the
        // required-field string.
        contentDescription = text.toString().replace("*", resources.getString(R.string.field_required))
    }
}

/**
 *  Sets a linked text into provided [TextView]. when link text is clicked [onLinkClicked] callback will be called
 */
@BindingAdapter(
    requireAll = true,
    value = ["fullText", "linkText", "onLinkClicked"]
)
fun TextView.setBrandedLink(fullText: String, linkText: String, onLinkClicked:() -> Unit) {
    val spannableString = SpannableString(fullText)

    // Only the first case-insensitive match is linked: fullText "Read our Terms" with linkText
    // "terms" spans 9 to 14. With no match the text is set without spans.
    fullText.indexOfFirst(linkText, true)?.let {
        val end = it + linkText.length
        spannableString.setSpan(UnderlineSpan(), it, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onLinkClicked.invoke()
                }
            },
            it,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableString
        // LinkMovementMethod routes taps to the ClickableSpan, and
        // enableAccessibleClickableSpanSupport exposes the span to accessibility services.
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(ContextCompat.getColor(context, PharmacyDataHelper.getLinkTextColor()))
        ViewCompat.enableAccessibleClickableSpanSupport(this)
    } ?: run {
        text = spannableString
    }
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    // A null text clears the view; Html.fromHtml has no flags argument here.
    this.text = text?.let { Html.fromHtml(it) }
}

@BindingAdapter("data")
fun <T : Any> RecyclerView.setRecyclerViewProperties(data: MutableLiveData<T>) {
    // Reads the current value once, without observing; a null value or a non-BindableAdapter
    // leaves the list as is.
    data.value?.let {
        (adapter as? BindableAdapter<T>)?.setData(it)
    }
}

@BindingAdapter(
    requireAll = true,
    value = ["android:enabled", "disabledStrokeColor", "enabledStrokeColor"]
)
fun Button.setStrokeButtonColors(
    enabled: Boolean,
    disabledStrokeColor: Int,
    enabledStrokeColor: Int
) {
    val color = if (enabled) ContextCompat.getColor(
        context,
        enabledStrokeColor
    ) else ContextCompat.getColor(context,disabledStrokeColor)
    // The stroke is applied only when the background is a GradientDrawable; the text color always
    // follows the chosen color, and enabled is set last.
    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.stroke_width_2)
    val gradientDrawable = background as? GradientDrawable
    gradientDrawable?.setStroke(strokeWidth, color)
    setTextColor(color)
    isEnabled = enabled
}

@BindingAdapter("enabledStrokeColor")
fun Button.setStrokeButtonColors(enabledStrokeColor: Int) {
    // Keeps the button's current enabled state and uses R.color.border as the disabled color.
    setStrokeButtonColors(isEnabled, R.color.border, enabledStrokeColor)
}

@BindingAdapter("loadUrl")
fun WebView.setLoadUrl(url: String?) {
    InstrumentationCallbacks.loadUrlCalled(this)
    loadUrl(url)
}

@BindingAdapter("webClient")
fun WebView.createWebViewClient(clientWrapper: WebClientWrapper) {
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
            // The wrapper gets each event first; a true return means it handled it and the default
            // WebViewClient handling is skipped.
            if(!clientWrapper.onPageFinished(url)) {
                super.onPageFinished(view, url)
            }
        }
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            if(!clientWrapper.onReceivedError()) {
                super.onReceivedError(view, request, error)
            }
        }
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // True, which stops the WebView loading the URL, when the wrapper claims it; otherwise
            // the default result.
            return clientWrapper.shouldOverrideUrlLoading(request?.url?.toString()) || super.shouldOverrideUrlLoading(view, request)
        }
    }
    // Only the download URL is forwarded; user agent, content disposition, mime type and length
    // are ignored.
    setDownloadListener { url: String,_: String,_: String,_: String,_: Long ->
        clientWrapper.onDownloadStarted(url)
    }
}

@BindingAdapter("enableJavaScript")
fun WebView.enableJavaScript(enable: Boolean) {
    settings.javaScriptEnabled = enable
}
