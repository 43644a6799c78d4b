/*
 * Holds one piece of content from a ContentExperience, and only ImageExperience is rendered; null
 * or any other type clears the view and hides it. The view starts hidden. A child view and the
 * `visible` flag, which can come from the XML attribute, must both be present for it to show. For
 * a valid image URL, it inflates an image layout into itself, loads the image with Picasso, and,
 * if an action is set, routes clicks to the LinkHandler based on the action URL's query
 * parameters.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.URLUtil

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiMessageExperienceImageBinding
import com.dornerel.coreui.util.ImageTransformation
import com.dornerel.coreui.util.addRipple
import com.squareup.picasso.Picasso

class MessageExperience @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "MessageExperience"
    }

    /**
     * This is read when a click happens, so it can be set after with(); while it is null, clicks
     * do nothing.
     */
    var listener: LinkHandler? = null

    var visible = true
        set(value) {
            // The field is assigned before updateVisibility() runs, so the new value is used.
            field = value
            updateVisibility()
        }

    init {
        // The view stays hidden until an image child is added.
        visibility = View.GONE
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let { attributes ->
            val styledAttr = context.obtainStyledAttributes(attributes, R.styleable.MessageExperience, 0, 0)
            visible = styledAttr.getBoolean(R.styleable.MessageExperience_visible, true)
            styledAttr.recycle()
        }
    }

    private fun updateVisibility() {
        // Example: with visible true but no children, the result is GONE.
        visibility = if (childCount > 0 && visible) View.VISIBLE else View.GONE
    }

    fun with(exp: ContentExperience?) {
        // Removing old children first means each call replaces the previous content.
        this.removeAllViews()
        if (exp != null) {
            if (exp is ImageExperience) {
                initImage(exp)
            } else {
                Log.d(TAG, "${exp.javaClass.name} is not yet supported!")
                visibility = View.GONE
            }
        } else {
            Log.d(TAG,"null Ignored")
            visibility = View.GONE
        }
        invalidate()
    }

    private fun initImage(imageExperience: ImageExperience) {
        // A URL that fails URLUtil.isValidUrl inflates nothing.
        if (URLUtil.isValidUrl(imageExperience.url)) {
            // Passing true for attachToRoot adds the layout as a child, so childCount becomes
            // greater than 0.
            val binding = DataBindingUtil.inflate<CoreUiMessageExperienceImageBinding>(
                LayoutInflater.from(context), R.layout.core_ui_message_experience_image, this, true)
            Picasso.with(context).load(imageExperience.url).transform(
                ImageTransformation.getPicassoTransformation(
                    binding.imageExperience, imageExperience.widthRatio, imageExperience.heightRatio
                )
            ).into(binding.imageExperience)

            binding.imageExperience.contentDescription = imageExperience.accessibility
            binding.imageExperience.isFocusable = true
            // A null or blank action leaves the image not clickable.
            if (!imageExperience.action.isNullOrBlank()) {
                binding.imageExperience.isClickable = true
                binding.imageExperience.addRipple()
                imageExperience.action?.let { url ->
                    // Route the click by the action's "linktype" query parameter, falling back to a deep link
                    binding.imageExperience.setOnClickListener {
                        val map = url.getParametersFromUrl()
                        // Keys are lower-cased by getParametersFromUrl, but values are compared
                        // exactly. With "?linkType=internal&pushUrl=a&pageName=b",
                        // internalLink("a", "b") is called. With "linktype=Internal", neither
                        // branch matches, and the code falls through to the pushsection check.
                        when (map["linktype"]) {
                            "internal" -> {
                                listener?.internalLink(map["pushurl"], map["pagename"])
                                return@setOnClickListener
                            }
                            "external" -> {
                                listener?.externalLink(map["pushurl"])
                                return@setOnClickListener
                            }
                        }
                        // If linktype does not match and there is no pushsection, the click has no
                        // effect.
                        if (map.containsKey("pushsection")) {
                            listener?.deepLink(map["pushsection"], map["pushcampaign"])
                        }
                    }
                }
            }

            // The slide-in animation plays only on the change from hidden to shown, and only if
            // visible is true.
            if (visible && visibility != View.VISIBLE) {
                visibility = View.VISIBLE
                startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left))
            }
        }
    }

    /**
     * Values are passed exactly as found in the query map, so any of them may be null.
     */
    interface LinkHandler {
        fun externalLink(url: String?)
        fun internalLink(url: String?, pageName: String?)
        fun deepLink(section: String?, campaign: String?)
    }
}
