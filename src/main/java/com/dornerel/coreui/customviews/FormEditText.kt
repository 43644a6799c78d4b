/*
 * Builds a composite form field by inflating a layout that holds a label, an edit text, an error
 * message, a progress bar, a status icon, a next button and a password toggle. The constructor
 * runs init(), which reads the styled XML attributes into private flags and configures the edit
 * text. It then calls update() to turn those flags into visibility, backgrounds and accessibility
 * text, and initListeners() to wire up tap-to-clear, focus forwarding and the password toggle. The
 * public flag setters only store values, so callers must call update() afterwards to see any
 * change. clear() resets the text and error state according to the CLEAR mode.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.R

import java.util.Locale

/**
 * A two-argument constructor and a three-argument constructor both delegate to init(). Because
 * there is no primary constructor, the property initializers below run before either constructor
 * body.
 */
class FormEditText : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Holds the caller's focus listener so the wrapper that initListeners installs in the
     * clearable modes can forward focus events to it.
     */
    private var focusListener: OnFocusChangeListener? = null
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    lateinit var labelView: TextView
    lateinit var errorMessageView: TextView
    lateinit var editTextView: EditText
    lateinit var progressBarView: ProgressBar
    lateinit var imageStatusView: ImageView
    lateinit var btnNextView: ImageButton
    private var loading = false
    /**
     * Holds 5dp converted to pixels; at a density of 2.0 this becomes 10.
     */
    var extraPaddingRight: Int = 0
    /**
     * Holds the edit text's right padding as inflated, captured before anything else changes it.
     */
    var rightPadding: Int = 0
    private var showButton = false
    private var showError = false
    private var showStatus = false
    private var showPassword = false
    private var showPasswordToggle = false
    /**
     * A value of -1 means no android:lines attribute was given; setInputType reads this field in
     * its multi-line branch.
     */
    private var lines: Int = 0
    lateinit var passwordToggleView: CoreCheckableImageView
    private var clearOption: CLEAR? = null
    private var labelStyleOption: TextStyle? = null
    private var actionable: Boolean = false
    private var nextButtonColor: Int? = null
    private var nextButtonIcon: Int? = null
    private var fieldRequired: Boolean = false
    private var isEditable: Boolean = true

    /**
     * Exists before init() runs, so setInputType can attach it when the input type is the datetime
     * class.
     */
    private val mDateEntryWatcher = DateEntryWatcher(this)

    var labelForEditText: Int = 0

    /**
     * A null id is stored as 0, which onAttachedToWindow treats as having no external label.
     */
    fun setLabelForEditText(id: Int?) {
        labelForEditText = id ?: 0
    }

    enum class CLEAR {
        NEVER, ALWAYS, ON_ERROR
    }

    enum class TextStyle {
        BOLD, NORMAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Must run before any other member is used, because every lateinit view reference is assigned
     * here.
     */
    fun init(context: Context, attrs: AttributeSet) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.core_ui_formed_edittext_layout, this).apply {
                errorMessageView = findViewById(R.id.error_message)
                labelView = findViewById(R.id.label_text)
                editTextView = findViewById(R.id.edit_text)
                progressBarView = findViewById(R.id.progress_bar)
                imageStatusView = findViewById(R.id.status_image)
                btnNextView = findViewById(R.id.btn_next)
                passwordToggleView = findViewById(R.id.password_toggles)
                rightPadding = editTextView.paddingRight
                extraPaddingRight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        context.resources.displayMetrics
                    )
                        .toInt()
            }

        // Takes default style attribute and default style resource both as 0, so only the XML
        // attributes and the theme supply values.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FormEditText,
            0,
            0
        )

        with(attributes) {
            labelView.text = getString(R.styleable.FormEditText_labelName)
            errorMessageView.text = getString(R.styleable.FormEditText_errorMessage)
            editTextView.setText(getString(R.styleable.FormEditText_value))
            editTextView.hint = getString(R.styleable.FormEditText_hint)
            // The integer is used as an enum ordinal, with 0 (NEVER) as the default. For example,
            // an attribute value of 2 selects ON_ERROR, and a value beyond the range would throw.
            clearOption =
                CLEAR.values()[getInt(R.styleable.FormEditText_clear, 0)]
            // This read has to come before setInputType on the input-type line, because the
            // multi-line branch needs it.
            lines = getInt(R.styleable.FormEditText_android_lines, -1)
            labelStyleOption =
                TextStyle.values()[getInt(R.styleable.FormEditText_labelStyleEnum, 0)]
            // The -1 defaults act as "not set", and setMaxLength and setMaxLines skip them.
            setMaxLength(getInt(R.styleable.FormEditText_android_maxLength, -1))
            setMaxLines(getInt(R.styleable.FormEditText_android_maxLines, -1))
            setImeOptions(getInt(R.styleable.FormEditText_android_imeOptions, 0))
            setInputType(getInt(R.styleable.FormEditText_android_inputType, 0))
            showError = getBoolean(R.styleable.FormEditText_showError, false)
            loading = false
            showStatus = getBoolean(R.styleable.FormEditText_showStatus, false)
            showButton = getBoolean(R.styleable.FormEditText_showButton, false)
            actionable = getBoolean(R.styleable.FormEditText_actionable, false)
            showPasswordToggle = getBoolean(R.styleable.FormEditText_showPasswordToggle, false)
            setLabelBottomMargin(getInteger(R.styleable.FormEditText_labelNameBottomMargin, -1))
            nextButtonColor = getInt(
                R.styleable.FormEditText_nextButtonColor,
                ContextCompat.getColor(context, R.color.coreui_charcoal)
            )
            nextButtonIcon =
                getInt(R.styleable.FormEditText_nextButtonIcon, R.drawable.coreui_ic_arrow_forward)
            setLabelForEditText(getResourceId(R.styleable.FormEditText_labelForEditText, 0))
            fieldRequired = getBoolean(R.styleable.FormEditText_fieldRequired, false)
            setIsEditable(getBoolean(R.styleable.FormEditText_isEditable, true))
            setDisableCopyPaste(getBoolean(R.styleable.FormEditText_disableCopyPaste, false))
        }

        // update() draws the initial state first; initListeners() then depends on the clearOption,
        // labelStyleOption and showPasswordToggle values read above.
        update()
        initListeners()
        // The TypedArray is only returned for reuse after every attribute has been read.
        attributes.recycle()
    }

    /**
     * A null value counts as editable.
     */
    private fun setIsEditable(isEditable: Boolean?) {
        this.editTextView.isEnabled = isEditable ?: true
    }

    // Blocks the long-press and selection action menu so text can't be copied or pasted
    private fun setDisableCopyPaste(disableCopyPaste: Boolean?) {
        if (disableCopyPaste == true) {
            editTextView.isLongClickable = false
            editTextView.customSelectionActionModeCallback = DisableCopyPasteCallback()
        }
    }

    /**
     * Only the value -1 skips the change. The value is used as raw pixels, and the cast relies on
     * the label's parent being this RelativeLayout.
     */
    private fun setLabelBottomMargin(bottomMarginValue: Int) {
        if (bottomMarginValue != -1) {
            val editText = findViewById<TextView>(R.id.label_text)
            val layoutParams = editText.layoutParams as LayoutParams
            layoutParams.bottomMargin = bottomMarginValue
        }
    }

    fun setFieldRequired(fieldRequired: Boolean) {
        this.fieldRequired = fieldRequired
    }

    /**
     * This setter and those near it only store the flag. Nothing changes on screen until update()
     * runs, or initListeners() in the case of the password toggle.
     */
    fun setShowError(showError: Boolean) {
        this.showError = showError
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setShowStatus(showStatus: Boolean) {
        this.showStatus = showStatus
    }

    fun setShowButton(showButton: Boolean) {
        this.showButton = showButton
    }

    fun setActionable(actionable: Boolean) {
        this.actionable = actionable
    }

    fun setShowPasswordToggle(showPasswordToggle: Boolean) {
        this.showPasswordToggle = showPasswordToggle
    }

    /**
     * The label can only be looked up once the view is attached, since it may sit anywhere under
     * the root view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val label: View? = rootView.findViewById(this.labelForEditText)
        // When a TextView outside this field is named, it is announced for the edit text through a
        // delegate. Otherwise the internal label is linked to the edit text.
        if ((labelForEditText != 0) && label is TextView) {
            ViewCompat.setAccessibilityDelegate(
                editTextView, LabelAccessibilityDelegate(
                    label
                )
            )
        } else {
            labelView.labelFor = editTextView.id
        }
    }

    /**
     * Every visual is recomputed from the current flags, so calling this repeatedly has the same
     * result each time. The status icon's content description is the label text followed by an
     * error or validated string.
     */
    fun update() {
        editTextView.setBackgroundColor(Color.TRANSPARENT)
        this.imageStatusView.setImageResource(if (this.showError) R.drawable.ic_coreui_error else R.drawable.ic_confirmed)
        this.imageStatusView.contentDescription =
            labelView.text.toString() + context.getString(if (this.showError) R.string.error else R.string.validate)
        this.imageStatusView.visibility = if (this.showStatus) VISIBLE else GONE
        this.progressBarView.visibility = if (this.loading) VISIBLE else GONE
        this.errorMessageView.visibility = if (this.showError) VISIBLE else GONE
        this.btnNextView.visibility = if (this.showButton) VISIBLE else GONE
        // A label with empty text is hidden, so the layout does not reserve space for it.
        this.labelView.visibility =
            if (labelView.text.isNotEmpty()) VISIBLE else GONE
        if (this.showButton) {
            (findViewById<LinearLayout>(R.id.edit_text_layout)).setBackgroundResource(R.drawable.edittext_border_radius_no_radius)
        } else {
            (findViewById<LinearLayout>(R.id.edit_text_layout)).setBackgroundResource(
                if (this.showError) R.drawable.edittext_border_radius_error else R.drawable.edittext_border_radius
            )
        }
        (findViewById<LinearLayout>(R.id.edit_text_layout)).setPadding(
            0, 0, 0, 0
        )
        // Screen readers announce the required-field text instead of the "*" marker
        if (fieldRequired) {
            // Every "*" in the label is replaced, so "Name*" is announced as "Name" followed by
            // the required-field string.
            labelView.contentDescription =
                labelView.text.toString().replace("\\*".toRegex(), this.resources.getString(R.string.field_required))
        }
    }

    fun setNextButtonIcon(drawable: Drawable) {
        btnNextView.setImageDrawable(drawable)
    }

    fun setNextButtonColor(color: Int) {
        btnNextView.setBackgroundColor(color)
    }

    /**
     * Runs once from init(). In the NEVER mode the status icon gets no click handler, and a focus
     * listener is attached only if one was already stored.
     */
    fun initListeners() {
        if (this.clearOption !== CLEAR.NEVER) {
            InstrumentationCallbacks.setOnClickListenerCalled(imageStatusView, object : OnClickListener {
                override fun onClick(v: View?) {
                    clear()
                }
            })
            // This wrapper reads focusListener when each event fires, so a listener stored later
            // through the field would still be reached. However, setOnFocusChangeListener replaces
            // this wrapper directly.
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextView, object : OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    focusListener?.onFocusChange(v, hasFocus)
                }
            })
        } else {
            if (focusListener != null) {
                InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextView, focusListener)
            }
        }
        if (labelStyleOption == TextStyle.NORMAL) {
            labelView.setTypeface(null, Typeface.NORMAL)
        }
        if (showPasswordToggle) {
            (imageStatusView.layoutParams as MarginLayoutParams).rightMargin = 5
            InstrumentationCallbacks.setOnClickListenerCalled(passwordToggleView, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    passwordToggleView.toggle()
                    // The selection is read before the transformation is swapped and restored
                    // afterwards, so the cursor stays where it was.
                    val selectionStart: Int = editTextView.selectionStart
                    val selectionEnd: Int = editTextView.selectionEnd
                    showPassword = !showPassword
                    if (showPassword) {
                        editTextView.transformationMethod = null
                    } else {
                        editTextView.transformationMethod = PasswordTransformationMethod()
                    }
                    editTextView.setSelection(selectionStart, selectionEnd)
                }
            })
            // Applies the starting state: showPassword begins false, so the text starts masked.
            if (showPassword) {
                editTextView.transformationMethod = null
            } else {
                editTextView.transformationMethod = PasswordTransformationMethod()
            }
            val passwordToggleWatcher: TextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The toggle is shown only while there is text, and its description is
                    // refreshed on every edit to match the current mask state.
                    passwordToggleView.contentDescription = context.getString(
                        if (showPassword) R.string.coreui_hide_password
                        else
                            R.string.coreui_show_password
                    )
                    passwordToggleView.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            editTextView.addTextChangedListener(passwordToggleWatcher)
        }
    }

    /**
     * In the ON_ERROR mode it acts only while an error is showing, in the ALWAYS mode it acts
     * every time, and in the NEVER mode it does nothing. When actionable is set, the next button
     * reappears after a clear.
     */
    fun clear() {
        if (clearOption == CLEAR.ON_ERROR) {
            if (showError) {
                editTextView.setText("")
                errorMessageView.text = ""
                showStatus = false
                showError = false
                if (actionable) {
                    showButton = true
                }
                update()
            }
        } else if (clearOption == CLEAR.ALWAYS) {
            editTextView.setText("")
            errorMessageView.text = ""
            showStatus = false
            showError = false
            if (actionable) {
                showButton = true
            }
            update()
        }
    }

    fun setImeOptions(imeOptions: Int) {
        editTextView.setImeOptions(imeOptions)
    }

    /**
     * Matches exact values only, so a type with any extra flag falls through every branch. Each
     * call with the phone type adds another formatting watcher.
     */
    fun setInputType(inputType: Int) {
        editTextView.setInputType(inputType)
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            editTextView.addTextChangedListener(
                PhoneNumberFormattingTextWatcher(
                    Locale.US.country
                )
            )
        } else if (inputType == InputType.TYPE_CLASS_DATETIME) {
            editTextView.addTextChangedListener(mDateEntryWatcher)
        } else if (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            // Multi-line text: fixed height unless a line count was given
            val layoutParams = editTextView.layoutParams
            // With no line count given, a fixed dimension is used; otherwise the height wraps
            // content and the given number of lines is set.
            if (lines == -1) {
                layoutParams.height =
                    resources.getDimension(R.dimen.coreui_height_158).toInt()
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                editTextView.setLines(lines)
            }
            editTextView.layoutParams = layoutParams
            editTextView.gravity = Gravity.TOP
        }
    }

    /**
     * Appends a length filter to the existing filters instead of replacing them. For example, with
     * one filter present it builds an array of two and puts the new limit at index 1, and repeated
     * calls stack further limits.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength == -1) return
        val filters = editTextView.filters
        val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
        System.arraycopy(filters, 0, newFilters, 0, filters.size)
        newFilters[filters.size] = InputFilter.LengthFilter(maxLength)
        editTextView.setFilters(newFilters)
    }

    fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(listener)
    }

    /**
     * The listener goes on the inner next button. It shows only when showButton is set and
     * update() has run.
     */
    fun setOnBtnClickListener(listener: OnClickListener) {
        InstrumentationCallbacks.setOnClickListenerCalled(btnNextView, listener)
    }

    /**
     * The listener is attached to the inner edit text rather than this layout. It replaces
     * whatever focus listener initListeners installed, including the clearable-mode wrapper.
     */
    override fun setOnFocusChangeListener(focusListener: OnFocusChangeListener) {
        this.focusListener = focusListener
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(editTextView, this.focusListener)
    }

}
