/*
 * Robolectric tests for the coreui widgets. Each test builds one widget in a plain activity and
 * drives it through clicks or setter calls. It then runs the main looper so posted work settles
 * before it asserts what the widget shows or reports to its listener.
 */
package com.dornerel.coreui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.coreui.customviews.StepperView
import com.dornerel.coreui.customviews.carousel.CarouselView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.horizontalProgressStepBar.HorizontalStepProgressBar
import com.dornerel.coreui.util.setListPickerViewProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoreUiWidgetsTest {

    /**
     * A fresh activity is built and set up for every test, because JUnit makes a new instance per
     * test method; each test installs its widget as the content view.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Runs the main looper's due tasks and moves its clock forward by the given seconds, so tasks
     * posted with up to that much delay also run; with 0 it runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun stepperChangesQuantityUpToItsMaximum() {
        // Caps the stepper at a quantity of 2, so the final increase tap has nothing left to add.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxQuantity, "2").build()
        val stepper = StepperView(activity, attrs)
        activity.setContentView(stepper)
        val reported = mutableListOf<Int>()
        // Records each reported quantity and calls onApiFinished right away, before the next tap
        // arrives.
        stepper.listener = object : StepperView.StepperListener {
            override fun onQuantityUpdate(stepper: StepperView, quantity: Int) {
                reported += quantity
                stepper.onApiFinished()
            }
        }

        // Tapping the stepper itself reports 1, the first increase reports 2, and the second
        // increase is at the cap of 2 and reports nothing, so the list ends as [1, 2].
        stepper.performClick()
        idle(1)
        stepper.findViewById<View>(R.id.increaseView).performClick()
        idle(1)
        stepper.findViewById<View>(R.id.increaseView).performClick()
        idle(1)

        assertEquals(listOf(1, 2), reported)
        assertEquals(2, stepper.quantity)
        assertEquals("2 max", stepper.findViewById<TextView>(R.id.quantityView).text.toString())
    }

    @Test
    fun aFormFieldDeclaredWithItsErrorShowsTheErrorWithoutAProgressBar() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.showError, "true").build()
        val field = FormEditText(activity, attrs)
        activity.setContentView(field)
        assertEquals(View.VISIBLE, field.errorMessageView.visibility)
        assertEquals(View.GONE, field.progressBarView.visibility)
    }

    @Test
    fun listPickerPicksTheTappedItem() {
        val picker = ListPickerView<String>(activity, null)
        activity.setContentView(picker)
        var picked: String? = null
        picker.setListPickerHandler(object : ListPickerView.ListPickerHandler<String> {
            override fun onItemSelected(selectedItem: String?, index: Int) {
                picked = selectedItem
            }

            override fun getItemLayout() = android.R.layout.simple_list_item_1

            override fun onCreateViewHolder(itemView: View) = ListPickerView.ViewHolder(itemView)

            override fun bindItem(viewHolder: ListPickerView.ViewHolder, item: String, position: Int) {
                (viewHolder.itemView as TextView).text = item
            }
        })

        // Setting the items already selects the first one, so "8" is reported before any row is
        // tapped.
        picker.setListPickerViewProperties(listOf("8", "9", "10"))
        idle()
        assertEquals("8", picked)

        // Tapping the third row, position 2, reports "10" and moves selectedIndex to 2.
        picker.listView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(1)
        assertEquals("10", picked)
        assertEquals(2, picker.selectedIndex)
    }

    @Test
    fun stepBarAdvancesAndStopsAtItsLastStep() {
        val bar = HorizontalStepProgressBar(activity)
        // Values within the bar's step count are kept exactly (1 and 2.5); 7 goes past the last
        // step and is held at stepCount.
        bar.updateProgress(1f)
        assertEquals(1f, bar.currentProgress)
        bar.updateProgress(2.5f)
        assertEquals(2.5f, bar.currentProgress)
        bar.updateProgress(7f)
        assertEquals(bar.stepCount.toFloat(), bar.currentProgress)
    }

    @Test
    fun carouselListAsksForMoreWhenScrolledToItsEnd() {
        val carousels = CarouselView(activity)
        activity.setContentView(carousels)
        val pages = mutableListOf<Int>()
        carousels.setOnLoadMoreListener(object : CarouselView.OnLoadMoreListener {
            override fun onLoadMore(page: Int) {
                pages += page
            }
        })

        // Twelve finished rows: laying out the first row alone asks for no more pages, while
        // scrolling to index 11, the last row, requests page 1.
        carousels.setList(List(12) { Carousel("c$it", "Row $it", false, null, listOf("item"), Carousel.Status.DONE) })
        idle()
        assertEquals("Row 0", (carousels.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.carouselTitle)).text.toString())
        assertEquals(emptyList<Int>(), pages)

        carousels.scrollToPosition(11)
        idle()
        assertEquals(listOf(1), pages)
    }
}
