/*
 * Debug screen that fills ProductAdapter with fixed sample products, so each row variant can be
 * viewed at once. Some entries use the ProductModel constructor with display flags. Others build a
 * ProductObject through initiateProductObjects and convert it with ProductModel.parse as a
 * CART_ITEM. The options menu hides cart, search and scan and shows the testing title in the
 * custom action bar.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentTestingDebugBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject

class TestingFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentTestingDebugBinding>(
            inflater, R.layout.fragment_testing_debug, container, false
        )
        initViews(binding.root)
        return binding.root;
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false
        // The two 8 values equal View.GONE, the constant ShopByAisleFragment passes in the same
        // positions. The title is null if the fragment has no context.
        showCustomActionBar(true, this, null, ActionBarProperties(0, 8, 8, context?.getString(R.string.testing_title)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view just created here. The adapter takes the activity's view
        // model and product listener and gets the sample list once.
        requireView().findViewById<RecyclerView>(R.id.cart_product_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = ProductAdapter(activity.viewModel, activity.productListener, true).apply {
                setData(getProductList())
            }
        }
    }

    /**
     * The three setups exclude each other, and unavailable wins: isUnavailable and isDiscounted
     * both true give productId "20". Whatever the flags, name and isFeatured are set from
     * description and isSponsored.
     */
    private fun initiateProductObjects(
        isDiscounted: Boolean = false,
        isUnavailable: Boolean = false,
        isSponsored: Boolean = false,
        description: String? = null
    ): ProductObject {
        return ProductObject().apply {
            // Unavailable samples only set id, price and the unavailable marker; no per-unit or
            // weight fields are set.
            if (isUnavailable) {
                productId = "20"
                price = 2.00
                setUnAvailable(1)
            } else if (isDiscounted) {
                productId = "18"
                price = 5.56
                promoPrice = 80.0
                promoType = "P"
                pricePer = 1.25
                sellByWeight = "W"
                unitOfMeasure = "LB"
                displayType = 2
                maxWeight = "3"
            } else {
                productId = "19"
                price = 6.67
                pricePer = 1.25
                sellByWeight = "P"
                unitOfMeasure = "LB"
                displayType = 2
                maxWeight = "3"
            }
            // These two fields are set after the branch, so they apply to every sample.
            name = description
            isFeatured = isSponsored
        }
    }

    /**
     * The list order is the display order; a new list is built on each call. Sponsored rows use
     * showSponsored when built directly and isFeatured when parsed from a ProductObject.
     */
    private fun getProductList(): List<ProductModel> {
        return listOf(

            //Entry Products from Model Class

            ProductModel(
                id = "1",
                price = 12.0,
                priceUnit = "each",
                description =
                "Image + Stepper + Price + PricePer + Title",
                qty = 1
            ),

            //Entry Products from Cart Item Model

            ProductModel.parse(
                initiateProductObjects(
                    isDiscounted = false,
                    description = "Image + Stepper + Price + PricePer + Title (with ProductModel.parse of ProductObject)"
                ),
                viewType = ProductModel.ViewType.CART_ITEM
            ),
            ProductModel.parse(
                initiateProductObjects(
                    isDiscounted = true,
                    description = "Image + Stepper + Price + PricePer + Title (with ProductModel.parse of ProductObject)"
                ),
                viewType = ProductModel.ViewType.CART_ITEM
            ),

            //Coupon Products

            ProductModel(
                id = "2",
                price = 12.0,
                description = "Image + Stepper + Price + PricePer + Title + Loyalty Coupon Pod",
                offers = listOf(OfferObject()),
                qty = 1
            ),

            //BOGO Item

            ProductModel(
                id = "3",
                price = 12.0,
                description = "Image + Stepper + Price + PricePer + Title + BOGO",
                bogoAvailable = true,
                qty = 1
            ),

            //Item Unavailable

            ProductModel(
                id = "4",
                price = 0.0,
                description = "Image + Title + Item Unavailable",
                qty = 1
            ),
            ProductModel.parse(
                initiateProductObjects(
                    isUnavailable = true,
                    description = "Image + Title + Item Unavailable with ProductParse of ProductObject"
                ),
                viewType = ProductModel.ViewType.CART_ITEM
            ),

            //Sponsored Item

            ProductModel(
                id = "5",
                price = 12.0,
                description = "Image + Stepper + Price + PricePer + Title + Sponsored",
                showSponsored = true,
                qty = 1
            ),

            ProductModel.parse(
                initiateProductObjects(
                    isSponsored = true,
                    description = "Image + Stepper + Price + PricePer + Title + Sponsored with ProductParse of ProductObject"
                ),
                viewType = ProductModel.ViewType.CART_ITEM
            ),

            //Buy It Again Products

            ProductModel(
                id = "6",
                price = 12.0,
                description = "Image + Stepper + Price + PricePer + Title + Buy It Again",
                showBuyItAgain = true,
                qty = 1
            )
        )
    }

}
