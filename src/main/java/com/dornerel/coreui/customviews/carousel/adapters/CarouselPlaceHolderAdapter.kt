/*
 * Supplies a fixed number of identical placeholder rows, each inflated from one layout resource,
 * with nothing bound per position.
 */
package com.dornerel.coreui.customviews.carousel.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CarouselPlaceHolderAdapter(
    private val number: Int,
    private val placeHolderListRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(placeHolderListRes, parent, false)
        )


    /**
     * The row count comes straight from the constructor, so a value of zero shows an empty list.
     */
    override fun getItemCount(): Int = number

    /**
     * Binding does nothing, since every row shows the same static layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)

}
