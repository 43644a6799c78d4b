/*
 * A form field that wraps an EditTextPicker with a label, status icon, progress bar, error
 * message, next button and password toggle, all taken from one inflated layout. The constructors
 * run init, which reads the FormEditText attributes into flags through plain setters. It then
 * calls update(), which turns those flags into visibility, backgrounds and accessibility text, and
 * initListeners(), which wires clearing, focus forwarding and the password toggle. The flag
 * setters only store values, so callers must run update() before a change shows. clear() resets
 * the flags and redraws, and onAttachedToWindow links the field to its label for accessibility.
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
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.dornerel.coreui.EditTextPicker
import com.dornerel.coreui.R

import java.util.Locale

class DateEditText : RelativeLayout {
    /**
     * Picked by position from the integer clear attribute (0 NEVER, 1 ALWAYS, 2 ON_ERROR); a value
     * outside 0..2 makes the lookup in init throw.
     */
    enum class CLEAR {
        NEVER, ALWAYS, ON_ERROR
    }

    /**
     * Picked by position from labelStyleEnum; only NORMAL changes anything, in initListeners, and
     * BOLD keeps the layout's own typeface.
     */
    enum class TextStyle {
        BOLD, NORMAL
    }

    /**
     * Assigned in init from the inflated layout, and both constructors run init, so these are set
     * once construction returns.
     */
    lateinit var errorMessageView: TextView
    lateinit var labelView: TextView
    lateinit var editTextView: EditTextPicker
    lateinit var progressBarView: ProgressBar
    lateinit var imageStatusView: ImageView
    lateinit var btnNextView: ImageButton
    lateinit var passwordToggleView: CoreCheckableImageView


    /**
     * Set once in init with no setter; it decides whether tapping the status icon clears the field
     * and when clear() acts.
     */
    private lateinit var clearOption: CLEAR
    private var showError = false
    private var showStatus = false
    private var loading = false
    private var showButton = false
    private var actionable = false
    /**
     * -1 means the lines attribute was absent; init reads it before setInputType because the
     * multi-line branch there sizes the field from it.
     */
    private var lines = 0
    private var labelStyleOption: TextStyle? = null
    private var rightPadding = 0
    private var nextButtonIcon: Int? = null
    private var nextButtonColor: Int? = null
    private var extraPaddingRight = 0
    /**
     * The caller's focus listener; the edit text either gets it directly or gets a wrapper that
     * forwards to it.
     */
    private var focusListener: OnFocusChangeListener? = null
    private var showPasswordToggle = false
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Starts false, so a field with the password toggle starts masked.
     */
    private var showPassword = false
    private var isSSN = false
    /**
     * Resource id of an external label somewhere in the window; 0 means the field's own label is
     * used.
     */
    private var labelForEditText = 0
    private var fieldRequired = false
    private var isEditable = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    open fun getLabelForEditText(): Int {
        return labelForEditText
    }

    fun setLabelForEditText(labelForEditText: Int) {
        this.labelForEditText = labelForEditText
    }

    fun getRightPadding(): Int {
        return rightPadding
    }

    fun setRightPadding(rightPadding: Int) {
        this.rightPadding = rightPadding
    }

    fun getExtraPaddingRight(): Int {
        return extraPaddingRight
    }

    fun setExtraPaddingRight(extraPaddingRight: Int) {
        this.extraPaddingRight = extraPaddingRight
    }

    /**
     * Inflates with this view as parent and attaches the result, so the returned view is this
     * layout itself; subclasses can swap the layout as long as it keeps the same ids.
     */
    open fun getLayoutView(context: Context): View {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(R.layout.core_ui_date_edittext_layout, this)
    }

    open fun init(context: Context, attrs: AttributeSet) {
        val view = getLayoutView(context)
        errorMessageView = view.findViewById<View>(R.id.error_message) as TextView
        labelView = view.findViewById<View>(R.id.label_text) as TextView
        editTextView = view.findViewById<View>(R.id.edit_text) as EditTextPicker
        progressBarView = view.findViewById<View>(R.id.progress_bar) as ProgressBar
        imageStatusView = view.findViewById<View>(R.id.status_image) as ImageView
        btnNextView = view.findViewById<View>(R.id.btn_next) as ImageButton
        passwordToggleView = view.findViewById<View>(R.id.password_toggles) as CoreCheckableImageView
        // Captures the edit text's layout padding before anything else can change it.
        rightPadding = editTextView.paddingRight
        // Converts 5dp to pixels for the current density, e.g. 10 px at density 2.0.
        extraPaddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                5f, context.resources.displayMetrics).toInt()
        // Reads with no default style attribute or resource; the typed array stays open until
        // recycle() at the end of init.
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FormEditText,
                0, 0)
        labelView.setText(a.getString(R.styleable.FormEditText_labelName))
        errorMessageView.setText(a.getString(R.styleable.FormEditText_errorMessage))
        editTextView.setText(a.getString(R.styleable.FormEditText_value))
        editTextView.setHint(a.getString(R.styleable.FormEditText_hint))
        // With the default 0 and no attribute set, clearing stays NEVER.
        clearOption = CLEAR.values().get(a.getInt(R.styleable.FormEditText_clear, 0))
        lines = a.getInt(R.styleable.FormEditText_android_lines, -1)
        labelStyleOption = TextStyle.values()[a.getInt(R.styleable.FormEditText_labelStyleEnum, 0)]
        // Each of these uses -1 as "absent" and the setter then leaves the edit text unchanged.
        setMaxLength(a.getInt(R.styleable.FormEditText_android_maxLength, -1))
        setMaxLines(a.getInt(R.styleable.FormEditText_android_maxLines, -1))
        setImeOptions(a.getInt(R.styleable.FormEditText_android_imeOptions, 0))
        setInputType(a.getInt(R.styleable.FormEditText_android_inputType, 0))
        // These flags are only stored here; update() below is what makes them visible.
        setShowError(a.getBoolean(R.styleable.FormEditText_showError, false))
        // No attribute sets the loading flag: a field starts without its progress bar.
        setLoading(false)
        setShowStatus(a.getBoolean(R.styleable.FormEditText_showStatus, false))
        this.setShowButton(a.getBoolean(R.styleable.FormEditText_showButton, false))
        setActionable(a.getBoolean(R.styleable.FormEditText_actionable, false))
        setShowPasswordToggle(a.getBoolean(R.styleable.FormEditText_showPasswordToggle, false))
        // The integer is used as a raw pixel margin; the default -1 leaves the layout's margin.
        setLabelBottomMargin(a.getInteger(R.styleable.FormEditText_labelNameBottomMargin, -1))
        nextButtonColor = a.getInt(R.styleable.FormEditText_nextButtonColor,
                ContextCompat.getColor(context, R.color.coreui_charcoal))
        nextButtonIcon = a.getInt(R.styleable.FormEditText_nextButtonIcon,
                R.drawable.coreui_ic_arrow_forward)
        // Default 0 means no external label, which onAttachedToWindow turns into the own label.
        setLabelForEditText(a.getResourceId(R.styleable.FormEditText_labelForEditText,
                0))
        setFieldRequired(a.getBoolean(R.styleable.FormEditText_fieldRequired, false))
        setIsEditable(a.getBoolean(R.styleable.FormEditText_isEditable, true))
        setDisableCopyPaste(a.getBoolean(R.styleable.FormEditText_disableCopyPaste, false))
        setIsSSN(a.getBoolean(R.styleable.FormEditText_isSSN, false))
        // update() runs before initListeners(), and initListeners() reads clearOption,
        // labelStyleOption and showPasswordToggle, which are all set above.
        update()
        initListeners()
        a.recycle()
    }

    /**
     * A null value counts as editable; false disables the whole edit text.
     */
    private fun setIsEditable(enabled: Boolean?) {
        editTextView.setEnabled(enabled ?: true)
    }

    private fun setIsSSN(enabled: Boolean) {
        this.isSSN = enabled
    }

    /**
     * Only true has an effect; false or null leaves long-click, paste and selection as they were.
     */
    private fun setDisableCopyPaste(isDisable: Boolean?) {
        if (isDisable == true) {
            editTextView.setLongClickable(false)
            editTextView.disableMask()
            editTextView.setDisablePaste(true)
            // Suppresses the text selection menu so nothing can be copied or pasted
            editTextView.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                // Returning false here stops the action mode from starting, so no selection
                // toolbar appears.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) {}
            })
            editTextView.invalidate()
        }
    }

    /**
     * The margin is applied in place on the label's RelativeLayout params, in pixels; -1 leaves
     * the layout's own margin.
     */
    private fun setLabelBottomMargin(margin: Int) {
        if (margin != -1) {
            val labelText: TextView = findViewById<TextView>(R.id.label_text)
            val labelLayoutParams: ViewGroup.LayoutParams = labelText.layoutParams
            (labelLayoutParams as RelativeLayout.LayoutParams).bottomMargin = margin
        }
    }

    /**
     * Nullable overload: null becomes 0, the "no external label" value.
     */
    open fun setLabelForEditText(labelForEditText: Int?) {
        this.labelForEditText = labelForEditText ?: 0
    }

    fun setFieldRequired(fieldRequired: Boolean) {
        this.fieldRequired = fieldRequired
    }

    /**
     * This setter and the ones below only store a flag; nothing on screen changes until update()
     * runs.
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

    /**
     * Read only in initListeners, so the toggle is wired only if this is true by the time that
     * runs.
     */
    fun setShowPasswordToggle(showMasks: Boolean) {
        this.showPasswordToggle = showMasks
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Searches the whole window's view tree, so the external label can live outside this
        // component.
        val labelView: View? = rootView.findViewById(labelForEditText)
        if (labelForEditText == 0 || !(labelView is TextView)) {
            // Without an external label, the own label describes the edit text
            this.labelView.setLabelFor(editTextView.id)
        } else ViewCompat.setAccessibilityDelegate(editTextView, object : AccessibilityDelegateCompat() {
            // Runs each time the node info is built, so screen readers always get the external
            // label as the edit text's label.
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setLabeledBy(labelView)
            }
        })
    }

    /**
     * Derives every visual state from the flags, so it can be called again after any setter or
     * clear().
     */
    fun update() {
        editTextView.setBackgroundColor(Color.TRANSPARENT)
        imageStatusView.setImageResource((if (showError) R.drawable.ic_coreui_error else R.drawable.ic_confirmed))
        // Joins the label text and the error or validate string with no separator between them.
        imageStatusView.contentDescription = StringBuilder().append(labelView.getText().toString())
                .append(context.getString(if (showError) R.string.error else R.string.validate)).toString()
        imageStatusView.visibility = if (showStatus) View.VISIBLE else View.GONE
        progressBarView.visibility = if (loading) View.VISIBLE else View.GONE
        errorMessageView.visibility = if (showError) View.VISIBLE else View.GONE
        btnNextView.visibility = if (showButton) View.VISIBLE else View.GONE
        // A label with empty text is hidden rather than leaving a blank row.
        val length: Int = labelView.getText().length
        labelView.visibility = if (length > 0) View.VISIBLE else View.GONE

        // With the next button shown, the plain border is used even while an error is showing.
        if (showButton) {
            findViewById<LinearLayout>(R.id.edit_text_layout).setBackgroundResource(R.drawable.edittext_border_radius_no_radius)
        } else {
            findViewById<LinearLayout>(R.id.edit_text_layout).setBackgroundResource(if (showError) R.drawable.edittext_border_radius_error else R.drawable.edittext_border_radius)
        }
        // Setting a background can also apply that drawable's padding to the view, so the
        // container's padding is reset to zero afterwards.
        findViewById<LinearLayout>(R.id.edit_text_layout).setPadding(0, 0, 0, 0)
        // Every "*" in the label is replaced by the field_required string for screen readers;
        // without fieldRequired, the label's description is left untouched.
        if (fieldRequired) {
            labelView.contentDescription =
                    labelView.getText().toString().replace("\\*".toRegex(), resources.getString(R.string.field_required))
        }
    }

    /**
     * Applies at once to the button; it does not go through the stored icon or color fields.
     */
    fun setNextButtonIcon(drawable: Drawable) {
        btnNextView.setImageDrawable(drawable)
    }

    fun setNextButtonColor(@ColorInt color: Int) {
        btnNextView.setBackgroundColor(color)
    }

    /**
     * Reads the flags as they are at call time, so it must run after the attributes are applied,
     * as init does.
     */
    open fun initListeners() {
        if (clearOption != CLEAR.NEVER) {
            imageStatusView.setOnClickListener { clear() }
            // The wrapper reads focusListener on each focus change; in init that field is still
            // null, so this wrapper is what gets installed.
            editTextView.setOnFocusChangeListener(OnFocusChangeListener { v, hasFocus ->
                if (focusListener != null) {
                    focusListener!!.onFocusChange(v, hasFocus)
                }
            })
        } else if (focusListener != null) {
            editTextView.setOnFocusChangeListener(focusListener)
        }

        if (labelStyleOption == TextStyle.NORMAL) {
            labelView.setTypeface(null, Typeface.NORMAL)
        }
        if (showPasswordToggle) {
            // The status icon's right margin is set in place to 5 pixels, not dp.
            val imageStatusViewLayoutParams: ViewGroup.LayoutParams = imageStatusView.layoutParams
            (imageStatusViewLayoutParams as ViewGroup.MarginLayoutParams).rightMargin = 5
            // Changing the transformation method re-sets the shown text, so the selection is saved
            // first and restored afterwards to keep the cursor where it was.
            passwordToggleView.setOnClickListener(OnClickListener {
                passwordToggleView.toggle()
                val selectionStart: Int = editTextView.getSelectionStart()
                val selectionEnd: Int = editTextView.getSelectionEnd()

                showPassword = !showPassword

                if (showPassword) {
                    editTextView.setTransformationMethod(null)
                } else {
                    editTextView.setTransformationMethod(PasswordTransformationMethod())
                }

                editTextView.setSelection(selectionStart, selectionEnd)
            })
            // Applies the starting mask from showPassword, which is false at init, so the text
            // starts as dots.
            if (showPassword) {
                editTextView.setTransformationMethod(null)
            } else {
                editTextView.setTransformationMethod(PasswordTransformationMethod())
            }
            // On each text change, refreshes the toggle's description from isSSN and showPassword,
            // and hides the toggle while the field is empty, e.g. it appears after the first
            // character is typed.
            val passwordToggleTextWatcher: TextWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    passwordToggleView.setContentDescription(
                            if (isSSN) context.getString(if (showPassword) R.string.coreui_hide_ssn else R.string.coreui_show_ssn) else context.getString(if (showPassword) R.string.coreui_hide_password else R.string.coreui_show_password)
                    )
                    passwordToggleView.visibility = if (s.length > 0) View.VISIBLE else View.GONE
                }

                override fun beforeTextChanged(s: CharSequence,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun afterTextChanged(s: Editable) {}
            }
            editTextView.addTextChangedListener(passwordToggleTextWatcher)
        }
    }

    /**
     * ON_ERROR clears only while an error is shown, ALWAYS clears every time, and NEVER does
     * nothing. Clearing empties the text and error, hides the status, shows the next button when
     * actionable, and redraws.
     */
    fun clear() {
        if (clearOption == CLEAR.ON_ERROR && showError) {
            editTextView.setText("")
            errorMessageView.setText("")
            showStatus = false
            showError = false
            if (actionable) {
                showButton = true
            }
            update()
        } else if (clearOption == CLEAR.ALWAYS) {
            // Setting empty text also fires the edit text's watchers, so the password toggle
            // hides.
            editTextView.setText("")
            errorMessageView.setText("")
            showStatus = false
            showError = false
            if (actionable) {
                showButton = true
            }
            update()
        }
    }

    open fun setImeOptions(imeOptions: Int) {
        editTextView.setImeOptions(imeOptions)
    }

    /**
     * The branches compare the whole value, so a combined value such as text plus multi-line plus
     * a cap flag matches none of them and only sets the input type.
     */
    open fun setInputType(inputType: Int) {
        editTextView.setInputType(inputType)
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            // Formats phone numbers as they are typed using US rules.
            editTextView.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.US.country))
        } else if (inputType == InputType.TYPE_CLASS_DATETIME) {
            // No formatter for date and time input
        } else if (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            val params: ViewGroup.LayoutParams = editTextView.getLayoutParams()
            // With no lines attribute the box gets a fixed height from coreui_height_158;
            // otherwise it wraps to the given number of lines.
            if (lines == -1) {
                params.height = resources.getDimension(R.dimen.coreui_height_158).toInt()
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                editTextView.setLines(lines)
            }
            editTextView.setLayoutParams(params)
            editTextView.setGravity(Gravity.TOP)
        }
    }

    /**
     * Appends a LengthFilter after any filters already there, e.g. one existing filter becomes two
     * with the length filter last; calling this again adds another length filter.
     */
    open fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {
            val FilterArray = editTextView.getFilters()
            val FilterList = arrayOfNulls<InputFilter>(FilterArray.size + 1)
            System.arraycopy(FilterArray, 0, FilterList, 0, FilterArray.size)
            FilterList[FilterArray.size] = InputFilter.LengthFilter(maxLength)
            editTextView.filters = FilterList
        }
    }

    open fun setMaxLines(maxLines: Int) {
        if (maxLines != -1) {
            editTextView.maxLines = maxLines
        }
    }

    open fun setOnEditorActionListener(l: TextView.OnEditorActionListener) {
        editTextView.setOnEditorActionListener(l)
    }

    open fun setOnBtnClickListener(l: OnClickListener) {
        btnNextView.setOnClickListener(l)
    }

    /**
     * Stores the listener for the forwarding wrapper and also installs it directly on the edit
     * text, replacing that wrapper; the container's own focus listener is not set.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        focusListener = l
        editTextView.setOnFocusChangeListener(focusListener)
    }
}
