/*
 * Drives a sign-up form. onCreateView inflates a data-bound layout, rebuilds the settings from the
 * fragment arguments, creates a fragment-scoped view model and observes its email and phone
 * validation results. Focus and editor-action handlers reached from the layout run the view
 * model's field checks and post updates to each field's error view. onRegistrationClicked checks
 * the network, shows a progress dialog and observes vm.register(); on success it either runs a
 * follow-up sign-in or reports the new credentials and pops the back stack. Server error text goes
 * through formatErrorMessages, which turns a "sign in" phrase and a dashed phone number into
 * tappable links.
 */
package com.dornerel.authenticator.registration.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.android.network.utils.NetworkUtils
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthRegistrationFragmentBinding
import com.dornerel.authenticator.registration.config.RegistrationSettings
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.authenticator.util.RegistrationAnalyticsActions
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.util.CoreUIUtils

import java.util.regex.Pattern

/**
 * Built through newInstance, which keeps registrationSettings in the arguments, so a fragment the
 * system recreates reads them back; registrationCallback and registrationAnalyticsActions are the
 * ones newInstance got, or else a host that implements RegistrationActions and
 * RegistrationAnalyticsActions.
 */
class RegistrationFragment : Fragment() {

    /**
     * Shared by startProgressDialog and endProgressDialog; null means no dialog is open, and
     * endProgressDialog resets it to null so the next start builds a fresh one.
     */
    var dialog: ProgressDialog? = null
    /**
     * Set in onCreateView from the arguments; onRegistrationSuccess, onRegistrationClicked and
     * startProgressDialog read it, so none of them may run before the view is created.
     */
    private lateinit var registrationSettings: RegistrationSettings
    var backFragmentTag: String = ""
    private var phoneTextWatcher: TextWatcher? = null
    lateinit var analyticsData: List<Pair<String, String>>

    /**
     * Assigned in onCreateView; every handler below reaches its views through it, so they must
     * only run while a view exists.
     */
    lateinit var binding: AndAuthRegistrationFragmentBinding

    lateinit var firstName: FormEditText
    lateinit var lastName: FormEditText

    /**
     * Scoped to this fragment by ViewModelProviders, so field values and flags outlive a
     * configuration change while the binding is rebuilt.
     */
    internal lateinit var vm: RegistrationViewModel
    /**
     * Filled by newInstance, or in onAttach from a host activity that implements the interface;
     * while null, every callback call below is skipped.
     */
    internal var registrationCallback: RegistrationActions? = null
    internal var registrationAnalyticsActions: RegistrationAnalyticsActions? = null

    /**
     * Registered in onCreateView against vm.validatePhoneLiveData.
     */
    private val mPhoneValidateObserver: Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse>> = RegistrationFragmentMPhoneValidateObserverClosure(this)
    /**
     * Results are matched to the current address through it.id, so a late reply for an address the
     * user has since changed is dropped; for example, with vm.email now "b@x", a reply whose id is
     * "a@x" changes nothing.
     */
    private val mEmailValidateObserver = object : Observer<DataWrapper<RegistrationEmailNPhoneValidationResponse>> {
        override fun onChanged(it: DataWrapper<RegistrationEmailNPhoneValidationResponse>) {
            if (vm.email == it.id) {
                vm.validatingEmailProgress = false
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    // Only an explicit notInUse of false counts as taken; null data or a null
                    // notInUse falls to the else branch, which marks the email as validated.
                    if(it.data?.notInUse == false) {
                        vm.emailError = getString(R.string.email_already_inuse_message)
                        // The plain message is wrapped a second time so that a "sign in" phrase
                        // inside it becomes a link.
                        vm.emailError = formatErrorMessages(SpannableStringBuilder(vm.emailError))
                        vm.isEmailErrorShown = true
                        binding.regContent.tvEmailAddress.errorMessageView.apply {
                            handler.post(RegistrationFragmentMEmailValidateObserverClosure1x1x1(this))
                        }
                    } else {
                        vm.emailError = ""
                        vm.isEmailErrorShown = false
                        vm.isEmailValidated = true
                    }
                    // Set on both success branches; on failure, onNWEmailError sets it only when
                    // an error code is present.
                    vm.emailStatus = true
                } else {
                    onNWEmailError(it.errorCode, it.message)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.and_auth_registration_fragment, container, false)
        // The factory needs registrationSettings, which newInstance put in the arguments.
        registrationSettings = requireArguments().getSerializable(ARG_SETTINGS) as RegistrationSettings
        // The view model has to exist before binding.viewmodel is set, or the layout's bindings
        // have no source; context!! throws if the fragment is detached.
        vm = ViewModelProviders.of(this, RegistrationViewModel.Factory(context!!, registrationSettings)).get(RegistrationViewModel::class.java)
        binding.fragment = this
        binding.viewmodel = vm

        // set text view for terms and conditions
        binding.regContent.buttonTerms.paintFlags = binding.regContent.buttonTerms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.regContent.buttonPrivacy.paintFlags = binding.regContent.buttonPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a re-created view does not add a second copy.
        vm.validatePhoneLiveData.observe(viewLifecycleOwner, mPhoneValidateObserver)
        vm.validateEmailLiveData.observe(viewLifecycleOwner, mEmailValidateObserver)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Callbacks passed to newInstance take precedence over the host activity.
        if (context is RegistrationActions && registrationCallback == null) {
            registrationCallback = context
        }
        if (context is RegistrationAnalyticsActions && registrationAnalyticsActions == null) {
            registrationAnalyticsActions = context
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume moves focus to the root and announces the sign-up label, so screen readers
        // start at the top of the form.
        binding.root.run {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            announceForAccessibility(this@RegistrationFragment.getString(R.string.signup_button))
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // setHasOptionsMenu(true) in onCreateView makes this run, and clearing the menu hides
        // every item the host added while this screen shows.
        menu.clear()
    }

    private fun setSpaceFilter(firstName: EditText) {

        val blockSpace = object : InputFilter {
            override fun filter(cs: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int) = when {
                cs == "" -> cs
                Pattern.compile("[\\w]+").matcher(cs.toString()).find() -> cs
                else -> {
                    sendAccessibilityMessage(getString(R.string.reg1_invalid_char))
                    ""
                }
            }
        }
        firstName.filters = arrayOf(blockSpace)
    }

    /**
     * Runs only after vm.register() reports success and takes one of two paths, depending on
     * registrationSettings.autoSignIn.
     */
    private fun onRegistrationSuccess() {

        if (registrationSettings.autoSignIn) {
            // CALL Post Registration signin
            val email = vm.email
            val password = vm.password
            val credentials = UserCredentials(email, password)
            // Drops any observer left on tokenLiveData by an earlier attempt before the sign-in
            // result is observed.
            vm.tokenLiveData.removeObservers(viewLifecycleOwner)
            vm.postRegistrationSignIn(credentials).observe(viewLifecycleOwner, object : Observer<DataWrapper<OktaAccessToken>> {
                override fun onChanged(it: DataWrapper<OktaAccessToken>) {
                    // In autoSignIn mode onRegistrationClicked leaves the progress dialog open,
                    // and it is closed here on any sign-in result.
                    endProgressDialog()
                    // Success needs status SUCCESS and data that is an OktaAccessToken; any other
                    // result, null data included, is reported as a failure with the message, or ""
                    // when there is none.
                    if (it.status != null && it.status === DataWrapper.STATUS.SUCCESS && it.data != null && it.data is OktaAccessToken) {
                        registrationCallback?.onPostRegistrationSignInSuccess(it.data as OktaAccessToken, vm.email, vm.password)
                    } else {
                        registrationCallback?.onPostRegistrationSignInFail(vm.email, it.message ?: "")
                    }
                }
            })

        } else {
            // finish registration
            val intent = Intent()
            intent.putExtra(EMAIL, vm.email)
            intent.putExtra(PASSWORD, vm.password)
            // The callback runs before the back stack is popped; with no callback the fragment
            // still closes.
            registrationCallback?.onRegistrationSuccess(vm.email, vm.password)

            fragmentManager?.popBackStack()
        }
    }

    /**
     * A null message does nothing at all, with no alert and no analytics; an empty message shows
     * the default service-problem text instead.
     */
    private fun onRegistrationFailure(message: String?) {
        message?.let {
            registrationAnalyticsActions?.trackRegistrationAction(REGISTRATION4, it)
            // Scrolls the form to the top so the user sees it from the start once the alert
            // closes.
            binding.regContent.scrollMain.scrollTo(0, 0)
            // CoreUIUtils.alertDialog is one shared slot, so the old alert is dismissed before it
            // is replaced, and only one is ever open; onPause dismisses it too.
            CoreUIUtils.alertDialog?.dismiss()
            CoreUIUtils.alertDialog = AlertDialog.Builder(context!!).create()
            CoreUIUtils.alertDialog?.setTitle("Server Error")
            CoreUIUtils.alertDialog?.setMessage(if (it.isEmpty()) getString(R.string.auth_service_problem_text) else it)
            CoreUIUtils.alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE, "OK", RegistrationFragmentOnRegistrationFailureClosure1x1)
            CoreUIUtils.alertDialog?.show()
        }
    }

    fun onTermsClicked() {
        openWebPage(URL_TERMS_AND_CONDITIONS)
    }

    fun onPrivacyClicked() {
        openWebPage(URL_PRIVACY_POLICY)
    }

    /**
     * resolveActivity returns null when no installed app can open the URI, and then nothing
     * starts, so no ActivityNotFoundException is thrown; a detached fragment also does nothing.
     */
    private fun openWebPage(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        activity?.run {
            packageManager?.let { pm ->
                intent.resolveActivity(pm)?.also {
                    this@RegistrationFragment.startActivity(intent)
                }
            }
        }
    }

    // Observable handlers
    fun onRegistrationClicked() {

        // With no context, a click is ignored; without a network, the shared alert is shown and no
        // request is sent.
        context?.let { con ->
            if (!NetworkUtils.isNetworkAvailable(con)) {
                CoreUIUtils.alertDialog?.dismiss()
                CoreUIUtils.alertDialog = AlertDialog.Builder(context!!).create()
                CoreUIUtils.alertDialog?.setTitle(getString(R.string.auth_network_problem))
                CoreUIUtils.alertDialog?.setMessage(getString(R.string.auth_no_internet_connection))
                CoreUIUtils.alertDialog?.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok), RegistrationFragmentOnRegistrationClickedClosure1x1)
                CoreUIUtils.alertDialog?.show()
                return
            }
            // The dialog stays up until endProgressDialog runs from one of the result paths below.
            startProgressDialog("Please wait....", context)

            // The result is observed with the fragment itself as the owner, not
            // viewLifecycleOwner.
            vm.register().observe(this, object : Observer<DataWrapper<NetworkErrorWrapper>> {
                override fun onChanged(it: DataWrapper<NetworkErrorWrapper>) {
                    it?.let {
                        // Without autoSignIn the request is finished, so the dialog closes here;
                        // with it, the dialog stays open through the sign-in in
                        // onRegistrationSuccess.
                        if (!registrationSettings.autoSignIn) {
                            endProgressDialog()
                        }
                        // Either condition alone means failure; for example, status SUCCESS that
                        // carries errorCode "X" still goes to onRegistrationFailure.
                        if (it.errorCode != null || it.status === DataWrapper.STATUS.FAILED) {
                            Log.d(TAG, "registration failed with error" + it.message)
                            onRegistrationFailure(it.message)
                            endProgressDialog()
                        } else {
                            Log.d(TAG, "registration success")
                            onRegistrationSuccess()
                        }
                    } ?: Log.d(TAG, "registration failed")
                }
            })
        }
    }

    // first name focus listener and action handler
    fun onFirstNameFocusChange(view: View, hasFocus: Boolean) {
        Log.v(TAG, "First name onFocusChange() hasFocus? $hasFocus")
        // Nothing runs on gaining focus; on losing it, an error view is refreshed only when the
        // view model has already flagged an error.
        if (!hasFocus) {
            if (vm.isFirstNameErrorShown) {
                binding.regContent.tvFirstName.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnFirstNameFocusChangeClosure1x1(this))
                }
            }
        }
    }


    /**
     * Returning true consumes the Next action, so focus stays on a field that has an error; false
     * lets the keyboard move to the next field.
     */
    fun onFirstNameEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when {
        actionId == EditorInfo.IME_ACTION_NEXT -> {
            // The check runs first so the flag reflects the text now in the field rather than an
            // older state.
            vm.checkFirstNameErrors()
            if (vm.isFirstNameErrorShown) {
                binding.regContent.tvFirstName.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnFirstNameEditorActionClosure1x1(this))
                }
                true
            } else false
        }
        else -> false
    }

    // last name focus listener and action handler
    fun onLastNameFocusChange(view: View, hasFocus: Boolean) {
        Log.v(TAG, "Last name onFocusChange() hasFocus? $hasFocus")
        if (!hasFocus) {
            if (vm.isLastNameErrorShown) {
                binding.regContent.tvLastName.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnLastNameFocusChangeClosure1x1(this))
                }
            }
        }
    }

    fun onLastNameEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when {
        actionId == EditorInfo.IME_ACTION_NEXT -> {
            if (vm.isLastNameErrorShown) {
                binding.regContent.tvLastName.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnLastNameEditorActionClosure1x1(this))
                }
                true
            } else false
        }
        else -> false
    }

    // Email focus listener and action handler
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        Log.v(TAG, "Email onFocusChange() hasFocus? $hasFocus")
        if (!hasFocus) {
            // Only local checks run on focus loss; the server's verdict arrives later through
            // mEmailValidateObserver.
            vm.checkLocalEmailErrors()
            if (vm.isEmailErrorShown) {
                binding.regContent.tvEmailAddress.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnEmailFocusChangeClosure1x1(this))
                }
            } else {
                vm.isEmailErrorShown = false
            }
        }
    }

    /**
     * With a null errorCode the message text is left as it was and only the shown flag and the
     * analytics call take effect. The four codes listed get the local already-registered text with
     * a sign-in link; any other code shows the server message, or a fixed fallback when that is
     * null.
     */
    private fun onNWEmailError(errorCode: String?, errorMessage: String?) {
        Log.v(TAG, "Email validation failed with $errorCode")
        errorCode?.run {
            when (this) {
                "RSS01021E", "RSS01022E", "OSEC0016E", "OSEC0023E" -> {
                    vm.emailError = formatErrorMessages(SpannableStringBuilder(getString(R.string.email_already_registered)))
                }
                else -> {
                    vm.emailError = if (errorMessage != null) errorMessage else "Email address was not valid."
                }
            }

            vm.isEmailErrorShown = true
            vm.emailStatus = true
        }

        vm.isEmailErrorShown = true

        // Analytics - email validation error
        registrationAnalyticsActions?.trackRegistrationAction(REGISTRATION2, vm.emailError.toString())

        if (vm.isEmailErrorShown) {


            binding.regContent.tvEmailAddress.errorMessageView.apply {
                handler.post(RegistrationFragmentOnNWEmailErrorClosure2x1(this))

                // make error text a hyper link
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }


    /**
     * Changes ss in place and returns that same builder, spanning only the first match of each
     * pattern. It also switches both error views to LinkMovementMethod. "sign in", "signin" and
     * "Sign Into" match without regard to case, but "sign  in" with two spaces does not, because [
     * ]? allows one space at most. The phone pattern uses en dashes, so digits joined by ASCII
     * hyphens get no link.
     */
    fun formatErrorMessages(ss: SpannableStringBuilder): SpannableStringBuilder {
        val str = ss.toString()
        val pattern = Pattern.compile("sign[ ]?(into|in)", Pattern.CASE_INSENSITIVE)
        val patternPhone = Pattern.compile("\\d–\\d{1,3}–\\d{1,3}–\\d{1,4}")

        binding.regContent.tvPhoneNumOrCC.errorMessageView.movementMethod = LinkMovementMethod.getInstance()
        binding.regContent.tvEmailAddress.errorMessageView.movementMethod = LinkMovementMethod.getInstance()

        var matcher = pattern.matcher(str)

        /****  handle click on sign in link ****/
        var clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping the sign-in link tells the host first and then closes this screen.
                registrationCallback?.onRegistrationErrorSignInClicked()
                fragmentManager?.popBackStack()
            }
        }
        if (matcher.find()) {
            ss.setSpan(clickSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // context!! throws if the fragment is detached while a message is being formatted.
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.safeway_standard_red_2)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /***** handle click on phone number ****/
        matcher = patternPhone.matcher(str)
        clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val callIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; if no app can handle it, nothing happens.
                callIntent.data = Uri.parse(getString(R.string.contact_number))
                activity?.run {
                    packageManager?.let { pm ->
                        callIntent.resolveActivity(pm)?.also {
                            this@RegistrationFragment.startActivity(callIntent)
                        }
                    }
                }
            }
        }
        if (matcher.find()) {
            ss.setSpan(clickSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.safeway_standard_red_2)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ss
    }


    // Password focus listener and action handler
    fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        Log.v(TAG, "Password onFocusChange() hasFocus? $hasFocus")
        if (!hasFocus) {
            vm.checkPasswordErrors()
            if (vm.isPasswordErrorShown) {
                binding.regContent.tvPassword.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnPasswordFocusChangeClosure1x1(this))
                }
            } else {
                vm.isPasswordErrorShown = false
            }
        }
    }

    fun onPasswordEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = when {
        actionId == EditorInfo.IME_ACTION_NEXT -> {
            // first check for errors if error is displayed, ignore
            vm.checkPasswordErrors()
            if (vm.isPasswordErrorShown) {
                binding.regContent.tvPassword.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnPasswordEditorActionClosure1x1(this))
                }
                true
            } else false
        }
        else -> false
    }

    fun onPhoneFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (vm.isPhoneErrorShown) {
                binding.regContent.tvPassword.errorMessageView.apply {
                    handler.post(RegistrationFragmentOnPhoneFocusChangeClosure1x1(this))
                }
            }
        }
    }

    /**
     * Rewrites vm.phone in place with US formatting rules, so the bound field shows the formatted
     * form.
     */
    fun formatValidPhoneNumber() {
        vm.phone = PhoneNumberUtils.formatNumber(vm.phone, "US")
    }

    private fun unformatPhoneNumber() {

        if (vm.phone.length > 0) {
            vm.phone = getUnformattedPhoneNumber(vm.phone)
        }
    }

    /**
     * Hides the soft keyboard for the window that holds view; flag 0 forces no extra hide
     * behaviour.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }


    private fun onNWPhoneError(errorCode: String?, errorMessage: String?) {

        val spannableErrorMessage: SpannableStringBuilder =
                when (errorCode) {
                    // A null code or an unknown code shows the server message, while the codes
                    // listed map to local strings; two of them share the already-registered text.
                    null -> SpannableStringBuilder(errorMessage)
                    "RSS01000E" -> SpannableStringBuilder(getString(R.string.error_rss01000e))
                    "RSS01010E" -> SpannableStringBuilder(getString(R.string.error_rss01010e))
                    "RSS01031E" -> SpannableStringBuilder(getString(R.string.error_rss01031e))
                    "RSS01032E" -> SpannableStringBuilder(getString(R.string.phone_already_registered))
                    "RSS01033E" -> SpannableStringBuilder(getString(R.string.error_rss01033e))
                    "RSS01103E" -> SpannableStringBuilder(getString(R.string.phone_already_registered))
                    "RSS01106E" -> SpannableStringBuilder(getString(R.string.error_rss01106e))
                    else -> SpannableStringBuilder(errorMessage)
                }

        // Run through formatErrorMessages so that a sign-in phrase or a phone number in the text
        // becomes tappable.
        vm.phoneError = formatErrorMessages(spannableErrorMessage)
        vm.isPhoneErrorShown = true

        // Analytics - phone validation error
        registrationAnalyticsActions?.trackRegistrationAction(REGISTRATION2, vm.phoneError.toString())

        if (vm.isPhoneErrorShown) {
            binding.regContent.tvPhoneNumOrCC.errorMessageView.apply {
                handler.post(RegistrationFragmentOnNWPhoneErrorClosure1x1(this))

                // make the link click able
                isClickable = true
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    // start and end progress dialogs
    fun startProgressDialog(str: String, context: Context?) {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.setMessage(str)
                }
            } else {
                dialog = ProgressDialog.show(context, "", str, true)
                dialog!!.setCancelable(true)
                dialog!!.setCanceledOnTouchOutside(false)
                dialog!!.setOnDismissListener(RegistrationFragmentStartProgressDialogClosure2x1)
            }
            if (registrationSettings.loggingEnabled) {
                Log.i(TAG, "----->>--inside start dialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The field is cleared even when the dialog was already hidden or dismiss threw, so a later
     * startProgressDialog always builds a new dialog.
     */
    fun endProgressDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                try {
                    dialog?.dismiss()
                } catch (e: Exception) {
                    // ignore
                }

            }

            dialog = null
        }
    }

    private fun getUnformattedPhoneNumber(str: String): String {
        var str = str
        str = str.replace("-", "")
        str = str.replace("(", "")
        str = str.replace(")", "")
        str = str.replace(" ", "")
        return str
    }

    private fun isAccessibilityEnabled() =
            (activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).run {
                isEnabled && isTouchExplorationEnabled
            }

    private fun sendAccessibilityMessage(message: String) {
        (activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).apply {
            if (isEnabled) {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.packageName = activity?.packageName
                event.text.add(message)
                sendAccessibilityEvent(event)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the shared alert so it does not stay on screen over whatever comes next.
        CoreUIUtils.alertDialog?.dismiss()
    }

    companion object {
        const val EMAIL = "email"
        const val PASSWORD = "password"

        const val TAG = "RegistrationFragment"

        /**
         * Opened through openWebPage by onTermsClicked and onPrivacyClicked.
         */
        const val URL_TERMS_AND_CONDITIONS = "https://www.grocer.example/about-us/our-policies/terms-of-use.html"
        const val URL_PRIVACY_POLICY = "https://www.grocer.example/about-us/our-policies/privacy-policy.html"

        /**
         * Analytics action keys: REGISTRATION2 marks email and phone validation errors, and
         * REGISTRATION4 marks failed registrations.
         */
        const val REGISTRATION2 = "REGISTRATION2"
        const val REGISTRATION4 = "REGISTRATION4"
        /**
         * Bundle key under which newInstance stores the settings and onCreateView reads them back.
         */
        private const val ARG_SETTINGS = "ARG_SETTINGS"

        //param come from
        @JvmStatic
        fun newInstance(comeFrom: String, regSettings: RegistrationSettings, callback: RegistrationActions, analyticsActions: RegistrationAnalyticsActions): RegistrationFragment {
            val fragment = RegistrationFragment()
            fragment.arguments = Bundle().apply { putSerializable(ARG_SETTINGS, regSettings) }
            fragment.registrationCallback = callback
            fragment.registrationAnalyticsActions = analyticsActions
            return fragment
        }

    }


}
