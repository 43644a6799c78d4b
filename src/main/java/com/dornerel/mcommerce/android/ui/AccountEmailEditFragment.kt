/*
 * A screen for changing the account email address: it checks the new address and its confirmation
 * through AccountEmailViewModel and then asks the view model to save. onCreateView inflates the
 * binding and gets the view model, and initViews links both into the layout, observes
 * vm.observableEmail and stores the starting email from the arguments. handleEditEmail starts a
 * save only when both checks pass, and updateEmailObserver later either reports success to the
 * target fragment and pops the back stack, or shows the returned message as an email error. A back
 * press offers to save only when there is a valid, non-empty address that differs from the
 * starting one.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.authenticator.registration.model.RegistrationEmailNPhoneValidationResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.AccountEmailEditBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.AccountEmailViewModel

class AccountEmailEditFragment : BaseFragment(), MyAccountBase {
    /**
     * @suppress
     */
    override fun initializePresenter() {
    }

    /**
     * Sent as the "sf.action" extra in the result intent, so the target fragment can tell which
     * account change succeeded.
     */
    private val action = "account_save_email_address"
    private lateinit var binding: AccountEmailEditBinding
    private lateinit var vm: AccountEmailViewModel
    private var isValidEmail: LiveData<DataWrapper<RegistrationEmailNPhoneValidationResponse>>? = null
    /**
     * Taken from the SELECTED_EMAIL argument; onBackPressed compares it with vm.email to detect
     * unsaved edits. If the argument is missing it stays null, so any valid non-empty entry counts
     * as a change.
     */
    private var initEmail: String? = null

    companion object {
        private const val TAG: String = "AccountEmailEditFragment"
        const val SELECTED_EMAIL = "SELECTED_EMAIL"
    }

    /**
     * @suppress
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * @suppress
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.account_email_edit, container, false)

        // Scoped to this fragment, so the same view model is returned across view recreation while
        // the fragment lives.
        vm = ViewModelProviders.of(this).get(AccountEmailViewModel::class.java)

        initViews(binding)
        hideKeyboardOnScroll(activity as Context, binding.svLayout)
        return binding.root
    }

    /**
     * @suppress
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Each menu item is hidden only if the current menu contains it, because findItem returns
        // null for absent ids.
        if (menu.findItem(R.id.menu_cart) != null) {
            menu.findItem(R.id.menu_cart).isVisible = false
        }
        if (menu.findItem(R.id.menu_search) != null) {
            menu.findItem(R.id.menu_search).isVisible = false
        }
        if (menu.findItem(R.id.menu_scan) != null) {
            menu.findItem(R.id.menu_scan).isVisible = false
        }
        val actionBarProperties = ActionBarProperties(0,
                View.GONE, View.GONE,
                context?.getString(R.string.account_email_edit))
        showCustomActionBar(true, this@AccountEmailEditFragment, null, actionBarProperties)
    }

    /**
     * @suppress
     */
    fun initViews(binding: AccountEmailEditBinding) {
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = vm
        // Tied to viewLifecycleOwner so delivery stops with the view; it must be registered before
        // any save starts, because this observer is the only path that ends a save.
        vm.observableEmail.observe(viewLifecycleOwner, updateEmailObserver)
        val args = arguments
        initEmail = args?.getString(SELECTED_EMAIL)
    }

    override fun onResume() {
        super.onResume()
        // Posting to the view's handler defers focus until the view is attached, and the
        // accessibility event makes screen readers announce the email field.
        binding.editEmailAddress.handler.post {binding.editEmailAddress.requestFocus()
        binding.editEmailAddress.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)}

    }

    /**
     * @suppress
     */
    fun onEmailFocusChange(view: View?, hasFocus: Boolean) {
        // A field is validated when it loses focus, not on each keystroke.
        if (!hasFocus) {
            vm.checkEmailErrors()
        }
    }
    /**
     * @suppress
     */
    fun onConfirmEmailFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            vm.checkConfirmEmailErrors()
        }
    }

    /**
     * @suppress
     */
    fun handleEditEmail()
    {
        // The loading indicator is hidden here when validation fails, or later by
        // updateEmailObserver when the save fails; on success the screen is popped instead.
        showLoading()
        vm.checkEmailErrors()
        vm.checkConfirmEmailErrors()
        if (!vm.emailError && !vm.confirmEmailError) {
            vm.handleEditEmail()
        }
        else {
            hideLoading()
        }
    }

    override fun onBackPressed() {
        vm.checkEmailErrors()
        vm.checkConfirmEmailErrors()
        if (vm.emailError || vm.confirmEmailError || (vm.email == initEmail) || TextUtils.isEmpty(vm.email))
        {
            goBack()
            return
        }
        // "Yes" goes through handleEditEmail, so a save from the dialog is validated again and
        // finished by the same observer.
        val yesButton = DialogButton("Yes",
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                    handleEditEmail()
                })
        val noButton = DialogButton("No",
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                    goBack()
                })

        Utils.showMessageDialog(activity?.getString(R.string.account_email_edit_message),
                null, yesButton, noButton, null, 17)
    }

    /**
     * @suppress
     */
    fun goBack() {

        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes observers registered with the fragment itself, which the view lifecycle does not
        // clear.
        isValidEmail?.removeObservers(this)
        vm.observableEmail.removeObserver(updateEmailObserver)
    }

    /**
     * @suppress
     */
    private val updateEmailObserver = Observer<DataWrapper<String>> { it ->
        vm.onUpdateResponseReceived(it)
        // The view model sees every response before the status is branched on.
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            vm.postEmailUpdate()
            val intent = Intent().putExtra("sf.action", action)
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            goBack()
        } else {
            hideLoading()
            if (!TextUtils.isEmpty(it.message)) {

                // A non-empty message from a failed save is shown as an error on the email field,
                // and accessibility focus moves to that error text. A failure with an empty
                // message only hides loading.
                vm.emailError = true
                vm.emailErrorMessage = it.message
                binding.editEmailAddress.errorMessageView.handler.post {
                    binding.editEmailAddress.errorMessageView.requestFocus()
                    binding.editEmailAddress.errorMessageView.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    /**
     * @suppress
     */
    fun onEmailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        // Only the Next action is handled here. Returning true consumes it, so focus stays on an
        // invalid email; returning false lets the keyboard move on as usual.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            vm.checkEmailErrors()

            if (vm.emailError) {
                binding.editEmailAddress.errorMessageView.handler.post {
                    binding.editEmailAddress.errorMessageView.requestFocus()
                    binding.editEmailAddress.errorMessageView.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }

    /**
     * @suppress
     */
    fun onConfirmEmailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
        // Handles the confirmation field's Done action in the same way: an invalid confirmation
        // consumes the action and moves focus to its error text.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            vm.checkConfirmEmailErrors()

            if (vm.confirmEmailError) {
                binding.editConfirmEmailAddress.errorMessageView.handler.post {
                    binding.editConfirmEmailAddress.errorMessageView.requestFocus()
                    binding.editConfirmEmailAddress.errorMessageView.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
                return true
            }
        }
        return false
    }
}
