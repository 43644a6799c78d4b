/*
 * Holds the settings a fragment passes to showCustomActionBar to describe its action bar. These
 * are title, price and checkout-button visibility as View.VISIBLE or View.GONE ints, the title
 * text, checkout enable state, back navigation and a multi-line title flag. The shorter
 * constructors delegate to the two full ones, defaulting checkout enabled and back navigation
 * shown to true. Cross-button and white-toolbar flags start false and are changed only afterwards
 * through the setters.
 */
package com.dornerel.mcommerce.android.ui;

import android.view.View;

/**
 * Action Bar Property Object for each Fragments to show
 */
public class ActionBarProperties {

	int isTitleVisible = View.GONE;  // [title visible:View.VISIBLE, title invisible:View.GONE(default)]
	/**
	 * These four flags are not constructor parameters; they are changed only through the setters
	 * below.
	 */
	boolean isCrossButtonVisible;
	boolean isRightCrossButtonVisible;
	boolean isDarkCrossButtonVisible;
	boolean isWhiteToolBar;

	int isPriceVisible = View.GONE;  // price visibility, View.GONE by default
	int checkoutButtonVisible = View.GONE;  // checkout button visibility, View.GONE by default
	boolean showMultiLineTitle = false;

	String title; // title might be "" or null

	boolean checkOutButtonState; // true - enable, false- disable

	// Visible back navigation.
	boolean backNavigation;

	// Set default visibility of each component.
	ActionBarProperties(int isTitleVisible, int isPriceVisible, int checkoutButtonVisible,
						String title, boolean checkOutButtonState, boolean backNavigation) {
		this.isTitleVisible = isTitleVisible;
		this.isPriceVisible = isPriceVisible;
		this.checkoutButtonVisible = checkoutButtonVisible;
		this.title = title;
		this.checkOutButtonState = checkOutButtonState; //true - enable, false- disable
		this.backNavigation = backNavigation;
		// isRightCrossButtonVisible is not reset here, so it keeps its Java default of false.
		isCrossButtonVisible = false;
		isDarkCrossButtonVisible = false;
		isWhiteToolBar = false;
		this.showMultiLineTitle = false;
	}

	ActionBarProperties(int isTitleVisible, int isPriceVisible, int checkoutButtonVisible,
						String title, boolean checkOutButtonState, boolean backNavigation, boolean showMultiLineTitle) {
		this.isTitleVisible = isTitleVisible;
		this.isPriceVisible = isPriceVisible;
		this.checkoutButtonVisible = checkoutButtonVisible;
		this.title = title;
		this.checkOutButtonState = checkOutButtonState; //true - enable, false- disable
		this.backNavigation = backNavigation;
		isCrossButtonVisible = false;
		isDarkCrossButtonVisible = false;
		isWhiteToolBar = false;
		this.showMultiLineTitle = showMultiLineTitle;
	}

	/**
	 * Example: new ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, "Home") gives a visible
	 * single-line title, checkout enabled and back navigation shown.
	 */
	ActionBarProperties(int isTitleVisible, int isPriceVisible, int checkoutButtonVisible, String title) {
		this(isTitleVisible, isPriceVisible, checkoutButtonVisible, title, true, true);
	}

	/**
	 * Same defaults as above but forwards showMultiLineTitle; here the boolean comes before title,
	 * the reverse of the full constructor's order.
	 */
	ActionBarProperties(int isTitleVisible, int isPriceVisible, int checkoutButtonVisible, boolean showMultiLineTitle, String title) {
		this(isTitleVisible, isPriceVisible, checkoutButtonVisible, title, true, true, showMultiLineTitle);
	}

	/**
	 * The only public constructor, so code outside this package can build an instance but cannot
	 * set the multi-line title; back navigation defaults to true.
	 */
	public ActionBarProperties(int isTitleVisible, int isPriceVisible, int checkoutButtonVisible, String title, boolean checkOutButtonState) {
		this(isTitleVisible, isPriceVisible, checkoutButtonVisible, title, checkOutButtonState, true);
	}


	/**
	 * Called after construction, e.g. setCrossButtonVisible(false) before the properties are
	 * handed to showCustomActionBar.
	 */
	void setCrossButtonVisible(boolean enable) {
		this.isCrossButtonVisible = enable;
	}

	void setRightCrossButtonVisible(boolean enable) {
		this.isRightCrossButtonVisible = enable;
	}

	void setDarkCrossButtonVisible(boolean enable) {
		this.isDarkCrossButtonVisible = enable;
	}

	void setWhiteToolBar(boolean enable) {
		this.isWhiteToolBar = enable;
	}

}
