/*
 * Drives an accessible, expandable department list in a RecyclerView, where aisleObjects is one
 * flat list of rows whose item type selects the layout: 1 for top departments, 2 for sub-aisles
 * that can expand, and anything else for aisles that open products. Tapping a row that has no
 * products loads its child aisles through AisleDBManager and inserts them right after it, or
 * removes them again through removeItemFromList. The prevAisleId and prevAisleIdChild ids, with
 * the saved label and view fields, keep one top-level and one sub-aisle expansion open at a time.
 * Every bind and tap rewrites content descriptions or announces the name, child count and
 * Expanded/Collapsed state for screen readers.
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

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.db.AisleDBManager;
import com.dornerel.mcommerce.android.db.EcommDBConstants;
import com.dornerel.mcommerce.android.model.AisleObject;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.util.AnalyticsReporter;
import com.dornerel.mcommerce.android.util.AnalyticsScreen;
import com.dornerel.mcommerce.android.util.analytics.DataKeys;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class DeptAdapterNewAccessible extends DeptAdapterNew {
    /**
     * Arraylist to hold the AisleObject to display it on mainrecycler
     */
    private ArrayList<AisleObject> aisleObjects = new ArrayList<>();

    // hashmap to cache the data to avoid db call
    private HashMap<Integer,ArrayList<AisleObject>> parentAisleObjects = new HashMap<>();
    // hashmap to use as is to cache the data to avoid db call
    private HashMap<Integer,ArrayList<AisleObject>> childAisleObjects = new HashMap<>();
    /**
     * Label of the most recently expanded top-level department, used to mark it Collapsed when a
     * different department expands.
     */
    private TextView prevDeptText;
    /**
     * Label of the most recently expanded sub-aisle row, used to mark it Collapsed when another
     * sub-aisle outside its branch expands.
     */
    private TextView prevDepChildtText;
    /**
     * Clicked view of the last expanded department; its tag is reset to HIDE_DATA when that
     * department is closed by another expansion.
     */
    private View preView;
    /**
     * Clicked view of the last expanded sub-aisle, whose tag drives the expand or collapse choice
     * in ChildViewHolder's click listener.
     */
    private View preChildView;
    /**
     * Used to read the square image size resource and to build the Picasso request for department
     * images.
     */
    private final Context context;
    /**
     * Fragment that opens the product screen for aisles with products and scrolls the list after a
     * header expands or collapses.
     */
    private BaseFragment parent;

    /**
     * The caller's list reference is kept, not copied, so rows inserted or removed here change
     * that same list, which getAisleObjects also returns.
     */
    public DeptAdapterNewAccessible(ArrayList<Object> mAisleHeader, Context context, BaseFragment parent, ArrayList<AisleObject> aisleObjects) {
        super(mAisleHeader, context, parent);
        this.aisleObjects = aisleObjects;
        this.context = context;
        this.parent = parent;
    }

    /**
     * Type 1 inflates the accessible header layout, type 2 the child layout and type 3 the child1
     * layout, both of the last two in a ChildViewHolder; any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View shopByAisleHeaderView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shop_by_aisle_header_accessible, parent, false);
            return (new ViewHolder(shopByAisleHeaderView));
        } else if (viewType == 2) {
            View shopByAisleHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_child_layout, parent, false);
            return new ChildViewHolder(shopByAisleHeaderView);
        } else if (viewType == 3) {
            View shopByAisleHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_item_child1_layout, parent, false);
            return new ChildViewHolder(shopByAisleHeaderView);
        }
        return null;
    }


    /**
     * This method will handle all the clicks on aisle adapterary list items as well as set the aisle data
     * into aisle view holders
     * @param holder
     * @param position
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The child lists for the header are loaded from the database per position and then
        // served from parentAisleObjects on later binds until rows are inserted or removed.
        if (holder instanceof DeptAdapterNewAccessible.ViewHolder) {
            // Only top-level rows reach this branch, since getItemViewType maps item type 1 to
            // this holder.
            AisleObject aisleObject = aisleObjects.get(position);
            ArrayList<AisleObject> aisleObjectsInner = parentAisleObjects.get(position);
            if (aisleObjectsInner == null) {

                // Child aisles are those whose parent aisle id column equals this department's id,
                // sorted by ORDER_BY.
                aisleObjectsInner = new AisleDBManager().getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                        new String[]{aisleObject.getId()}, ORDER_BY);

                // add to the hashmap after fetching from db
                parentAisleObjects.put(position, aisleObjectsInner);
            }
            // The list is copied to a final local so the click listener can use the same list the
            // bind counted.
            final ArrayList<AisleObject> aisleObjectsFinal =aisleObjectsInner;
            DeptAdapterNewAccessible.ViewHolder aisleViewholder = (DeptAdapterNewAccessible.ViewHolder) holder;
            // A new listener is set on each bind, so a recycled holder always acts on the
            // department now shown in it.
            aisleViewholder.child1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onExpandCollapse((ViewHolder) holder, v, aisleObjectsFinal);
                }
            });
            // Clears the image left over from a recycled row. The newly bound image is loaded into
            // imageView1.
            aisleViewholder.imageView1.setImageDrawable(null);
            if (aisleObject != null) {
                aisleViewholder.deptName1.setText(aisleObject.getName());
                int count = 0;
                if (aisleObjectsInner != null) {
                    count = aisleObjectsInner.size();
                }
                // Builds the spoken count, for example 3 children give "3 items", 1 gives "1 item"
                // and 0 gives an empty string.
                String strCount = "";
                if (count != 0)
                    strCount = strCount + count + (count > 1 ? " items" : " item");
                // For a department named Dairy with 3 children this gives "Dairy, 3 items
                // Expanded" or "Dairy, 3 items Collapsed".
                if (aisleObject.getCategoryExpanded() == SHOW_DATA) {
                    aisleViewholder.deptName1.setContentDescription(aisleObject.getName() + ", " + strCount + " Expanded");
                } else {
                    aisleViewholder.deptName1.setContentDescription(aisleObject.getName() + ", " + strCount +" Collapsed");
                }
                String imageUrlString = aisleObject.getImage();
                int imageSize = (int) context.getResources().getDimension(R.dimen.image_size);
                // An image URL takes precedence; a parse or load error is printed and the row
                // keeps the image it had, cleared above.
                if (aisleObject.getImageUrl() != null) {
                    try {
                        Uri uri = Uri.parse(aisleObject.getImageUrl());
                        Picasso.with(context).load(uri).placeholder(R.drawable.placeholder).
                                error(R.drawable.not_available_and_product_card).
                                resize(imageSize, imageSize).centerCrop().into(aisleViewholder.imageView1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without a URL the plain image string is loaded, with the same placeholder,
                    // error image and square crop to image_size.
                    Picasso.with(context).load(imageUrlString).placeholder(R.drawable.placeholder).
                            resize(imageSize, imageSize).centerCrop().error(R.drawable.not_available_and_product_card)
                            .into(aisleViewholder.imageView1);
                }
            }
        } else if (holder instanceof ChildViewHolder){
            // Sub-aisle rows: the label shows the name and the description depends on whether the
            // aisle opens products.
            AisleObject aisleObject = aisleObjects.get(position);
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            childViewHolder.childDept.setText(aisleObject.getName());
            // Cached by adapter position in childAisleObjects, filled from the database the first
            // time that position is bound.
            ArrayList<AisleObject> childaisleObjectsInner = childAisleObjects.get(position);
            if (childaisleObjectsInner == null) {

                childaisleObjectsInner = new AisleDBManager().getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                        new String[]{aisleObject.getId()}, ORDER_BY);

                // add to the hashmap after fetching from db
                childAisleObjects.put(position, childaisleObjectsInner);
            }
            int count = 0;
            if (childaisleObjectsInner != null) {
                count = childaisleObjectsInner.size();
            }
            String strCount = "";
            if (count != 0)
                strCount = strCount + count + (count > 1 ? " items" : " item");

            // An aisle with products is described as a link to products; otherwise the description
            // gives its child count and stored expansion state.
            if (aisleObject.getHasProducts()) {
                ((ChildViewHolder) holder).childDept.setContentDescription(aisleObject.getName()  + " Double tap to view the products.");
            } else if (aisleObject.getCategoryExpanded() == SHOW_DATA) {
                    ((ChildViewHolder) holder).childDept.setContentDescription(aisleObject.getName() + ", " + strCount + " Expanded");
            } else {
                    ((ChildViewHolder) holder).childDept.setContentDescription(aisleObject.getName() + ", " + strCount + " Collapsed");
            }
        } else if (holder instanceof Child1ViewHolder) {
            // Rows bound to a Child1ViewHolder only open products, so their description carries no
            // count or state.
            AisleObject aisleObject = aisleObjects.get(position);
            Child1ViewHolder childViewHolder = (Child1ViewHolder) holder;
            childViewHolder.childDept.setText(aisleObject.getName());
            childViewHolder.childDept.setContentDescription(aisleObject.getName() + " " + "list item. Double tap to view the products.");
        }
    }

    /**
     * Handles a tap on a top-level department, using the adapter position to find the row and the
     * child list gathered at bind time. Any exception thrown inside is caught at the end, so the
     * handler just stops.
     */
    private void onExpandCollapse(ViewHolder viewHolder, View view,
                                  ArrayList<AisleObject> aisleObjectLst) {
        try {
            AisleObject aisleObject = aisleObjects.get(viewHolder.getAdapterPosition());
            if (aisleObject == null) {
                return;
            }
            // The analytics state is sent before any other action, so both product launches and
            // expand or collapse taps are tracked.
            HashMap<DataKeys, Object> m = new HashMap<>();
            m.put(DataKeys.DEPT_ID, aisleObject.getId());
            AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, m, aisleObject.getName());
            // Departments with products open the product screen and never expand.
            if (aisleObject.getHasProducts()) {
                parent.launchProductView(aisleObject);
                return;
            }
            // Same count text as in onBindViewHolder, reused for the announcement and the new
            // description.
            int count = 0;
            if (aisleObjectLst != null) {
                count = aisleObjectLst.size();
            }
            String strCount = "";
            if (count == 0) {
                strCount = "";
            } else {
                strCount = strCount + count + (count > 1 ? " items" : " item");
            }
            // A department whose stored state is not expanded is treated as collapsed.
            if (!SHOW_DATA.equals(aisleObject.getCategoryExpanded())) {
                // The view tag mirrors the stored state for the views that later collapse this
                // department.
                view.setTag(SHOW_DATA);
                // Children are inserted starting just below the tapped header.
                addItems(aisleObjectLst, viewHolder.getAdapterPosition() + 1);
                // send expand accessiblity
                viewHolder.deptName1.announceForAccessibility(aisleObject.getName() +" " + strCount + " Expanded");
                // Closes the department that was open before, unless it is the one just tapped.
                if (!TextUtils.isEmpty(prevAisleId)) {
                    if (!prevAisleId.equalsIgnoreCase(aisleObject.getId())) {
                        try {
                            if(prevDeptText != null) {
                                // The previous department's child count is re-read from the
                                // database so its Collapsed description carries the right count.
                                ArrayList<AisleObject> prevaisleObjectsInner = new AisleDBManager().getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                                        new String[]{prevAisleId}, ORDER_BY);
                                int countpren = 0;
                                if (prevaisleObjectsInner != null) {
                                    countpren = prevaisleObjectsInner.size();
                                }
                                String strCountPrevnt = "";
                                if (countpren != 0) {
                                    strCountPrevnt = strCountPrevnt + countpren + (countpren > 1 ? " items" : " item");
                                }
                                prevDeptText.setContentDescription(prevDeptText.getText() + " " + strCountPrevnt + " Collapsed");
                                preView.setTag(HIDE_DATA);
                            }
                            // Removes the previous department's rows, then marks its object
                            // collapsed so a later bind describes it as Collapsed.
                            removeItemFromList(prevAisleId);
                            for (AisleObject prevObject : aisleObjects) {
                                if (prevAisleId.equalsIgnoreCase(prevObject.getId())) {
                                    prevObject.setCategoryExpanded(HIDE_DATA);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // Any open sub-aisle expansion is also closed, since its rows belong to the branch
                // being replaced.
                if (!TextUtils.isEmpty(prevAisleIdChild)) {
                    try {
                        if(prevDepChildtText != null) {
                            prevDepChildtText.setContentDescription(aisleObject.getName() + " " + strCount + " Collapsed");
                            preChildView.setTag(HIDE_DATA);
                        }
                        removeItemFromList(prevAisleIdChild);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Records this department as the open one, so the next expansion of another
                // department can collapse it.
                aisleObject.setCategoryExpanded(SHOW_DATA);
                // assign prev Id when any list item expanded
                prevAisleId = aisleObject.getId();
                prevDeptText = viewHolder.deptName1;
                preView = view;
            } else {
                // Collapsing clears the state first, then removes every row under this
                // department's id.
                aisleObject.setCategoryExpanded(HIDE_DATA);
                removeItemFromList(aisleObject.getId());
                view.setTag(HIDE_DATA);
                viewHolder.deptName1.announceForAccessibility(aisleObject.getName() + " " + strCount + " Collapsed");
            }
            // Scrolls so the tapped header stays in view after rows were inserted or removed
            // around it.
            parent.scrollToPosition(viewHolder.getAdapterPosition());
            if (aisleObject != null) {
                viewHolder.deptName1.setText(aisleObject.getName());

                int count1 = 0;
                if (aisleObjectLst != null) {
                    count1 = aisleObjectLst.size();
                }
                String strCount1 = "";
                // comment to not display count String
                if (count != 0)
                    strCount1 = strCount1 + count1 + (count1 > 1 ? " items" : " item");
                // Rewrites the header description to match the state just set, as onBindViewHolder
                // does.
                if (aisleObject.getCategoryExpanded() == SHOW_DATA) {
                    viewHolder.deptName1.setContentDescription(aisleObject.getName() + ", " + strCount + " Expanded");
                } else {
                    viewHolder.deptName1.setContentDescription(aisleObject.getName() + ", " + strCount + " Collapsed");
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Item type 1 maps to the header layout, 2 to the sub-aisle layout and any other value to 3.
     */
    @Override
    public int getItemViewType(int position) {
        AisleObject aisleObject = aisleObjects.get(position);
        if (aisleObject.getItemType() == 1) {
            return 1;
        } else if (aisleObject.getItemType() == 2) {
            return 2;
        }else {
            return 3;
        }
    }

    /**
     * Inserts the given child aisles at currentPosition. Each one goes to the same index, so for a
     * list [A, B] the rows end up as B then A below the header.
     */
    private void addItems(ArrayList<AisleObject> mAisleHeader, int currentPosition) {
        // An empty list inserts nothing and leaves the caches as they were.
        if (mAisleHeader.size() > 0) {
            for (AisleObject aisleObject : mAisleHeader) {
                aisleObject.setItemType(2);
                if (aisleObject.getHasProducts()) {
                    aisleObject.setItemType(3);
                }
                // An id already present, compared without case, is skipped, so tapping twice never
                // doubles rows.
                if (itemNotFound(aisleObject.getId())) {
                    // Cached child lists are keyed by position, and the insertion shifts every
                    // later position, so the header cache is dropped.
                    parentAisleObjects.clear();
                    aisleObjects.add(currentPosition, aisleObject);
                    notifyItemInserted(currentPosition);
                }
            }
        }
    }

    /**
     * Returns true only when no row in aisleObjects has this id, compared ignoring case.
     */
    @Override
    public boolean itemNotFound(String id) {
        for (AisleObject aisleObject : aisleObjects) {
            if (aisleObject.getId().equalsIgnoreCase(id)) {
                return false;
            }
        }
        return true;
    }


    /**
     * This method is used to remove aisle objects from aisle arraylist when collapsed
     *
     * @param id
     * @return
     */

    @Override
    public int removeItemFromList(String id) {
        // Any exception during the scan or removal is printed and the method returns 0.
        try{
        ArrayList<AisleObject> itemSToBeDeleted = new ArrayList<>();
        for (AisleObject aisleObject : aisleObjects) {
            // Matches rows whose parent id equals the given id or contains it followed by an
            // underscore, so for id "12" a row with parent "12_7" is removed as well.
            if (aisleObject.getParentAisleId() != null &&
                    (aisleObject.getParentAisleId().equalsIgnoreCase(id) || aisleObject.getParentAisleId().contains(id + "_"))) {
                itemSToBeDeleted.add(aisleObject);
            }
        }
        // Matches are collected first and removed afterwards, so aisleObjects is not changed while
        // it is being iterated.
        if (itemSToBeDeleted.size() > 0) {
            parentAisleObjects.clear();
            for (AisleObject aisleObject : itemSToBeDeleted) {
                // The index is read before each removal, so each notification carries the row's
                // position at that moment.
                int position = aisleObjects.indexOf(aisleObject);
                aisleObjects.remove(aisleObject);
                notifyItemRemoved(position);
            }
            return itemSToBeDeleted.size();
        }
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * This method returns the size of aisle arraylist for adapter
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // The item count follows aisleObjects, which grows and shrinks as departments expand and
        // collapse.
        return aisleObjects.size();
    }

    /**
     * Returns the live list, including rows inserted by expansions.
     */
    public ArrayList<AisleObject> getAisleObjects() {
        return aisleObjects;
    }

    /**
     * Holds the header layout views: the name label, the department image and the child1 view that
     * receives the expand tap.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView1;
        TextView deptName1;
        View child1;

        ViewHolder(View itemView) {
            super(itemView);
            deptName1 = (TextView) itemView.findViewById(R.id.deptName);
            imageView1 = (ImageView) itemView.findViewById(R.id.imgDept);
            child1 = itemView.findViewById(R.id.child1);
        }
    }

    /**
     * Holds a sub-aisle row; its click listener is set once in the constructor and finds its row
     * through the adapter position at tap time.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        ImageView arrowImageView;
        TextView childDept;

        ChildViewHolder(View itemView) {
            super(itemView);
            childDept = (TextView) itemView.findViewById(R.id.childDeptName);
            arrowImageView = (ImageView) itemView.findViewById(R.drawable.ic_right_arrow);
            // Tapping the name tracks analytics, opens products when the aisle has them, and
            // otherwise expands or collapses the aisle in place.
            childDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null row ends the tap before the database query below.
                    AisleObject aisleObject = aisleObjects.get(ChildViewHolder.this.getAdapterPosition());
                    if (aisleObject != null) {
                        HashMap<DataKeys, Object> map = new HashMap<>();
                        map.put(DataKeys.DEPT_ID, aisleObject.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, childDept.getText().toString(), aisleObject.getName());
                        if (aisleObject.getHasProducts()) {
                            parent.launchProductView(aisleObject);
                            return;
                        }
                    } else {
                        return;
                    }
                    // The child list is read from the database on every tap rather than from
                    // childAisleObjects.
                    AisleDBManager dbManager = new AisleDBManager();
                    ArrayList<AisleObject> aisleObjectLst = dbManager.getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                            new String[]{aisleObject.getId()}, ORDER_BY);
                    int count = 0;
                    if (aisleObjectLst != null) {
                        count = aisleObjectLst.size();
                    }
                    String strCount = "";
                    if (count == 0) {
                        strCount = "";
                    } else {
                        strCount = strCount + count + (count > 1 ? " items" : " item");
                    }
                    // The view tag, not the stored state, decides the action: a tag that is null
                    // or HIDE_DATA means expand.
                    if (v.getTag() == null || HIDE_DATA.equals(v.getTag())) {
                        v.setTag(SHOW_DATA);
                        addItems(aisleObjectLst, ChildViewHolder.this.getAdapterPosition() + 1);
                        // The previous sub-aisle stays open when it is this aisle or this aisle's
                        // parent, so expanding inside an open branch keeps that branch.
                        if (!TextUtils.isEmpty(prevAisleIdChild)) {
                            if (!prevAisleIdChild.equalsIgnoreCase(aisleObject.getId())
                                    && !prevAisleIdChild.equalsIgnoreCase(aisleObject.getParentAisleId())) {
                                try {
                                    if (preChildView != null) {
                                        ArrayList<AisleObject> childaisleObjectsInner = new AisleDBManager().getAllDepartmentsForChildAisles(EcommDBConstants.INSTANCE.getCOLUMN_NAME_PARENT_AISLE_ID() + " = ? ",
                                                new String[]{prevAisleIdChild}, ORDER_BY);
                                        int countpren = 0;
                                        if (childaisleObjectsInner != null) {
                                            countpren = childaisleObjectsInner.size();
                                        }
                                        String strCountPrev = "";
                                        if (countpren != 0) {
                                            strCountPrev = strCountPrev + countpren + (countpren > 1 ? " items" : " item");
                                        }
                                        prevDepChildtText.setContentDescription(prevDepChildtText.getText() + " " + strCountPrev + " Collapsed");
                                        preChildView.setTag(HIDE_DATA);
                                    }
                                    // Removes the rows under the previous sub-aisle after its
                                    // label was marked Collapsed.
                                    removeItemFromList(prevAisleIdChild);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Records this sub-aisle as the open one for the next expansion elsewhere.
                        aisleObject.setCategoryExpanded(SHOW_DATA);
                        prevAisleIdChild = aisleObject.getId();
                        preChildView = v;
                        prevDepChildtText = childDept;
                    } else {
                        // Collapsing resets the tag and state and removes all rows under this
                        // aisle.
                        v.setTag(HIDE_DATA);
                        aisleObject.setCategoryExpanded(HIDE_DATA);
                        removeItemFromList(aisleObject.getId());
                    }

                    // The description is rewritten from the state just set, with the count from
                    // the query above.
                    if (aisleObject.getCategoryExpanded() == SHOW_DATA) {
                        childDept.setContentDescription(aisleObject.getName() + ", " + strCount + " Expanded");
                    } else {
                        childDept.setContentDescription(aisleObject.getName() + ", " + strCount + " Collapsed");
                    }


                }
            });

        }
    }

    /**
     * Holds a row that can only open products; its click listener is set once in the constructor.
     */
    class Child1ViewHolder extends RecyclerView.ViewHolder {

        TextView childDept;

        public Child1ViewHolder(View itemView) {
            super(itemView);
            childDept = (TextView) itemView.findViewById(R.id.childDeptName);
            // Tapping tracks analytics and opens the product screen when the aisle has products;
            // otherwise nothing else happens.
            childDept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AisleObject aisleObject = aisleObjects.get(Child1ViewHolder.this.getAdapterPosition());
                    if (aisleObject != null) {
                        HashMap<DataKeys, Object> map = new HashMap<>();
                        map.put(DataKeys.DEPT_ID, aisleObject.getId());
                        AnalyticsReporter.trackState(AnalyticsScreen.SHOP_BY_AISLE, map, childDept.getText().toString(), aisleObject.getName());
                        if (aisleObject.getHasProducts()) {
                            parent.launchProductView(aisleObject);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            });

        }
     }
}
