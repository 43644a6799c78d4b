/*
 * Bundles Android views, a product and address data into one holder whose public fields are read
 * and written directly. Each constructor fills only one subset of fields and leaves the rest null,
 * false or 0, so code using an instance must know which constructor built it before relying on a
 * field.
 */
package com.dornerel.mcommerce.android.model;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TagObject {
	private boolean showHide;
	/**
	 * Both floats start at 0, and only the nine-argument constructor assigns them, from its
	 * quantityPerOunce and oldQuantityPerOunce parameters.
	 */
	public float oldQuantityPerOunce = 0;
	public float quantityPerOunce = 0;

	private TextView productPricePerOunce;
	private String branchAddress;
	private String productId;
	private String status;

	/**
	 * @param showHide
	 *            the showHide to set
	 */
	public void setShowHide(boolean showHide) {
		this.showHide = showHide;
	}

	public ProductObject po;
	public int addressId;
	public int position;
	public String fullAddress;

	public View btnShowHide;
	public View requestLayout;

	public Button btnInfo;
	public Button btnPshopper;
	public Button btnCancel;
	public Button btnAdd;
	public ImageView imageView;
	public EditText etQuantity;
	public EditText etUserInput;
	public ProgressBar progress;
	public TextView productStatus;
	public TextView viewOtherItems;
	/**
	 * No constructor sets qty, so it stays 0 until written through the public field.
	 */
	public int qty;

	public Button btnSameBrand;
	public Button btnSameSize;
	public Button btnNoSubstitution;
	private Button btnSave;

	/**
	 * Stores the ids, position and both address strings; the branchAdress parameter goes into the
	 * private branchAddress field.
	 */
	public TagObject(int addressId, int position, String branchAdress,
			String fullAddress) {
		this.addressId = addressId;
		this.position = position;
		this.fullAddress = fullAddress;
		this.branchAddress = branchAdress;
	}

	public TagObject(Button btnInfo, View btnShowHide, Button btnPshopper,
			Button btnCancel, View requestLayout) {
		this.btnInfo = btnInfo;
		this.btnShowHide = btnShowHide;
		this.btnPshopper = btnPshopper;
		this.btnCancel = btnCancel;
		this.requestLayout = requestLayout;
	}

	/**
	 * Keeps the quantity field, price label, status label, add button, image and progress bar,
	 * together with the product and both the old and new per-ounce quantities.
	 */
	public TagObject(EditText etQuantity, TextView productPricePerOunce,
			float quantityPerOunce, ProductObject po, TextView productStatus,
			Button btnAdd, ImageView imageView, ProgressBar progress,
			float oldQuantityPerOunce) {
		this.etQuantity = etQuantity;
		this.productPricePerOunce = productPricePerOunce;
		this.quantityPerOunce = quantityPerOunce;
		this.po = po;
		this.oldQuantityPerOunce = oldQuantityPerOunce;
		this.btnAdd = btnAdd;
		this.imageView = imageView;
		this.progress = progress;
		this.productStatus = productStatus;
	}

	public TagObject(ProductObject po, View btnShowHide, View requestLayout) {
		this.po = po;
		this.btnShowHide = btnShowHide;
		this.requestLayout = requestLayout;

	}

	public TagObject(ProductObject po, View btnShowHide, View requestLayout,
			EditText etUserInput) {
		this.po = po;
		this.btnShowHide = btnShowHide;
		this.requestLayout = requestLayout;
		this.etUserInput = etUserInput;

	}

	/**
	 * Stores the product, the input field and four buttons; btnSave stays private while the other
	 * three buttons are public.
	 */
	public TagObject(ProductObject po, EditText etUserInput, Button btnSameBrand, Button btnSameSize,
			Button btnNoSubstitution, Button btnSave) {
		this.po = po;
		this.etUserInput = etUserInput;
		this.btnSameBrand = btnSameBrand;
		this.btnSameSize = btnSameSize;
		this.btnNoSubstitution = btnNoSubstitution;
		this.btnSave = btnSave;
	}
	
	/**
	 * Sets only the private productId and status, so every view reference stays null.
	 */
	public TagObject(String productId, String status){
		this.productId = productId;
		this.status = status;
	}

}
