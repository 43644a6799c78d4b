package com.dornerel.mcommerce.android.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A product's price line: the price with its unit (for example "$3.99 /lb"), the original price
 * struck through when the product is on a deal, and an optional approximate-price label (such as
 * "est.") left or right of the price. The binding adapters in ProductPriceView.kt feed it.
 */
public class ProductPriceView extends LinearLayout {

    public enum ApproxLabelPosition {
        LEFT,
        RIGHT
    }

    private final TextView approxLabel;
    private final TextView priceView;
    private final TextView originalPriceView;

    private Double price;
    private Double originalPrice;
    private String priceUnit;
    /**
     * Kept apart from the label, so the visibility survives placeApproxLabel removing and
     * re-adding it.
     */
    private int approxLabelVisibility = View.GONE;
    private ApproxLabelPosition approxLabelPosition = ApproxLabelPosition.RIGHT;

    public ProductPriceView(Context context) {
        this(context, null);
    }

    public ProductPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        approxLabel = new TextView(context);
        priceView = new TextView(context);
        originalPriceView = new TextView(context);
        // The strike-through is set once. render only changes this view's text and visibility.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        addView(priceView);
        addView(originalPriceView);
        // Called after both price views are added, so RIGHT puts the label last and LEFT puts it
        // at index 0.
        placeApproxLabel();
        render();
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
        render();
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
        render();
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        render();
    }

    public int getApproxLabelVisibility() {
        return approxLabelVisibility;
    }

    public void setApproxLabelVisibility(int visibility) {
        this.approxLabelVisibility = visibility;
        approxLabel.setVisibility(visibility);
    }

    public void setApproxLabelPosition(ApproxLabelPosition position) {
        this.approxLabelPosition = position;
        placeApproxLabel();
    }

    public void setApproxLabelText(String text) {
        approxLabel.setText(text);
    }

    private void placeApproxLabel() {
        // Removed first, so a repeated call moves the label instead of adding it twice.
        if (approxLabel.getParent() != null) removeView(approxLabel);
        if (approxLabelPosition == ApproxLabelPosition.LEFT) {
            addView(approxLabel, 0);
        } else {
            addView(approxLabel);
        }
        approxLabel.setVisibility(approxLabelVisibility);
    }

    /**
     * The original price shows only when it is above the price; a missing price shows nothing.
     */
    private void render() {
        // Always US dollars, whatever the device locale.
        NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
        if (price == null) {
            priceView.setText("");
        } else {
            // The unit is trimmed and preceded by one space, so 3.99 with " /lb " gives "$3.99
            // /lb". A blank or null unit adds nothing.
            String unit = priceUnit == null || priceUnit.trim().isEmpty() ? "" : " " + priceUnit.trim();
            priceView.setText(currency.format(price) + unit);
        }
        // An original price that is equal or lower is not a deal. For example, 3.99 against a
        // price of 3.99 shows only the price.
        boolean onDeal = price != null && originalPrice != null && originalPrice > price;
        originalPriceView.setText(onDeal ? currency.format(originalPrice) : "");
        originalPriceView.setVisibility(onDeal ? View.VISIBLE : View.GONE);
    }
}
