/*
 * Edits a store phone number that is typed twice, validates both fields and saves through
 * EditStorePhoneNumberViewModel. onCreateView builds the binding and view model and fills both
 * fields from the STORE_PHONE_NUMBER argument. The layout calls the editor-action and focus
 * handlers, which run the view model's checks and focus any error. updatePhoneNumber validates,
 * shows a progress dialog, starts the save and observes its result. The observer field then either
 * reports back and navigates away or shows an inline error.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentEditStorePhoneNumberBinding
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel

class EditStorePhoneNumberFragment : BaseFragment(), MyAccountBase {

    internal lateinit var binding: FragmentEditStorePhoneNumberBinding
    internal lateinit var viewModel: EditStorePhoneNumberViewModel
    /**
     * Holds the number passed in the arguments, which onBackPressed uses to detect edits. It stays
     * null when no argument was given.
     */
    private var initPhoneNumber: String? = ""
    /**
     * Sent to the target fragment under the "sf.action" extra on a successful save.
     */
    internal val action = "account_save_instore_phone"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_store_phone_number, container, false) as FragmentEditStorePhoneNumberBinding
        viewModel = ViewModelProviders.of(this).get(EditStorePhoneNumberViewModel::class.java)
        initViews(binding)
        hideKeyboardOnScroll(activity, binding.svLayout)
        return binding.root
    }

    override fun initializePresenter() {

    }

    private fun initViews(binding: FragmentEditStorePhoneNumberBinding) {

        super.initViews(binding.root)
        binding.viewModel = viewModel
        binding.fragment = this
        initPhoneNumber = arguments?.getString(STORE_PHONE_NUMBER)
        viewModel.phoneNumber = initPhoneNumber
        // The confirm field falls back to an empty string when no number was passed, while
        // phoneNumber keeps the null.
        viewModel.confirmPhoneNumber = initPhoneNumber ?: ""
    }

    fun updatePhoneNumber() {
        // Both checks run unconditionally, so each field gets its own error state before
        // errorExist is consulted.
        checkPhoneNumber()
        checkConfirmPhoneNumber()
        if (!viewModel.errorExist()) {
            startProgressDialog(getString(R.string.please_wait), getActivity())
            // Observer is attached only when none is present (first call or a recreated view),
            // avoiding a second observer on later saves.
            val prevUpdatePhoneNumberCallNull = viewModel.updatePhoneNumberObservable?.hasObservers() != true
            viewModel.updatePhoneNumber()
            if (prevUpdatePhoneNumberCallNull) {
                // The observer is tied to viewLifecycleOwner, so it stops receiving results once
                // the view is destroyed.
                viewModel.updatePhoneNumberObservable?.observe(viewLifecycleOwner, updatePhoneNumberObserver)
            }
        }
    }

    /**
     * Unlike the contact-screen observer, this one notifies the target fragment on every success,
     * with no checkout or modify-order condition.
     */
    private val updatePhoneNumberObserver = Observer<DataWrapper<*>> { dataWrapper ->
        endProgressDialog()
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            if (targetFragment != null) {
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                        Intent().putExtra("sf.action", action))
            }
            goBack()
        } else {
            // A failure without a message only closes the dialog, and the user stays on the
            // screen.
            if (!TextUtils.isEmpty(dataWrapper.message)) {
                viewModel.phoneError = true
                viewModel.phoneNumberErrorMessage = dataWrapper.message
                binding.phoneEditText.errorMessageView.handler.post {
                    binding.phoneEditText.errorMessageView.requestFocus()
                    binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    override fun onBackPressed() {

        val phoneNumber = StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.phoneNumber)
        // The save prompt appears only when the processed input differs from initPhoneNumber, an
        // initial number existed and no field error exists. Otherwise back navigates at once,
        // discarding any invalid edit.
        if (phoneNumber != initPhoneNumber && !TextUtils.isEmpty(initPhoneNumber) && !viewModel.errorExist()) {
            // Yes saves through updatePhoneNumber, and navigation then happens only when the
            // observer sees success. No drops the change and pops back.
            val button = DialogButton("Yes", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                updatePhoneNumber()
            })
            val noButton = DialogButton("No", DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                goBack()
            })
            Utils.showMessageDialog(activity.getString(R.string.account_store_phone_number_text_cancel_message), null, button, noButton, null, Gravity.CENTER)
        } else {
            goBack()
        }
    }

    /**
     * Pops the activity's fragment back stack. It runs after a successful save, on discard and
     * when there is nothing to save.
     */
    internal fun goBack() {
        activity
                .supportFragmentManager.popBackStack()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the cart, search and scan items for this screen before showing the custom action
        // bar with the page title.
        var cartItem = menu.findItem(R.id.menu_cart)
        cartItem?.isVisible = false
        cartItem = menu.findItem(R.id.menu_search)
        cartItem?.isVisible = false
        cartItem = menu.findItem(R.id.menu_scan)
        cartItem?.isVisible = false
        val properties = ActionBarProperties(View.VISIBLE, View.GONE, View.GONE,
                context?.getString(R.string.account_store_phone_number_text_page_title))
        showCustomActionBar(true, this, null, properties)
    }

    override fun onResume() {
        super.onResume()
        // Posted so that focus and the focused accessibility event reach the header title on a
        // later queue pass after resuming.
        binding.headerTitleText.handler.post {
            binding.headerTitleText.requestFocus()
            binding.headerTitleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Returns true only for IME Next when the phone field has an error, which marks the action as
     * handled. Any other action returns false.
     */
    fun onPhoneEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handler = false
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            handler = checkPhoneNumber()
        }
        return handler
    }

    fun onPhoneFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            checkPhoneNumber()
        }
    }

    /**
     * Runs the view model's phone validation and returns whether it set phoneError. When it did,
     * focus is posted to the error view so the error is announced.
     */
    private fun checkPhoneNumber(): Boolean {
        viewModel.checkForPhoneNumberError()
        if (viewModel.phoneError) {
            binding.phoneEditText.errorMessageView.handler.post {
                binding.phoneEditText.errorMessageView.requestFocus()
                binding.phoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            return true
        }
        return false
    }

    /**
     * Same as onPhoneEditorAction but for the Done action and the confirm field.
     */
    fun onConfirmPhoneEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handler = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handler = checkConfirmPhoneNumber()
        }
        return handler
    }

    fun onConfirmPhoneFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            checkConfirmPhoneNumber()
        }
    }

    private fun checkConfirmPhoneNumber(): Boolean {
        viewModel.checkForConfirmPhoneNumberError()
        if (viewModel.confirmPhoneError) {
            binding.confirmPhoneEditText.errorMessageView.handler.post {
                binding.confirmPhoneEditText.errorMessageView.requestFocus()
                binding.confirmPhoneEditText.errorMessageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer when the view is torn down. A later updatePhoneNumber then finds no
        // observers and attaches it to the new view lifecycle.
        if (viewModel.updatePhoneNumberObservable != null
                && viewModel.updatePhoneNumberObservable!!.hasObservers()) {
            viewModel.updatePhoneNumberObservable?.removeObserver(updatePhoneNumberObserver)
        }
    }

    companion object {
        /**
         * Argument key read in initViews for the starting number.
         */
        const val STORE_PHONE_NUMBER = "STORE_PHONE_NUMBER"
        private val TAG = EditStorePhoneNumberFragment::class.java.simpleName
    }
}
