package com.dornerel.mcommerce.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Taps the drawer row that reads the title, scrolling the drawer's list down to it; fails when no row reads it. */
internal fun MainActivity.tapDrawerRow(title: Int) {
    val list = findViewById<RecyclerView>(R.id.nav_drawer_list)
    // Each position is scrolled to and the main looper run for one 16 ms frame, so the row gets
    // laid out and has a view holder; rows never laid out have none.
    val row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        list.findViewHolderForAdapterPosition(position)?.itemView
            ?.takeIf { it.findViewById<TextView>(R.id.side_bar_item_text)?.text?.toString() == getString(title) }
    } ?: throw AssertionError("no drawer row reads ${getString(title)}")
    // The click goes to the row's parent layout, not to the text view that was matched.
    row.findViewById<View>(R.id.nav_item_parent_layout).performClick()
}
