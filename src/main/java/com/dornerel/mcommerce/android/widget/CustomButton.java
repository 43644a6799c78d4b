package com.dornerel.mcommerce.android.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.NewMyCartAdapterMVVM;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.viewholders.ItemCartViewHolder;

/**
 * The add-to-cart control of a product: an Add button that turns into a quantity stepper (minus,
 * the quantity, plus) once the product is in the cart. The owner (a product row or the product
 * details screen) hears the taps through CustomButtonInterface and sends the cart updates; the
 * network result comes back through the UpdateItemNWHandler this control hands out, which puts
 * the control in its final state. A layout may declare the child views itself (by their ids);
 * otherwise the control creates them.
 */
public class CustomButton extends LinearLayout {

    /**
     * What the owner of the control does when it is used.
     */
    public interface CustomButtonInterface {
        void onPlusButtonClick();

        void onMinusButtonClick();

        void nonEditableEditTextClick();

        void updateViewOnAnimationEnd();

        void updateServerFromInterface(ProductObject productObject, View view, boolean shouldAddItem,
                                       boolean shouldRemoveFromWishList, UpdateItemNWHandler updateItemNWHandler);

        String getProductId();

        void checkQuantityUpdate(boolean isUserInitiated);

        void addItemToCart(View view, UpdateItemNWHandler updateItemNWHandler);
    }

    /**
     * The result of a cart update started from this control; isAdd tells an add from a change.
     */
    public interface UpdateItemNWHandler {
        void onSuccess(boolean isAdd);

        void onError(boolean isAdd);
    }

    /**
     * The add request starts only when this animation ends.
     */
    private static final long ADD_ANIMATION_MS = 300L;

    private CustomButtonInterface customButtonInterface;
    private Button btnAdd;
    private Button btnPlus;
    private Button btnMinus;
    private EditText etQuantity;
    private TextView tvQuantity;
    private ProgressBar spinner;
    /**
     * True while the pending update removes the product. On success it picks the Add button over
     * the stepper. Every result resets it.
     */
    private boolean removing;

    private final UpdateItemNWHandler updateItemNWHandler = new UpdateItemNWHandler() {
        @Override
        public void onSuccess(boolean isAdd) {
            stopSpinner();
            // A successful removal brings back Add; any other success shows the stepper with Add
            // gone.
            if (removing) {
                showAddButtonView();
            } else {
                hideAddButtonView(View.GONE);
            }
            removing = false;
        }

        @Override
        public void onError(boolean isAdd) {
            stopSpinner();
            // Only a failed add brings back Add; a failed change leaves the stepper as it is.
            if (isAdd) {
                showAddButtonView();
            }
            removing = false;
        }
    };

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureChildren();
    }

    /**
     * Finds the child views by id, creating those the layout does not declare.
     */
    private void ensureChildren() {
        // btnAdd is set first, so a non-null btnAdd means this already ran. Every public entry
        // calls here because onFinishInflate never runs for a control built in code.
        if (btnAdd != null) return;
        Context context = getContext();
        setGravity(Gravity.CENTER_VERTICAL);
        btnAdd = findViewById(R.id.btnAdd);
        if (btnAdd == null) {
            btnAdd = new Button(context);
            btnAdd.setId(R.id.btnAdd);
            btnAdd.setText(R.string.add_to_cart);
            addView(btnAdd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        btnMinus = findViewById(R.id.btnMinus);
        if (btnMinus == null) {
            btnMinus = new Button(context);
            btnMinus.setId(R.id.btnMinus);
            btnMinus.setText("-");
            btnMinus.setContentDescription(context.getString(R.string.decrease_quantity));
            addView(btnMinus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        etQuantity = findViewById(R.id.etQuantityNotEditable);
        if (etQuantity == null) {
            etQuantity = new EditText(context);
            etQuantity.setId(R.id.etQuantityNotEditable);
            etQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            etQuantity.setGravity(Gravity.CENTER);
            // Not focusable, so a tap goes to the click listener instead of opening the keyboard;
            // showEditView makes the passed field focusable when typing is wanted.
            etQuantity.setFocusable(false);
            addView(etQuantity, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        tvQuantity = findViewById(R.id.tvQuantity);
        if (tvQuantity == null) {
            tvQuantity = new TextView(context);
            tvQuantity.setId(R.id.tvQuantity);
            tvQuantity.setGravity(Gravity.CENTER);
            addView(tvQuantity, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        btnPlus = findViewById(R.id.btnPlus);
        if (btnPlus == null) {
            btnPlus = new Button(context);
            btnPlus.setId(R.id.btnPlus);
            btnPlus.setText("+");
            btnPlus.setContentDescription(context.getString(R.string.increase_quantity));
            addView(btnPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The id may belong to a view that is not a ProgressBar; then a new spinner is created
        // instead of a failing cast.
        spinner = findViewById(R.id.image_circle_spinner) instanceof ProgressBar
                ? (ProgressBar) findViewById(R.id.image_circle_spinner) : null;
        if (spinner == null) {
            spinner = new ProgressBar(context);
            spinner.setVisibility(View.GONE);
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        btnPlus.setOnClickListener(v -> {
            if (customButtonInterface != null) customButtonInterface.onPlusButtonClick();
        });
        btnMinus.setOnClickListener(v -> {
            if (customButtonInterface != null) customButtonInterface.onMinusButtonClick();
        });
        // The field and the label share one listener.
        View.OnClickListener editClick = v -> {
            if (customButtonInterface != null) customButtonInterface.nonEditableEditTextClick();
        };
        etQuantity.setOnClickListener(editClick);
        tvQuantity.setOnClickListener(editClick);
        // The control starts in the not-in-cart state until its owner switches it.
        showAddButtonView();
    }

    public void setCustomButtonInterface(CustomButtonInterface customButtonInterface) {
        ensureChildren();
        this.customButtonInterface = customButtonInterface;
    }

    public TextView getTvQuantity() {
        ensureChildren();
        return tvQuantity;
    }

    /**
     * The product is not in the cart: only the Add button shows.
     */
    public void showAddButtonView() {
        ensureChildren();
        btnAdd.setVisibility(View.VISIBLE);
        btnMinus.setVisibility(View.GONE);
        btnPlus.setVisibility(View.GONE);
        tvQuantity.setVisibility(View.GONE);
        etQuantity.setVisibility(View.GONE);
        stopSpinner();
    }

    /**
     * The product is in the cart: the Add button takes the given visibility and the stepper with
     * the quantity label shows.
     */
    public void hideAddButtonView(int visibility) {
        ensureChildren();
        btnAdd.setVisibility(visibility);
        btnMinus.setVisibility(View.VISIBLE);
        btnPlus.setVisibility(View.VISIBLE);
        tvQuantity.setVisibility(View.VISIBLE);
        // etQuantity hides here, while showNextView shows the field it is passed, which may be
        // another EditText.
        etQuantity.setVisibility(View.GONE);
    }

    /**
     * While the customer steps the quantity, the field with the pending count shows in place of
     * the label.
     */
    public void showNextView(EditText quantityView) {
        ensureChildren();
        btnAdd.setVisibility(View.GONE);
        btnMinus.setVisibility(View.VISIBLE);
        btnPlus.setVisibility(View.VISIBLE);
        tvQuantity.setVisibility(View.GONE);
        // Only the passed field is shown; etQuantity keeps its visibility.
        if (quantityView != null) quantityView.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the customer type the quantity: the field becomes editable, takes focus and opens the
     * keyboard.
     */
    public void showEditView(EditText quantityView) {
        showNextView(quantityView);
        if (quantityView == null) return;
        quantityView.setFocusable(true);
        quantityView.setFocusableInTouchMode(true);
        quantityView.requestFocus();
        // The cursor goes to the end so typed digits follow the current quantity.
        quantityView.setSelection(quantityView.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may decline.
        if (imm != null) imm.showSoftInput(quantityView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the progress spinner in place of the Add button while an update runs.
     */
    public void rotateSpinner() {
        ensureChildren();
        // INVISIBLE, not GONE, keeps the Add button's space so the row does not shift while the
        // spinner shows.
        btnAdd.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.VISIBLE);
    }

    private void stopSpinner() {
        if (spinner != null) spinner.setVisibility(View.GONE);
    }

    /**
     * Plays the short added-to-cart animation on the tapped view, then asks the owner to add the
     * product; the result comes back through this control's update handler.
     */
    public void addItemAnimation(View view) {
        ensureChildren();
        final View target = view != null ? view : this;
        // Cancelling stops a running animation before it ends, so its end action and its add
        // request never run. Two quick taps then send one add.
        target.animate().cancel();
        target.setScaleX(0.95f);
        target.setScaleY(0.95f);
        // With no owner set, the animation plays but nothing is sent.
        target.animate().scaleX(1f).scaleY(1f).setDuration(ADD_ANIMATION_MS).withEndAction(() -> {
            if (customButtonInterface != null) {
                // This control's own handler goes with the request, so the result sets the
                // control's final state.
                customButtonInterface.addItemToCart(target, updateItemNWHandler);
                customButtonInterface.updateViewOnAnimationEnd();
            }
        }).start();
    }

    /**
     * Commits a quantity change: without a change the label comes back; with one the owner sends
     * the update (a removal when isRemove) and the control waits for the result.
     */
    public void updateItem(ProductObject product, View view, boolean isOverrideAnim, boolean isRemove,
                           boolean isUserInitiated, boolean hasChanged, EditText quantityView) {
        ensureChildren();
        if (quantityView != null) {
            // The field loses focus and the keyboard closes whether or not the quantity changed.
            quantityView.setFocusable(false);
            hideKeyboard(quantityView);
        }
        // No change: no request and no spinner; the pending field hides and the label comes back.
        if (!hasChanged) {
            if (quantityView != null) {
                quantityView.setVisibility(View.GONE);
            }
            tvQuantity.setVisibility(View.VISIBLE);
            return;
        }
        // Set before the request so the handler sees it even when the result arrives at once.
        removing = isRemove;
        spinner.setVisibility(View.VISIBLE);
        if (customButtonInterface != null) {
            // Without a view, the control itself is passed in its place.
            customButtonInterface.updateServerFromInterface(product, view != null ? view : this, isOverrideAnim, false, updateItemNWHandler);
        }
    }

    /**
     * Removes a cart line through the cart list: the line's quantity goes to zero and the list
     * sends the removal.
     */
    public void removeItem(ItemCartViewHolder holder, ProductObject item, View view, boolean isOverrideAnim,
                           boolean isUserInitiated, EditText quantityView, NewMyCartAdapterMVVM adapter) {
        ensureChildren();
        if (quantityView != null) hideKeyboard(quantityView);
        // Set before the removal so a successful result brings back the Add button.
        removing = true;
        int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 when the holder is no longer bound; nothing is removed then.
        if (position >= 0 && adapter != null) {
            holder.removeFromCart(position, null, adapter);
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
