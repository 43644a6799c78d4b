/*
 * Drives one screen for picking an order's date, time slot and delivery options, reused for
 * checkout, pre-book, edit-order and reschedule flows chosen by the fragment tag. The tag picks
 * both the repository handed to OrderInfoViewModel and the numeric mode that every later branch
 * reads, so onCreateView must finish before anything else. In onActivityCreated, launch arguments
 * seed the view model and the LiveData observers are registered. The picker callbacks then pick
 * the first date and time and pass later user choices to the view model. Address changes open
 * other pages and are picked up again in onHiddenChanged when this fragment is shown.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DatePickerAdapter
import com.dornerel.mcommerce.android.adapters.OrderInfoPickerListener
import com.dornerel.mcommerce.android.adapters.TimePickerAdapter
import com.dornerel.mcommerce.android.databinding.OrderInfoLayoutBinding
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.CheckoutRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel

/**
 * Implements OrderInfoPickerListener so both picker adapters report load and selection events back
 * here.
 */
class OrderInfoFragment : BaseFragment(), OrderInfoPickerListener {
    lateinit var binding: OrderInfoLayoutBinding
    lateinit var viewModel: OrderInfoViewModel

    /**
     * Disclaimer texts read by openDeliveryWindowInfoPage; the same instance is handed to the view
     * model factory.
     */
    private val bannerDisclaimerPreferences =
        BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
    /**
     * Set just before opening an address or drive-up page, and cleared in onHiddenChanged once the
     * fragment is visible again, so the post-change refresh runs once per trip.
     */
    private var changeAddress: Boolean = false
    /**
     * Stays true until the time picker has scrolled to the starting slot, so each reload of the
     * time list retries until that slot is found.
     */
    private var firstScrollToSelectedSlot = true
    /**
     * Store id the screen started with or last refreshed to; onHiddenChanged compares it with the
     * preference store id to detect a store switch.
     */
    private var currentStoreId: String? = null
    /**
     * Drive-up store zip code passed to the drive-up page so it can preselect the current store.
     */
    private var currentDugZipCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the framework adds the returned root to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.order_info_layout,
            container,
            false
        )
        // Unknown tags fall back to PreBookRepository, which matches the fallback to mode 2 in
        // initViews; mode 2 code casts the repository to PreBookRepository and relies on this
        // pairing.
        val repo: OrderInfoRepository = when (tag) {
            "myorderEditDateTime" -> OrderRepository()
            "checkoutOrderInfoUpdate" -> CheckoutRepository()
            "prebook" -> PreBookRepository()
            "rescheduleOrderInfoUpdate" -> PreBookRepository()
            else -> {
                PreBookRepository()
            }
        }
        // The factory is only used when no view model exists yet for this fragment, so a retained
        // instance keeps its first repository.
        viewModel = ViewModelProviders.of(
            this,
            OrderInfoViewModel.Factory(repo, bannerDisclaimerPreferences, CartRepository())
        ).get(OrderInfoViewModel::class.java)
        initViews()
        // Reads mode, which initViews has just set; the message experiences are skipped for
        // rescheduling.
        if (viewModel.mode != 4)
            fetchMessageExperience()
        return binding.root
    }

    private fun initViews() {
        // Binds the fragment and view model into the layout, then derives the flow flags from the
        // tag and arguments before any analytics call reads them.
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        val flowArg = arguments?.getString("FLOW_ARG")
        // True only for the exact FLOW_ARG value; goBack uses it to choose between rebuilding
        // checkout and popping the back stack.
        viewModel.editOrderDeeplinkFlow = flowArg == "editorderreservetime"

        // Modes: 1 = checkout, 2 = pre-book, 3 = edit order, 4 = reschedule order
        when (tag) {
            "checkoutOrderInfoUpdate" -> 1
            "prebook" -> 2
            "myorderEditDateTime" -> 3
            "rescheduleOrderInfoUpdate" -> 4
            else -> 2
        }.also { viewModel.mode = it }
        // Each picker's adapter gets the other picker and this listener, so a change in one list
        // can drive the other.
        val datePicker = binding.datePicker
        val timePicker = binding.timePicker
        datePicker.setListPickerHandler(DatePickerAdapter(timePicker, this))
        timePicker.setListPickerHandler(TimePickerAdapter(datePicker, this))
        // ORs in the underline flag so existing paint flags such as anti-aliasing are kept.
        binding.changeAddressTv.paintFlags =
            binding.changeAddressTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        trackState()
        startScreenLoadTimer()
    }

    /**
     * Sends a screen-view event whose screen name depends on mode; modes other than 1, 2 and 3
     * send nothing.
     */
    private fun trackState() {
        val dataToTrack = HashMap<DataKeys, Any>()
        val arguments = arguments
        // The cart item count is attached only if the caller put it in the arguments, and it is
        // used only for the checkout and edit screens; pre-book reports no extra data.
        if (arguments != null && arguments.containsKey(DataKeys.CART_ITEM_COUNT.toString())) {
            dataToTrack[DataKeys.CART_ITEM_COUNT] =
                arguments.getInt(
                    DataKeys.CART_ITEM_COUNT.toString()
                )
        }
        when (viewModel.mode) {
            1 -> {
                AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_ORDER_INFO, dataToTrack)
            }

            2 -> {
                AnalyticsReporter.trackState(AnalyticsScreen.PRE_BOOK)
            }

            3 -> {
                AnalyticsReporter.trackState(
                    AnalyticsScreen.ORDER_HISTORY_EDIT_DATE_TIME,
                    dataToTrack
                )
            }
        }
    }

    /**
     * Starts a load timer for the mode's screen, skipped while hidden; stopScreenLoadTimer checks
     * the same hidden flag and mode so each started timer has a matching stop.
     */
    private fun startScreenLoadTimer() {
        if (!isHidden) {
            when (viewModel.mode) {
                1 -> {
                    AnalyticsModuleHelper
                        .startScreenLoadTimer(AnalyticsScreen.CHECKOUT_ORDER_INFO)
                }

                2 -> {
                    AnalyticsModuleHelper
                        .startScreenLoadTimer(AnalyticsScreen.PRE_BOOK)
                }

                3 -> {
                    AnalyticsModuleHelper
                        .startScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY_EDIT_DATE_TIME)
                }
            }
        }
    }

    /**
     * Called from outside this class once loading is done; a timer is stopped only if the fragment
     * is visible, mirroring the start condition.
     */
    internal fun stopScreenLoadTimer() {
        if (!isHidden) {
            when (viewModel.mode) {
                1 -> {
                    AnalyticsModuleHelper
                        .stopScreenLoadTimer(AnalyticsScreen.CHECKOUT_ORDER_INFO)
                }

                2 -> {
                    AnalyticsModuleHelper
                        .stopScreenLoadTimer(AnalyticsScreen.PRE_BOOK)
                }

                3 -> {
                    AnalyticsModuleHelper
                        .stopScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY_EDIT_DATE_TIME)
                }
            }
        }
    }

    /**
     * Reports the reserve action for checkout and pre-book only; edit and reschedule report
     * nothing.
     */
    internal fun trackReserveAction() {
        // Order type 1 is delivery, otherwise drive-up pickup
        val isDelivery = viewModel.orderType == 1
        // Attached only to the checkout event; the pre-book event carries no premium flag.
        val premiumReservedSlot = viewModel.premiumSlotsAnalytics
        when (viewModel.mode) {
            1 -> {
                val actionName: AnalyticsAction =
                    if (isDelivery) AnalyticsAction.CHECKOUT_RESERVE_DELIVERY_SLOT else AnalyticsAction.CHECKOUT_RESERVE_DUG_SLOT
                AnalyticsReporter.reportAction(
                    actionName,
                    AnalyticsReporter.mapWith(DataKeys.PREMIUM_SLOT, premiumReservedSlot)
                )
            }

            2 -> {
                val actionName: AnalyticsAction =
                    if (isDelivery) AnalyticsAction.PRE_BOOK_RESERVE_DELIVERY_SLOT else AnalyticsAction.PRE_BOOK_RESERVE_DUG_SLOT
                AnalyticsReporter.reportAction(actionName)
            }
        }
    }

    /**
     * Observers are registered against the view lifecycle so they detach when the view is
     * destroyed while the fragment object may live on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.slotsLiveData.observe(viewLifecycleOwner, mSlotsObserver)
        viewModel.reservedSlotLiveData.observe(viewLifecycleOwner, mReserveObserver)
        val arguments = arguments
        // Read before the mode branch because checkout uses it to pick where store id and zip come
        // from.
        if (arguments != null && arguments.containsKey("is_from_add_address"))
            viewModel.isFromAddAddress = arguments.getBoolean("is_from_add_address")
        when (viewModel.mode) {
            1 -> {
                // In checkout, store id and zip come from the saved preferences when arriving from
                // add-address, otherwise from the checkout object itself; nothing is seeded when
                // the argument is absent.
                val checkout = arguments?.getSerializable("CHECKOUT_ARG") as Checkout?
                if (checkout != null) {
                    if (viewModel.isFromAddAddress) {
                        currentStoreId = viewModel.getPreferenceStoreId()
                        currentDugZipCode = viewModel.getDugStoreZipCode()
                    } else {
                        currentStoreId = checkout.storeId.toString()
                        currentDugZipCode = checkout.orderDeliveryInformation?.driveUpAddress?.zipCode
                    }
                    viewModel.setCheckoutDetails(checkout)
                }
            }

            // Pre-book reads the current store from the repository and the zip from delivery type
            // preferences, then lets the view model load its own details.
            2 -> {
                val repository = viewModel.repository as PreBookRepository
                currentStoreId = repository.currentStoreId
                currentDugZipCode = viewModel.repository.deliveryTypePreferences().selectedDugStoreZip
                viewModel.initPreBookDetails()
            }

            3 -> {
                // The edit argument can be either model type, and each keeps its slot id at a
                // different path; recording the starting slot and delivery type lets
                // showDialogIfChangeExists spot changes later.
                val details = arguments?.getSerializable("EDIT_ORDER_ARG")
                if (details is OrderDetails) {
                    currentStoreId = details.storeId
                    viewModel.startingSlotId = details.slotId
                    viewModel.startingDeliveryType = details.deliveryType
                    viewModel.setOrderDetails(details)
                } else if (details is EditOrder) {
                    currentStoreId = details.storeId
                    viewModel.startingSlotId = details.deliveryInfo?.slotInfo?.slotId
                    viewModel.startingDeliveryType = details.deliveryType
                    viewModel.setEditOrderDetails(details)
                }
            }

            4 -> {
                // The reschedule argument is required here: a missing one makes the non-null cast
                // throw; a null order inside it just leaves the starting values null.
                val details =
                    arguments?.getSerializable("RESCHEDULE_ORDER_ARG") as RescheduleOrderDetails
                val order = details.order
                currentStoreId = order?.storeId
                viewModel.startingSlotId = order?.deliveryInfo?.slotInfo?.slotId
                viewModel.startingDeliveryType = order?.deliveryType
                viewModel.setReScheduleOrderDetails(details)
            }
        }
        // Runs after the mode-specific details are set so the view model can use them.
        viewModel.handleAvailabilityForecast()

        // The availability forecast is only observed for delivery orders in checkout or pre-book
        // with the optimized slots feature on; the same condition gates checkHoursEnabled and
        // swapDeliveryWindow below.
        if (Features.OPTIMIZED_SLOTS && viewModel.orderType == 1 &&
            (viewModel.mode == 2 || viewModel.mode == 1)
        )
            viewModel.returnAvailabilityForecastLiveData()
                .observe(viewLifecycleOwner, availabilityLiveDataObserver)
    }

    /**
     * Requests three message experience page names in one call and binds whichever come back.
     */
    private fun fetchMessageExperience() {
        getExperiences(
            { experienceMap ->
                if (experienceMap.containsKey(
                        viewModel.msgExpPgNameForAttendUnattendDelivery
                    ) && viewModel.orderType == 1
                ) {
                    binding.msgExpAttendedUnattended.with(experienceMap[viewModel.msgExpPgNameForAttendUnattendDelivery])
                }
                if (experienceMap.containsKey(
                        viewModel.msgExpPgNameForDeliveryWindow
                    ) && viewModel.orderType == 1
                ) {
                    binding.msgExpDeliveryWindow.with(experienceMap[viewModel.msgExpPgNameForDeliveryWindow])
                }
                if (experienceMap.containsKey(
                        viewModel.msgExpPgNameForTimeSlots
                    )
                ) {
                    binding.msgExpTimeSlots.with(experienceMap[viewModel.msgExpPgNameForTimeSlots])
                }
            },
            viewModel.msgExpPgNameForAttendUnattendDelivery, viewModel.msgExpPgNameForDeliveryWindow, viewModel.msgExpPgNameForTimeSlots
        )
    }

    /**
     * Runs the initial date selection only once per view model, because selectDateFirstTime is
     * cleared at the end whatever the mode.
     */
    override fun onDatePickerLoaded() {
        if (viewModel.selectDateFirstTime) {
            val arguments = arguments
            when (viewModel.mode) {
                1 -> {
                    val checkout = arguments?.getSerializable("CHECKOUT_ARG") as Checkout?
                    val reservedSlot = checkout?.slots?.reservedSlot
                    val selectedSlotId = reservedSlot?.slotId
                    val slotStartTs = reservedSlot?.displayStartTS

                    // A reserved slot with both id and start time chooses the day from its
                    // timestamp; otherwise the preference index is used, where -1 means no known
                    // next slot and the picker is left alone.
                    if (reservedSlot != null && !selectedSlotId.isNullOrBlank() && !slotStartTs.isNullOrBlank()) {
                        val selectedSlotDayIndex = viewModel.getDayIndexFromTs(slotStartTs ?: "")
                        binding.datePicker.setSelectedIndex(selectedSlotDayIndex, true)
                    } else {
                        val nextSlotIndex = viewModel.getIndexFromPreferences()
                        if (nextSlotIndex != -1) {
                            // Updates the next delivery window before moving the picker, so the
                            // selection callback sees the updated window.
                            viewModel.updateNextDeliveryWindow()
                            binding.datePicker.setSelectedIndex(nextSlotIndex, true)
                        }
                    }
                }

                2 -> {
                    // Pre-book restores the day of a slot the user already selected, using its
                    // stored start date; without one it falls back to the next-slot index as in
                    // checkout.
                    if (viewModel.repository.deliveryTypePreferences().isDeliverySlotSelected) {
                        val timestamp = viewModel.repository.deliveryTypePreferences().startDate
                        if (timestamp != null)
                            binding.datePicker.setSelectedIndex(
                                viewModel.getDayIndexFromDate(
                                    timestamp
                                ), true
                            )
                    } else {
                        val nextSlotIndex = viewModel.getIndexFromPreferences()
                        if (nextSlotIndex != -1) {
                            viewModel.updateNextDeliveryWindow()
                            binding.datePicker.setSelectedIndex(nextSlotIndex, true)
                        }
                    }
                }

                3 -> {
                    val details = arguments?.getSerializable("EDIT_ORDER_ARG")
                    // Each edit argument type keeps its slot id and start time at different paths;
                    // a missing id or time leaves the picker at its default day.
                    when (details) {
                        is OrderDetails -> {
                            if (!details.slotId.isNullOrBlank() && !details.slotStartTS.isNullOrBlank()) {
                                val selectedSlotDayIndex =
                                    viewModel.getDayIndexFromTs(details.slotStartTS ?: "")
                                binding.datePicker.setSelectedIndex(selectedSlotDayIndex, true)
                            }
                        }

                        is EditOrder -> {
                            val selectedSlotId = details.deliveryInfo?.slotInfo?.slotId
                            val slotStartTs = details.deliveryInfo?.slotInfo?.displayStartTS

                            if (!selectedSlotId.isNullOrBlank() && !slotStartTs.isNullOrBlank()) {
                                val selectedSlotDayIndex = viewModel.getDayIndexFromTs(slotStartTs)
                                binding.datePicker.setSelectedIndex(selectedSlotDayIndex, true)
                            }
                        }
                    }
                }
                // The same argument precondition as in onActivityCreated applies; with a null
                // order nothing is selected.
                4 -> {
                    val details =
                        arguments?.getSerializable("RESCHEDULE_ORDER_ARG") as RescheduleOrderDetails
                    val order = details.order
                    if (order != null) {
                        val selectedSlotId = order.deliveryInfo?.slotInfo?.slotId
                        val slotStartTs = order.deliveryInfo?.slotInfo?.displayStartTS
                        if (!selectedSlotId.isNullOrBlank() && !slotStartTs.isNullOrBlank()) {
                            val selectedSlotDayIndex =
                                viewModel.getDayIndexFromTs(slotStartTs ?: "")
                            binding.datePicker.setSelectedIndex(selectedSlotDayIndex, true)
                        }
                    }
                }
            }
            viewModel.selectDateFirstTime = false
        }
    }

    /**
     * Called after each time list load; selectionIndex is -1 until the starting slot is found in
     * the list.
     */
    override fun onTimePickerLoaded() {
        var selectionIndex = -1
        if (firstScrollToSelectedSlot) {
            val selectedSlotId = viewModel.startingSlotId
            if (!selectedSlotId.isNullOrEmpty()) {
                // With a starting slot present, a found index scrolls to it once and clears the
                // first-scroll flag; if it is absent from this day's list, the flag stays set for
                // the next load.
                selectionIndex = viewModel.getReservedSlotIndex(selectedSlotId)
                if (selectionIndex != -1) {
                    firstScrollToSelectedSlot = false
                    binding.timePicker.setSelectedIndex(selectionIndex, false)
                } else {
                    // Every path that does not scroll to the starting slot lets the view model
                    // derive its window value from the current time item instead.
                    viewModel.setWindowValueFromTimeItem()
                }
            } else {
                viewModel.setWindowValueFromTimeItem()
            }
        } else {
            viewModel.setWindowValueFromTimeItem()
        }
    }

    /**
     * Storing the date before fetching is needed because fetchAvailableSlotsByDate reads
     * selectedDate; the new slots then reach the time picker through the slots observer.
     */
    override fun onDatePickerItemSelected(item: OrderSlotDate, index: Int) {
        viewModel.selectedDate = item
        viewModel.fetchAvailableSlotsByDate()
    }

    /**
     * Only the id is kept; onSaveBtnClicked reserves whatever slot id is held at that moment.
     */
    override fun onTimePickerItemSelected(item: OrderSlotTime) {
        viewModel.selectedSlotId = item.slotId
    }

    /**
     * Dates without an index are ignored, since the picker needs a position to update.
     */
    internal fun updateDateItem(dateObject: OrderSlotDate) {
        dateObject.index?.let { binding.datePicker.updateItemAtIndex(dateObject, it) }
    }

    /**
     * Switching order type needs confirmation: choosing the current type does nothing, and the
     * view model's orderType changes only when Continue is pressed.
     */
    fun setOrderType(deliveryType: Int) {
        val positiveButton = DialogButton(
            resources
                .getString(R.string.continue_text),
            { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                viewModel.orderType = deliveryType
            }
        )
        val negativeButton =
            DialogButton(
                resources.getString(R.string.cancel_placeholder),
                OrderInfoFragmentSetOrderTypeBtnCancelClosure
            )
        if (viewModel.orderType != deliveryType) {
            Utils.showMessageDialog(
                resources.getString(R.string.checkout_order_type_popup_title),
                resources.getString(R.string.checkout_order_type_popup_message),
                positiveButton,
                negativeButton,
                null, Gravity.CENTER
            )
        }
    }

    /**
     * Opens the redesigned or the older cart page depending on the feature flag; both get this
     * fragment as the parent they report back to.
     */
    private fun openCartPage() {
        if (Features.CART_REDESIGN) {
            val newCartFragment = CartFragment.newInstance(this)
            addFragment(
                newCartFragment,
                "checkoutshoppingcart", tag
            )
        } else {
            val plMyShoppingCartFragmentMVVM = PLMyShoppingCartFragmentMVVM()
            plMyShoppingCartFragmentMVVM.baseFragment = this
            addFragment(
                plMyShoppingCartFragmentMVVM,
                "checkoutshoppingcart", tag
            )
        }
    }

    /**
     * Type 1 maps to the upper-cased text UNATTENDED and any other value to ATTENDED; both the
     * numeric type and the text are stored on the view model.
     */
    fun setDeliveryType(button: View, deliveryType: Int) {
        viewModel.deliveryType = deliveryType
        val deliveryTypeText: String = if (deliveryType == 1) {
            "Unattended".uppercase()
        } else {
            "Attended".uppercase()
        }
        viewModel.selectedDeliveryType = deliveryTypeText
        if (Features.OPTIMIZED_SLOTS && viewModel.orderType == 1 &&
            (viewModel.mode == 2 || viewModel.mode == 1)
        ) {
            viewModel.checkHoursEnabled(deliveryType)
        }
        // The follow-up on the button runs on the button's handler 100 ms later, after this click
        // has been handled.
        button.handler.postDelayed(OrderInfoFragmentSetDeliveryTypeClosure(button), 100)
    }

    /**
     * The window value is always stored, but the optimized window swap only runs for delivery in
     * checkout or pre-book with the feature flag on.
     */
    fun setDeliveryWindow(button: View, deliveryWindow: Int) {
        viewModel.deliveryWindow = deliveryWindow
        if (Features.OPTIMIZED_SLOTS &&
            (viewModel.mode == 2 || viewModel.mode == 1) &&
            viewModel.orderType == 1
        ) {
            viewModel.swapDeliveryWindow(deliveryWindow)
        }
        button.handler.postDelayed(OrderInfoFragmentSetDeliveryWindowClosure(button), 100)
    }

    /**
     * Delivery (type 1) opens the address book and drive-up (type 2) the store picker; any other
     * type does nothing and leaves the flag unset.
     */
    fun changeAddress() {
        if (viewModel.orderType == 1) {
            changeAddress = true
            addOrEditAddress()
        } else if (viewModel.orderType == 2) {
            changeAddress = true
            openDriveUpAndGoPage()
        }
    }

    /**
     * Opens the drive-up page with the current store and zip preselected.
     */
    private fun openDriveUpAndGoPage() {
        val driveUpAndGoFragment = EditDriveUpAndGoFragment()
        driveUpAndGoFragment.withButton = true
        val bundle = Bundle()
        bundle.putInt("MODE", 2)
        // Empty strings are stored as null so the drive-up page sees no preselection instead of an
        // empty id.
        bundle.putString(
            "SELECTED_DUG_STORE_ID",
            if (currentStoreId.isNullOrEmpty()) null else currentStoreId
        )
        bundle.putString(
            "SELECTED_DUG_ZIP_CODE",
            if (currentDugZipCode.isNullOrEmpty()) null else currentDugZipCode
        )
        driveUpAndGoFragment.arguments = bundle

        addFragment(
            driveUpAndGoFragment, EditDriveUpAndGoFragment::class.java.simpleName, tag
        )
    }

    /**
     * Hybrid stores get both disclaimers separated by a blank line; the hybrid check comes first,
     * so a store flagged both hybrid and premium-only shows both texts.
     */
    fun openDeliveryWindowInfoPage() {
        val infoTitle =
            getString(R.string.order_info_delivery_window_info_title)
        val infoText: String = when {
            viewModel.hybridStore -> {
                bannerDisclaimerPreferences.checkout3PLDisclaimerMessage + "\n\n" +
                        bannerDisclaimerPreferences.checkoutPremiumDisclaimerMessage
            }

            viewModel.premiumOnly -> {
                bannerDisclaimerPreferences.checkoutPremiumDisclaimerMessage
            }

            else -> {
                bannerDisclaimerPreferences.checkout3PLDisclaimerMessage
            }
        }

        val infoFragment = InfoFragment.newInstance(infoTitle, infoText)
        replaceFragment(infoFragment, "infoBug", tag)
    }

    /**
     * Builds the trusted partner note with an info icon at its end and makes the note open the
     * delivery window info page when tapped.
     */
    private fun deliveryWindowTrusted(): SpannableString {
        val infoButton = getString(
            R.string.order_info_delivery_windows_trusted_partner
        ) + " [Info button]"

        // find and format
        val spacesToInsert = 12 + 1
        val infoPartStartIndex = infoButton.indexOf("[Info button]")
        val infoPartEndIndex = spacesToInsert + infoPartStartIndex

        // The non-null assertion expects the fragment to be attached whenever this text is built.
        val icon = ImageSpan(context!!, R.drawable.info_icon, DynamicDrawableSpan.ALIGN_BASELINE)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openDeliveryWindowInfoPage()
            }
        }
        val descriptionBuilder = SpannableString(infoButton)
        descriptionBuilder.setSpan(
            icon,
            infoPartStartIndex,
            infoPartEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The clickable span starts at 0, so tapping anywhere in the note, not just the icon,
        // opens the info page.
        descriptionBuilder.setSpan(
            clickableSpan,
            0,
            infoPartEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return descriptionBuilder
    }

    /**
     * The trusted partner note appears only for delivery orders limited to standard slots; every
     * other case shows the view model's earliest pickup note.
     */
    fun getDateTimeSubText(): SpannableString {
        return if (viewModel.orderType != 1) {
            viewModel.dugEarliestNoteText()
        } else {
            if (viewModel.standardOnly) deliveryWindowTrusted() else viewModel.dugEarliestNoteText()
        }
    }

    /**
     * Opens the expired offers page only when a selected date string exists, passing
     * selectedDate's timestamp formatted with the view model's request format.
     */
    private fun openProductsWithExpiredOffersPage() {
        if (!TextUtils.isEmpty(viewModel.getSelectedDateForExpiredOffers())) {
            val formattedDate = OrderInfoViewModel.requestFormat.format(viewModel.selectedDate?.ts)
            addFragment(
                CheckoutOfferExpiredFragment(formattedDate),
                "checkoutExpiringOffers", tag
            )
        }
    }

    /**
     * Makes only the link phrase inside the description clickable and colours it; the phrase is
     * found by indexOf, so it must appear in the description text.
     */
    fun getExpiredOffersText(): SpannableString {
        val viewMorePhrase = getString(R.string.checkout_order_info_expired_offers_link)
        val fullPhrase = getString(
            R.string.checkout_order_info_expired_offers_description
        )
        val descriptionBuilder = SpannableString(fullPhrase)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openProductsWithExpiredOffersPage()
            }
        }
        // With description "Some items expire. View more" and link "View more", the span runs from
        // 19 to 28.
        descriptionBuilder.setSpan(
            clickableSpan, fullPhrase.indexOf(viewMorePhrase),
            fullPhrase.indexOf(viewMorePhrase) + viewMorePhrase.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The link colour needs a context, so a detached fragment still gets the clickable span
        // but no colour.
        if (context != null) {
            val color =
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.standard_link_color))
            descriptionBuilder.setSpan(
                color, fullPhrase.indexOf(viewMorePhrase),
                fullPhrase.indexOf(viewMorePhrase) + viewMorePhrase.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return descriptionBuilder
    }

    /**
     * Continues only when no network error was shown, and opens a progress dialog before the
     * request.
     */
    fun onSaveBtnClicked() {
        if (!Utils.showNetworkNotAvailableError()) {
            val message = "Please wait..."
            startProgressDialog(message, context)
            // Rescheduling returns its own LiveData with the current store id, or an empty string
            // when none; other modes reserve through the view model, and the result arrives
            // through mReserveObserver registered in onActivityCreated.
            if (viewModel.mode == 4)
                viewModel.confirmReScheduleOrder(currentStoreId.orEmpty())
                    .observe(viewLifecycleOwner, OrderInfoFragmentOnSaveBtnClickedClosure(this@OrderInfoFragment))
            else
                viewModel.reserveSelectedSlot()
        }
    }

    /**
     * Hides the cart, search and scan actions on this screen and shows a custom action bar with
     * the mode's title and no close button.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val cartMenuItem = menu.findItem(R.id.menu_cart)
        cartMenuItem.isVisible = false
        val searchMenuItem = menu.findItem(R.id.menu_search)
        searchMenuItem.isVisible = false
        val scanMenuItem = menu.findItem(R.id.menu_scan)
        scanMenuItem.isVisible = false

        // The order details icon is shown only when rescheduling.
        val showOrderDetailsIcon = viewModel.mode == 4
        val pageTitle = getPageTitle()
        val props = ActionBarProperties(
            0,
            View.GONE,
            View.GONE,
            showOrderDetailsIcon,
            pageTitle
        )
        props.setCrossButtonVisible(false)
        showCustomActionBar(
            true, this, null, props
        )
    }

    /**
     * Leaves without asking when nothing changed or no slot is chosen; otherwise it asks whether
     * to keep the change.
     */
    fun showDialogIfChangeExists() {
        val isSameSlot = binding.timePicker.selected?.slotId == viewModel.startingSlotId
        // Delivery types are compared ignoring case and only when the slot matches, so a changed
        // slot always counts as a change.
        val isSameDeliveryType =
            isSameSlot && binding.timePicker.selected?.deliveryType.equals(
                viewModel.startingDeliveryType,
                ignoreCase = true
            )

        // && binds tighter than ||: with starting slot A for DELIVERY, picking A with type
        // delivery goes back at once, while picking B opens the dialog.
        if (isSameSlot && isSameDeliveryType || binding.timePicker.selected?.slotId.isNullOrEmpty()) {
            goBack()
        } else {
            val positiveButton =
                DialogButton("Yes", OrderInfoFragmentShowDialogIfChangeExistsBtnYesClosure)
            // Answering No drops the new choice and goes back.
            val negativeButton = DialogButton("No") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                goBack()
            }
            Utils.showMessageDialog(
                getDialogIfChangeExistsText(),
                null,
                positiveButton,
                negativeButton,
                null, Gravity.CENTER
            )
        }
    }

    /**
     * Checkout, edit and reschedule share the checkout wording, and pre-book or an unknown mode
     * uses the pre-book wording; each has a drive-up variant for non-delivery orders.
     */
    private fun getDialogIfChangeExistsText(): String {
        return when (viewModel.mode) {
            1, 3, 4 ->
                if (viewModel.orderType == 1) {
                    activity.getString(R.string.checkout_order_info_back_pop_up_text)
                } else {
                    activity.getString(R.string.checkout_order_info_back_pop_up_text_for_dug)
                }

            else -> {
                if (viewModel.orderType == 1) {
                    activity.getString(R.string.prebook_order_info_back_pop_up_text)
                } else {
                    activity.getString(R.string.prebook_order_info_back_pop_up_text_for_dug)
                }
            }
        }
    }

    /**
     * Mode 2 and any unknown mode fall to the pre-book title; only rescheduling has separate
     * delivery and pickup titles.
     */
    private fun getPageTitle(): String {
        return when (viewModel.mode) {
            1 -> activity.getString(R.string.checkout_order_info_title)
            3 -> activity.getString(R.string.edit_order_date_time_title)
            4 -> if (viewModel.orderType == 1) {
                activity.getString(R.string.reschedule_order_date_time_delivery_title)
            } else {
                activity.getString(R.string.reschedule_order_date_time_pickUp_title)
            }

            else -> activity.getString(R.string.prebook_order_info_title)
        }
    }

    /**
     * In the edit-order deeplink flow there is no earlier screen to return to, so checkout is
     * rebuilt from the order number and store id saved in order preferences; otherwise the back
     * stack is popped.
     */
    private fun goBack() {
        if (viewModel.editOrderDeeplinkFlow) {
            val bundle = Bundle()
            bundle.putString(
                "CHECKOUT_DETAILS_STORE_ID",
                OrderPreferences(Settings.GetSingltone().appContext).modifyOrderStoreId
            )
            bundle.putString(
                "CHECKOUT_DETAILS_ORDER_ID",
                OrderPreferences(Settings.GetSingltone().appContext).modifyOrderNumber
            )
            val checkoutNativeFragment =
                CheckoutNativeFragment().apply {
                    fromOutside = true
                    arguments = bundle
                }
            replaceFragment(
                checkoutNativeFragment,
                "checkout",
                "home"
            )
        } else {
            activity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * Expired promo codes are shown first and the screen goes back when the dialog is closed; with
     * none, it goes back at once, so both paths end in goBack.
     */
    internal fun displayExpiredPromoCodes() {
        if (viewModel.expiredPromoCodes.isNotEmpty()) {
            Utils.showMessageDialog(
                getString(R.string.popup_promo_codes_not_valid_title),
                getString(R.string.popup_promo_codes_not_valid_text, viewModel.expiredPromoCodes),
                DialogButton(
                    getString(R.string.close)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    goBack()
                },
                null,
                null,
                Gravity.START
            )
        } else {
            goBack()
        }
    }

    /**
     * Shown after a store switch; its only button leads to the cart, where items may need review
     * for the new store.
     */
    private fun displayStoreChangedPopUp(): AlertDialog {
        val positiveButton = DialogButton(
            resources.getString(R.string.order_info_change_store_pop_up_go_cart)
        ) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            openCartPage()
        }
        return Utils.showMessageDialog(
            resources.getString(R.string.order_info_change_store_pop_up_title),
            resources.getString(R.string.order_info_change_store_pop_up_content),
            positiveButton,
            null,
            null, Gravity.START
        )
    }

    /**
     * Runs when the fragment is shown again after a page added on top is closed, such as the
     * address or drive-up page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            trackState()
            if (changeAddress) {
                changeAddress = false
                // The view model refreshes first so that getPreferenceStoreId returns the store
                // chosen on the closed page.
                viewModel.updateDataAfterStoreChange()
                // The comparison must run before currentStoreId is overwritten below; a changed
                // store shows the cart popup and reloads the message experiences, except when
                // rescheduling.
                if (currentStoreId != viewModel.getPreferenceStoreId()) {
                    displayStoreChangedPopUp()
                    if (viewModel.mode != 4)
                        fetchMessageExperience()
                }
                currentStoreId = viewModel.getPreferenceStoreId()
                currentDugZipCode = viewModel.getDugStoreZipCode()
                // Slots are refetched after any address change, even if the store stayed the same.
                viewModel.fetchAvailableSlotsByDate()
            }
        }
    }

    /**
     * These observers are built when the fragment object is constructed, so they already exist
     * when onActivityCreated registers them.
     */
    private val mSlotsObserver: Observer<DataWrapper<Slots>?> =
        OrderInfoFragmentMSlotsObserverClosure(this)
    private val mReserveObserver: Observer<DataWrapper<List<Promotion>>?> =
        OrderInfoFragmentMReserveObserverClosure(this)

    private val availabilityLiveDataObserver: Observer<DataWrapper<AvailabilityForecast>> =
        OrderInfoFragmentAvailabilityLiveDataObserverClosure(this)

    /**
     * Opens the address book with a flag telling it that the order info screen opened it.
     */
    private fun addOrEditAddress() {
        val addressBookFragment = AddressBookFragment()
        val bundle = Bundle()
        bundle.putBoolean("is_from_order_info", true)
        addressBookFragment.arguments = bundle
        addFragment(addressBookFragment, "addressBook", tag)
    }

}
