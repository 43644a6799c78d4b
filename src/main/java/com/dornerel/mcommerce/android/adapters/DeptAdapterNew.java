/*
 * Shows a shop-by-aisle list as one RecyclerView over a flat list of CustomAisleObject rows:
 * header rows carry two top-level aisles side by side, item rows carry one child aisle. Tapping an
 * aisle with products hands it to the parent fragment's launchProductView. Tapping one without
 * products either queries its child aisles from AisleDBManager and splices them in below the row,
 * or removes them again. Expansion state lives in each AisleObject's categoryExpanded flag, the
 * header cells' boolean tags and the prevAisleId and prevAisleIdChild fields, which must stay in
 * step. Each tap also reports a SHOP_BY_AISLE analytics state.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.AisleDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.model.AisleObject;
import com.dornerel.mcommerce.android.model.CustomAisleObject;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Row types come from each CustomAisleObject's item type through getItemViewType; view type 4 is a
 * bottom spacer with no bound data.
 */
public class DeptAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows hold two side-by-side top-level aisles; TYPE_ITEM and TYPE_ITEM_3 rows both hold
     * one child aisle in column one and differ only in the layout inflated for them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    static final int TYPE_ITEM_3 = 3;
    private final Context context;
    /**
     * Stored through setCategoryExpanded and compared in binding and click handlers: SHOW_DATA
     * marks an aisle whose children are currently in the list, HIDE_DATA one that is collapsed.
     */
    static final Integer SHOW_DATA = 1;
    static final Integer HIDE_DATA = 0;
    /**
     * Id of the top-level aisle last expanded from a header cell; expanding a different one
     * removes this one's child rows.
     */
    String prevAisleId;
    /**
     * Id of the child aisle last expanded from an item row; used to collapse that branch when
     * another aisle opens.
     */
    String prevAisleIdChild;
    /**
     * Child aisles are fetched by name descending; addItems inserts each at the same index, which
     * turns them back to ascending order on screen.
     */
    static final String ORDER_BY = EcommDBConstants.INSTANCE.getCOLUMN_NAME_NAME() + " DESC";

    /**
     * Analytics path labels: adobeSub2 holds the tapped top-level aisle's name and adobeSub3 the
     * first child aisle tapped under it; every header tap resets all three.
     */
    private String adobeSub2 = "";
    private String adobeSub3 = "";
    private String adobeSub4 = "";
    /**
     * True while a header cell is expanded; binding then dims every header row to 0.4 alpha, and
     * expanded cells are raised back to full alpha.
     */
    private boolean isSelected = false;
    private BaseFragment parent;

    /**
     * Rows are stored as Object and cast to CustomAisleObject on every read, so any other element
     * type fails with a ClassCastException.
     */
    private ArrayList<Object> customAisleObjects = new ArrayList<>();

    /**
     * Holder for a single-aisle row whose name cell reports analytics with the three-level path
     * and opens the product view when the aisle has products; it never expands.
     */
    class Child1ViewHolder extends RecyclerView.ViewHolder {
        TextView childDept;

        public Child1ViewHolder(View childView) {
            super(childView);
            childDept = (TextView) childView.findViewById(R.id.childDeptName);
            InstrumentationCallbacks.setOnClickListenerCalled(childDept, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so the aisle looked up matches the
                    // row's current place after inserts and removals above it.
                    AisleObject ao = (AisleObject) ((CustomAisleObject) customAisleObjects
                            .get(getAdapterPosition())).getColumnOneAO();
                    if (ao != null) {
                        HashMap<DataKeys, Object> map = new HashMap<>();
                        map.put(DataKeys.DEPT_ID, ao.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, adobeSub2, adobeSub3, ao.getName());
                        if (ao.getHasProducts()) {
                            parent.launchProductView(ao);
                        }
                    }

                }
            });
        }
    }

    /**
     * Holder for TYPE_ITEM and TYPE_ITEM_3 rows; the whole row is clickable and either opens
     * products or toggles the aisle's own children in place.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView childDept;
        View sep1;
        View sep2;
        ImageView arrow;

        ChildViewHolder(View childView) {
            super(childView);
            childDept = (TextView) childView.findViewById(R.id.childDeptName);
            sep1 = childView.findViewById(R.id.sep1);
            sep2 = childView.findViewById(R.id.sep2);
            arrow = (ImageView) childView.findViewById(R.id.childArrowImageView);
            InstrumentationCallbacks.setOnClickListenerCalled(childView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AisleObject ao = (AisleObject) ((CustomAisleObject) customAisleObjects
                            .get(getAdapterPosition())).getColumnOneAO();
                    if (ao != null) {
                        HashMap<DataKeys, Object> map = new HashMap<>();
                        map.put(DataKeys.DEPT_ID, ao.getId());
                        // The first child tapped after a header tap finds adobeSub3 empty, so it
                        // is reported as the second path level and stored; later taps report it as
                        // the third level beneath that stored name.
                        if (TextUtils.isEmpty(adobeSub3)) {
                            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, adobeSub2, ao.getName());
                            adobeSub3 = ao.getName();
                        } else {
                            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, adobeSub2, adobeSub3, ao.getName());

                        }
                        if (ao.getHasProducts()) {
                            parent.launchProductView(ao);
                        } else {
                            // The toggle is decided from the aisle's categoryExpanded flag, the
                            // same flag onBindViewHolder uses to pick the arrow, so the arrow and
                            // the toggle agree after recycling.
                            if (ao.getCategoryExpanded() == HIDE_DATA) {
                                view.setTag(SHOW_DATA);
                                ArrayList<AisleObject> tempFilterDepartmentList = new AisleDBManager().getAllDepartmentsForChildAisles(
                                        EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                                        new String[]{ao.getId()}, ORDER_BY);
                                // Children go directly below this row; addItems skips ids already
                                // in the list, so a repeated expand cannot duplicate them.
                                addItems(tempFilterDepartmentList, getAdapterPosition() + 1);

                                //reset previous one
                                if (!TextUtils.isEmpty(prevAisleIdChild) && !prevAisleIdChild.equalsIgnoreCase(ao.getId())
                                        && !prevAisleIdChild.equalsIgnoreCase(ao.getParentAisleId())) {
                                    // The previous child branch is collapsed unless it is this
                                    // aisle or this aisle's parent, so opening a grandchild keeps
                                    // the branch containing it: with B open, tapping B's child C
                                    // leaves B's rows in place.
                                    try {
                                        removeItemFromList(prevAisleIdChild);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                arrow.setBackgroundResource(R.drawable.ic_up_arrow);

                                ao.setCategoryExpanded(SHOW_DATA);

                                // Recorded as the open child so the next expansion elsewhere can
                                // collapse it.
                                prevAisleIdChild = ao.getId();
                                parent.scrollToPosition(getAdapterPosition());
                            } else {

                                arrow.setBackgroundResource(R.drawable.ic_down_arrow);
                               view.setTag(HIDE_DATA);
                                ao.setCategoryExpanded(HIDE_DATA);
                                // Removes every row whose parent is this aisle, and also rows
                                // whose parent id contains this id followed by an underscore.
                                removeItemFromList(ao.getId());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Holder for a header row with two aisle cells, child1 and child2, each with its own click
     * handler; the Boolean tag stored under the cell's own id records whether that cell is
     * currently expanded.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView deptName1;
        TextView deptName2;
        ImageView imageView1;
        ImageView imageView2;
        View child1;
        View child2;
        View sep;

        ViewHolder(View view) {
            super(view);
            deptName1 = (TextView) view.findViewById(R.id.deptName);
            imageView1 = (ImageView) view.findViewById(R.id.imgDept);
            deptName2 = (TextView) view.findViewById(R.id.deptName1);
            imageView2 = (ImageView) view.findViewById(R.id.imgDept1);
            child1 = view.findViewById(R.id.child1);
            child2 = view.findViewById(R.id.child2);
            sep = view.findViewById(R.id.separator);
            sep.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(child1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Clears the other cell's tag so that, once this cell opens and the
                        // previous branch is removed, a later tap on the other cell expands it
                        // instead of collapsing it.
                        child2.setTag(R.id.child2, false);
                        AisleObject ao1 = (AisleObject) ((CustomAisleObject) customAisleObjects
                                .get(getAdapterPosition())).getColumnOneAO();
                        // The analytics path is reset before the null check, so a tap on an empty
                        // first cell still starts a fresh path.
                        adobeSub2 = "";
                        adobeSub3 = "";
                        adobeSub4 = "";
                        if (ao1 == null) {
                            return;
                        }
                        adobeSub2 = ao1.getName();
                        HashMap<DataKeys, Object> map = new HashMap<>();
                        map.put(DataKeys.DEPT_ID, ao1.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, ao1.getName());
                        if (ao1.getHasProducts()) {
                            parent.launchProductView(ao1);
                            return;
                        }
                        final ArrayList<AisleObject> tempFilterDepartmentList = new AisleDBManager().getAllDepartmentsForChildAisles(
                                EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                                new String[]{ao1.getId()}, ORDER_BY);

                        // A true tag means this cell is already expanded, so the tap collapses it:
                        // the model flag goes to HIDE_DATA, its child rows are removed and the tag
                        // is cleared so the next tap expands again.
                        if (view.getTag(R.id.child1) != null && (boolean) view.getTag(R.id.child1)) {
                            if ((boolean) view.getTag(R.id.child1)) {
                                isSelected = false;

                                //=== update current item
                                AisleObject aisleObject = (AisleObject) ((CustomAisleObject) customAisleObjects
                                        .get(getAdapterPosition())).getColumnOneAO();
                                aisleObject.setCategoryExpanded(HIDE_DATA);
                                //==== END

                                removeItemFromList(ao1.getId());
                                view.setTag(R.id.child1, false);

                                sep.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Expanding: the new children are inserted first, then earlier
                            // branches are removed; removeItemFromList also marks those earlier
                            // aisles HIDE_DATA so their header cells rebind as collapsed.
                            view.setTag(R.id.child1, true);
                            isSelected = true;

                                addItems(tempFilterDepartmentList, getAdapterPosition() + 1);


                            // Skipped when the previously expanded aisle is this same one, whose
                            // rows have just been inserted.
                            if (prevAisleId != null && !prevAisleId.equalsIgnoreCase(ao1.getId())) {

                                try {

                                    //reset previous one
                                    removeItemFromList(prevAisleId);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // Also removes the rows under the last expanded child aisle, so no
                            // grandchild rows are left behind.
                            if (!TextUtils.isEmpty(prevAisleIdChild)) {
                                try {
                                    //reset previous one
                                    removeItemFromList(prevAisleIdChild);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            AisleObject aisleObject = (AisleObject) ((CustomAisleObject) customAisleObjects
                                    .get(getAdapterPosition())).getColumnOneAO();
                            aisleObject.setCategoryExpanded(SHOW_DATA);

                            // Remembered so that expanding another top-level aisle later collapses
                            // this one.
                            prevAisleId = ao1.getId();

                            //Set Last Divider Visible
                            sep.setVisibility(View.VISIBLE);
                            deptName1.setContentDescription(aisleObject.getName() + "\n Expanded");
                        }

                        //scroll to position so that user can see next item.
                        parent.scrollToPosition(getAdapterPosition());

                        // A full refresh follows the finer notifications so every header row
                        // rebinds with the new isSelected dimming, tags and content descriptions.
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                    }
                }
            });

            // Same flow as the first cell applied to column two, except that the analytics path is
            // reset only after the null check, so tapping an empty second cell keeps the previous
            // path.
            InstrumentationCallbacks.setOnClickListenerCalled(child2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        child1.setTag(R.id.child1, false);
                        AisleObject ao2 = (AisleObject) ((CustomAisleObject) customAisleObjects
                                .get(getAdapterPosition())).getColumnTwoAO();
                        if (ao2 == null) {
                            return;
                        }
                        adobeSub2 = "";
                        adobeSub3 = "";
                        adobeSub4 = "";
                        adobeSub2 = ao2.getName();
                        HashMap<DataKeys, Object> map = new HashMap<>();
                        map.put(DataKeys.DEPT_ID, ao2.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map,ao2.getName());
                        if (ao2.getHasProducts()) {
                            parent.launchProductView(ao2);
                            return;
                        }
                        final ArrayList<AisleObject> tempFilterDepartmentList = new AisleDBManager().getAllDepartmentsForChildAisles(
                                EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                                new String[]{ao2.getId()}, ORDER_BY);

                        // Same collapse branch as the first cell, using the tag stored under
                        // child2's id and the aisle in column two.
                        if (view.getTag(R.id.child2) != null && (boolean) view.getTag(R.id.child2)) {
                            if ((boolean) view.getTag(R.id.child2)) {
                                isSelected = false;
                                //=== update current item
                                AisleObject aisleObject = (AisleObject) ((CustomAisleObject) customAisleObjects
                                        .get(getAdapterPosition())).getColumnTwoAO();

                                aisleObject.setCategoryExpanded(HIDE_DATA);
                                //==== END
                                removeItemFromList(ao2.getId());
                                view.setTag(R.id.child2, false);
                            }
                        } else {
                            view.setTag(R.id.child2, true);
                            addItems(tempFilterDepartmentList, getAdapterPosition() + 1);
                            isSelected = true;
                            if (prevAisleId != null && !prevAisleId.equalsIgnoreCase(ao2.getId())) {
                                try {
                                    //reset previous one
                                    removeItemFromList(prevAisleId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!TextUtils.isEmpty(prevAisleIdChild)) {
                                try {
                                    //reset previous one
                                    removeItemFromList(prevAisleIdChild);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            AisleObject aisleObject = (AisleObject) ((CustomAisleObject) customAisleObjects
                                    .get(getAdapterPosition())).getColumnTwoAO();
                            aisleObject.setCategoryExpanded(SHOW_DATA);

                            prevAisleId = ao2.getId();

                            //Set Last Divider Visible
                            sep.setVisibility(View.VISIBLE);

                            deptName2.setContentDescription(aisleObject.getName() + "\n Expanded");
                        }
                        //scroll to position so that user can see next item.
                        parent.scrollToPosition(getAdapterPosition());

                        notifyDataSetChanged();

                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Holder for the type-4 bottom spacer row; it binds nothing.
     */
    class ViewHolderEmptySpace extends RecyclerView.ViewHolder {

        ViewHolderEmptySpace(View view) {
            super(view);
        }
    }


    /**
     * Keeps the caller's list itself rather than a copy, so rows inserted and removed on taps also
     * change the list the caller holds; every element must be a CustomAisleObject.
     */
    DeptAdapterNew(ArrayList<Object> customAisleObjects, Context context, BaseFragment parentFragment) {
        this.customAisleObjects = customAisleObjects;
        this.context = context;
        this.parent = parentFragment;
    }

    /**
     * Builds the holder for a view type from getItemViewType, which only produces 1 to 4; types 2
     * and 3 share ChildViewHolder and differ only in the inflated layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_by_aisle_header_view, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_child_layout, parent, false);
            viewHolder = new ChildViewHolder(view);
        } else if (viewType == TYPE_ITEM_3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_child1_layout, parent, false);
            viewHolder = new ChildViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dept_item_bottom_space, parent, false);
            viewHolder = new ViewHolderEmptySpace(view);
        }

        return viewHolder;
    }


    /**
     * Rebinds from the model each time because holders are recycled: the header branch clears
     * images, the second name and both expanded tags, then restores tags and alpha only for aisles
     * whose categoryExpanded is SHOW_DATA.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderEmptySpace) {

        } else if (holder instanceof ViewHolder) {
            CustomAisleObject customAisleObject = (CustomAisleObject) customAisleObjects.get(position);
            AisleObject aisleObject1 = (AisleObject) customAisleObject.getColumnOneAO();
            AisleObject aisleObject2 = (AisleObject) customAisleObject.getColumnTwoAO();
            ViewHolder view = ((ViewHolder) holder);
            ((ViewHolder) holder).imageView1.setImageDrawable(null);

            view.sep.setVisibility(View.VISIBLE);

            ((ViewHolder) holder).imageView2.setImageDrawable(null);
            ((ViewHolder) holder).deptName2.setText("");
            // Tags are reset to false first so a recycled holder does not carry another row's
            // expanded state into a click handler.
            view.child1.setTag(R.id.child1, false);
            ((ViewHolder) holder).child2.setTag(R.id.child2, false);

            // While any header cell is expanded, every header row fades to 0.4; cells that are
            // themselves expanded are set back to 1.0 below.
            if (isSelected) {
                enableDisableView(view, 0.4f);
            } else {
                enableDisableView(view, 1.0f);
            }
            if ((aisleObject1 != null && aisleObject1.getCategoryExpanded() == SHOW_DATA)
                    || (aisleObject2 != null && aisleObject2.getCategoryExpanded() == SHOW_DATA)) {

                view.sep.setVisibility(View.VISIBLE);
            } else {
                view.sep.setVisibility(View.VISIBLE);
            }
            if (aisleObject1 != null) {
                String title1 = aisleObject1.getName();
                String iconfileName = aisleObject1.getImage();
                view.deptName1.setText(title1);
                if (aisleObject1.getCategoryExpanded() == SHOW_DATA) {
                    view.deptName1.setContentDescription(aisleObject1.getName() + "\n Expanded");
                    view.deptName1.setAlpha(1.0f);
                    view.imageView1.setAlpha(1.0f);
                    view.child1.setTag(R.id.child1, true);
                } else {
                    view.deptName1.setContentDescription(aisleObject1.getName() + "\n Collapsed");
                }
                // Images are resized to a square of this dimension in pixels and then
                // center-cropped.
                int width = (int) context.getResources().getDimension(R.dimen.l1aisle_image_width);

                // A full image URL is used when present; otherwise the image field is handed to
                // Picasso as a path string, and failed loads show the error drawable.
                if (aisleObject1.getImageUrl() != null) {
                    try {
                        Uri uri = Uri.parse(aisleObject1.getImageUrl());
                        Picasso.with(context).load(uri).placeholder(R.drawable.placeholder)
                                .error(R.drawable.not_available_and_product_card).resize(width, width).centerCrop()
                                .into(((ViewHolder) holder).imageView1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Picasso.with(context)
                            .load(iconfileName).placeholder(R.drawable.placeholder).resize(width, width).centerCrop()
                            .error(R.drawable.not_available_and_product_card).into(view.imageView1);
                }
            }
            if (aisleObject2 != null) {
                String title2 = aisleObject2.getName();
                String iconfileName2 = aisleObject2.getImage();
                view.deptName2.setText(title2);
                // Same image sizing and loading rules as the first cell.
                int width = (int) context.getResources().getDimension(R.dimen.l1aisle_image_width);

                if (aisleObject2.getCategoryExpanded() == SHOW_DATA) {
                    view.deptName2.setContentDescription(aisleObject2.getName() + "\n Expanded");
                    view.deptName2.setAlpha(1.0f);
                    view.imageView2.setAlpha(1.0f);
                    view.child2.setTag(R.id.child2, true);
                } else {
                    view.deptName2.setContentDescription(aisleObject2.getName() + "\n Collapsed");

                }
                if (aisleObject2.getImageUrl() != null) {
                    try {
                        Uri uri = Uri.parse(aisleObject2.getImageUrl());
                        Picasso.with(context).load(uri).placeholder(R.drawable.placeholder)
                                .error(R.drawable.not_available_and_product_card).resize(width, width).centerCrop()
                                .into(((ViewHolder) holder).imageView2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Picasso.with(context)
                            .load(iconfileName2).placeholder(R.drawable.placeholder).resize(width, width).centerCrop()
                            .error(R.drawable.not_available_and_product_card).into(view.imageView2);
                }
            }
        } else if (holder instanceof ChildViewHolder) {
            CustomAisleObject customAisleObject = (CustomAisleObject) customAisleObjects.get(position);
            AisleObject aisleObject = (AisleObject) customAisleObject.getColumnOneAO();
            ChildViewHolder view = ((ChildViewHolder) holder);
            view.childDept.setText(aisleObject.getName());
            view.childDept.setContentDescription(aisleObject.getName() + " list item");
            // Up arrow when the aisle's children are shown, right arrow when it has products and a
            // tap opens them, down arrow when a tap would expand it.
            view.arrow.setBackgroundResource(aisleObject.getCategoryExpanded() == SHOW_DATA ? R.drawable.ic_up_arrow : aisleObject.getHasProducts() ? R.drawable.ic_right_arrow : R.drawable.ic_down_arrow);
        } else if (holder instanceof Child1ViewHolder) {
            // Sets only the name and accessibility text; this row type has no arrow.
            CustomAisleObject customAisleObject = (CustomAisleObject) customAisleObjects.get(position);
            AisleObject aisleObject = (AisleObject) customAisleObject.getColumnOneAO();
            Child1ViewHolder view = ((Child1ViewHolder) holder);
            view.childDept.setText(aisleObject.getName());
            view.childDept.setContentDescription(aisleObject.getName() + " list item");

        }
    }

    /**
     * Applies one alpha to both names and both images of a header row; 1.0 is fully opaque.
     */
    private void enableDisableView(ViewHolder view, float opaqueness) {
        view.deptName1.setAlpha(opaqueness);
        view.deptName2.setAlpha(opaqueness);
        view.imageView1.setAlpha(opaqueness);
        view.imageView2.setAlpha(opaqueness);
    }

    /**
     * Maps each row's stored item type to a view type: 1, 2 and 4 pass through and every other
     * value becomes TYPE_ITEM_3.
     */
    @Override
    public int getItemViewType(int position) {
        if (((CustomAisleObject) customAisleObjects.get(position)).getItemType() == TYPE_HEADER)
            return TYPE_HEADER;
        else if (((CustomAisleObject) customAisleObjects.get(position)).getItemType() == TYPE_ITEM)
            return TYPE_ITEM;
        else if (((CustomAisleObject) customAisleObjects.get(position)).getItemType() == 4) {
            return 4;
        } else
            return TYPE_ITEM_3;
    }

    /**
     * Inserts each child at the same index, so later items land above earlier ones: children
     * fetched as C, B, A are shown as A, B, C. Aisles with products keep type 2 only if their own
     * item type is 2 and otherwise get 3; aisles without products always get 2, the expandable
     * row. An empty list inserts nothing.
     */
    private void addItems(ArrayList<AisleObject> items, int index) {
        if (items.size() > 0) {
            for (AisleObject ao : items) {
                int type = ao.getHasProducts() ? (ao.getItemType() == 2 ? 2 : 3) : 2;
                CustomAisleObject customAisleObject = new CustomAisleObject(type, ao);
                // Rows whose id is already present are skipped, and the index is not advanced for
                // them.
                if (itemNotFound(ao.getId())) {
                    customAisleObjects.add(index, customAisleObject);
                    notifyItemInserted(index);
                }
            }
        }
    }

    /**
     * Linear scan comparing ids case-insensitively against column one of every row, header rows
     * included; column two is not checked, so it returns true for an id that appears only as a
     * header's second cell.
     */
    boolean itemNotFound(String id) {
        for (CustomAisleObject object : (ArrayList<CustomAisleObject>) (ArrayList) customAisleObjects) {
            AisleObject ao = (AisleObject) object.getColumnOneAO();
            if (ao != null && ao.getId().equalsIgnoreCase(id)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collapses the aisle with the given id and removes its descendant rows, returning how many
     * were removed. A row goes when its column-one parent id equals the id ignoring case or
     * contains the id followed by an underscore, so for id A1 rows with parent A1 or A1_B2 both
     * go. Any row whose column one or two has exactly this id is set to HIDE_DATA and rebound.
     */
    int removeItemFromList(String aisleId) {
        try {
            // Rows are collected first and removed after the scan, since removing from the list
            // inside the for-each loop would throw ConcurrentModificationException.
            ArrayList<CustomAisleObject> toBeRemoved = new ArrayList<>();
            for (CustomAisleObject object : (ArrayList<CustomAisleObject>) (ArrayList) customAisleObjects) {
                AisleObject ao = (AisleObject) object.getColumnOneAO();
                if (ao != null && ao.getParentAisleId() != null && (ao.getParentAisleId().equalsIgnoreCase(aisleId) || ao.getParentAisleId().contains(aisleId + "_"))) {
                    toBeRemoved.add(object);
                }

                //update state
                if (object.getColumnOneAO() != null && ((AisleObject) object.getColumnOneAO()).getId().equals(aisleId)) {
                    ((AisleObject) object.getColumnOneAO()).setCategoryExpanded(HIDE_DATA);
                    notifyItemChanged(customAisleObjects.indexOf(object));
                } else if (object.getColumnTwoAO() != null && ((AisleObject) object.getColumnTwoAO()).getId().equals(aisleId)) {
                    ((AisleObject) object.getColumnTwoAO()).setCategoryExpanded(HIDE_DATA);
                    notifyItemChanged(customAisleObjects.indexOf(object));
                }
            }
            if (toBeRemoved.size() > 0) {
                for (CustomAisleObject object : toBeRemoved) {
                    // The index is taken just before each removal, so it reflects earlier removals
                    // and matches what notifyItemRemoved expects.
                    int index = customAisleObjects.indexOf(object);
                    customAisleObjects.remove(object);
                    notifyItemRemoved(index);
                }
                return toBeRemoved.size();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            notifyDataSetChanged();
            return 0;
        }
    }

    /**
     * The count follows the shared list, which grows and shrinks as branches open and close.
     */
    @Override
    public int getItemCount() {
        return customAisleObjects.size();
    }

}
