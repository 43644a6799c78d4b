/*
 * Lets the user pick an arrival time from hour, minute and AM/PM list pickers and passes the
 * choices to DugPickupViewModel. onCreateView creates the binding and the view model, hands over
 * the order from the arguments and wires the three pickers. It then calls getCurrentTime, which
 * fills the currentHour, currentMinute, currentAmPm and currentDateTime fields and seeds the hour
 * list. Later selections go through setHourMethod and setAmPmMethod, which compare against those
 * fields, enable or disable the other pickers and have the view model rebuild the minute list.
 * getSelectedTime joins currentDateTime with the three selections and parses the result with the
 * same dateTimeFormat.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.fulfillment.dugarrival.adapter.ETAPickerListener
import com.dornerel.fulfillment.dugarrival.adapter.ETATimePickerAdapter
import com.dornerel.mcommerce.android.databinding.ManualEtaSharingPageBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ManualEtaSharingFragment : BaseFragment() {

    private lateinit var mBinding: ManualEtaSharingPageBinding
    /**
     * Assigned in onCreateView, so any method that touches it must run after the view is created.
     */
    lateinit var mViewModel: DugPickupViewModel

    internal var thisFragment: ManualEtaSharingFragment? = null

    /**
     * Only the day-month-year part of the formatted time; getSelectedTime uses it as the prefix of
     * the string it parses.
     */
    internal var currentDateTime: String? = null
    internal var currentHour: Int = 0
    internal var currentMinute: Int = 0
    internal var currentAmPm: String? = null
    /**
     * The spaces and the colon in this pattern let a split on ' ' and ':' give exactly four parts:
     * date, hour, minute and marker. hh gives 12-hour values from 01 to 12, and Locale.ENGLISH
     * keeps month names and the marker the same on every device locale.
     */
    private val dateTimeFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm aa", Locale.ENGLISH)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.manual_eta_sharing_page,
            container,
            false
        )
        // Scoping the view model to this fragment keeps it across configuration changes. The !!
        // throws if Settings holds no app context.
        mViewModel = ViewModelProviders.of(
            this,
            DugPickupViewModel.Factory(
                Settings.GetSingltone().appContext,
                AEMSupportPreferences(Settings.GetSingltone().appContext!!)
            )
        ).get(DugPickupViewModel::class.java)
        val args = arguments

        // The nullable cast leaves order null when there are no arguments or no entry under the
        // key, and then setOrderDetails is skipped. A value of another type would throw
        // ClassCastException.
        val order: OrderDetails? = args?.getSerializable("order_object") as OrderDetails?
        if(order!= null){
            mViewModel.setOrderDetails(order)
        }
        initViews(mBinding)
        // Runs after initViews, so the hour list that addHrToList fills already has its picker
        // adapter attached.
        getCurrentTime()

        return mBinding.root
    }

    private fun initViews(binding: ManualEtaSharingPageBinding) {
        super.initViews(binding.root)

        // Exposes this fragment and the view model to the layout's binding expressions.
        mBinding.fragment = this
        mBinding.viewModel = mViewModel

        // Hour selections go to setHourMethod and marker selections go to setAmPmMethod. The
        // minute picker uses its own listener class.
        binding.hrPicker.setListPickerHandler(
            ETATimePickerAdapter(
                mBinding.hrPicker,
                object : ETAPickerListener {
                    override fun onTimePickerLoaded() {
                        super.onTimePickerLoaded()

                    }

                    override fun onTimePickerItemSelected(item: String) {
                        super.onTimePickerItemSelected(item)
                        setHourMethod(item)
                    }

                })
        )
        binding.amPmPicker.setListPickerHandler(
            ETATimePickerAdapter(
                mBinding.amPmPicker,
                object : ETAPickerListener {
                    override fun onTimePickerLoaded() {
                        super.onTimePickerLoaded()

                    }

                    override fun onTimePickerItemSelected(item: String) {
                        super.onTimePickerItemSelected(item)
                        setAmPmMethod(item)
                    }
                })
        )
        binding.minPicker.setListPickerHandler(
            ETATimePickerAdapter(
                mBinding.minPicker,
                ManualEtaSharingFragmentInitViewsClosure3()
            )
        )
    }

    fun getCurrentTime() {
        val cal = Calendar.getInstance()
        // Worked case: a time of 3:47 PM splits into the date, "03", "47" and "PM". toInt turns
        // "03" into 3, and 47 is passed to getNear10Minute.
        val splitTimeDate = dateTimeFormat.format(cal.time).split(' ', ':')

        currentDateTime = splitTimeDate[0]
        currentHour = splitTimeDate[1].toInt()
        currentMinute = mViewModel.getNear10Minute(splitTimeDate[2].toInt())
        currentAmPm = splitTimeDate[3]

        if (currentHour >= 8 && currentAmPm == "") {
            val tomorrow = Calendar.getInstance()
            // Adding one DAY_OF_YEAR rolls over month and year ends. Only the date part is
            // replaced here.
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)
            val splitTimeDate1 = dateTimeFormat.format(tomorrow.time).split(' ', ':')

            currentDateTime = splitTimeDate1[0]

        }
        if ((currentHour >= 8 && currentAmPm == "")
            || (currentHour < 8 && currentAmPm == "")
            || (currentHour == 12 && currentAmPm == "")
        ) {
            // Seeds the list at 8:00 before the view model builds the hour list.
            currentHour = 8
            currentMinute = 0
            currentAmPm = ""

        }
        mViewModel.addHrToList(currentHour, currentMinute, currentAmPm.toString())
    }


    /**
     * First rebuilds the minute list for the chosen hour. Hours 9 to 11 force marker index 0 and
     * hours 12 and 1 to 7 force index 1; in both cases the marker picker is locked. For hour 8,
     * the marker picker stays editable only when the seeded currentHour is also 8.
     */
    fun setHourMethod(hour: String) {
        updateMinute(hour.toInt())
        when (hour.toInt()) {
            8 -> {
                if (currentHour == 8) {
                    mBinding.amPmPicker.listView.isEnabled = true
                } else {
                    mBinding.amPmPicker.selectedIndex = 1
                    mBinding.amPmPicker.listView.isEnabled = false
                }
                if (mBinding.amPmPicker.selected == "") {
                    mBinding.minPicker.listView.isEnabled = true
                    updateMinute(hour.toInt())
                } else {
                    mBinding.minPicker.listView.isEnabled = false
                    mViewModel.updateMinuteList()
                }
            }
            in 9..11 -> {
                mBinding.amPmPicker.listView.isEnabled = false
                mBinding.minPicker.listView.isEnabled = true
                mBinding.amPmPicker.selectedIndex = 0
            }
            12, 1, 2, 3, 4, 5, 6, 7 -> {

                mBinding.amPmPicker.listView.isEnabled = false
                mBinding.minPicker.listView.isEnabled = true
                mBinding.amPmPicker.selectedIndex = 1
            }
        }
    }

    /**
     * Worked case: with a seed of 3:50, picking hour 3 passes (50, true) and picking hour 4 passes
     * (0, false).
     */
    fun updateMinute(hour: Int) {
        if (hour == currentHour) {
            mViewModel.updateMinuteList(currentMinute, true)
        } else {
            mViewModel.updateMinuteList(0, false)
        }
    }

    fun setAmPmMethod(ampm: String) {
        // The hour is compared as the picker's text, so this reacts only while the hour picker
        // shows "8".
        if (mBinding.hrPicker.selected == "8" && ampm == "") {
            mBinding.minPicker.selectedIndex = 0
            mBinding.minPicker.listView.isEnabled = false
            mViewModel.updateMinuteList()
        } else if (mBinding.hrPicker.selected == "8" && ampm == "") {
            mBinding.minPicker.selectedIndex = 0
            mBinding.minPicker.listView.isEnabled = true
            updateMinute(mBinding.hrPicker.selected.toString().toInt())
        }

    }

    /**
     * This method will be called when menu is prepared
     * @param menu
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem must find each of these items; a null result would throw here.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                context?.getString(R.string.pickup)
            )
        )

    }

    fun openEnableLocationSharingPage(){
        val fragment = DugEnableLocationSharingFragment()
        val args = Bundle()
        // Forwards the same order under the same key, so the next fragment reads it the way this
        // one does. A missing order is forwarded as null.
        args.putSerializable("order_object",this.arguments?.getSerializable("order_object"))
        fragment.arguments = args
        addFragmentWithAnimation(fragment,"LocationDisableFlow","NavFlowLManualETASharingFlow",FragmentAnimation.RIGHT)
    }

    fun onShareMyETAClick(){
        startProgressDialog("Please wait...", activity)
    }

    @Throws(ParseException::class)
    private fun getSelectedTime(): Long {

        // Builds text in dateTimeFormat's layout, such as the date part followed by "4:30 PM". The
        // result is the number of milliseconds from now to that time, negative if it has passed; a
        // time 30 minutes ahead gives 1800000. Any selection that does not match the pattern makes
        // parse throw ParseException.
        val dateString = currentDateTime + " " + mBinding.hrPicker.selected + ":" + mBinding.minPicker.selected + " " + mBinding.amPmPicker.selected
        val dateTime = dateTimeFormat.parse(dateString)
        return dateTime.getTime() - Date().getTime()
    }

    fun sendMessage() {
        // Shows a centred dialog with the generic error text and a single OK button.
        val button = DialogButton(resources.getString(R.string.ok_button),
            ManualEtaSharingFragmentSendMessageBtnOkClosure)
        Utils.showMessageDialog(null, resources.getString(R.string.glympse_generic_error_message), button, null, null, Gravity.CENTER)
    }

}
