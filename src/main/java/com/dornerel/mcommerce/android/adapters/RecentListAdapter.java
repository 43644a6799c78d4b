/*
 * Shows recent searches, popular searches and section headers in one RecyclerView, picking a row
 * type from each item's flags and a layout for each type. Two lists back it: arraylist keeps every
 * item, and tempArrayList holds the visible subset that positions, counts and binding read from.
 * filter rebuilds the visible list from the full one by a case-insensitive substring match. Taps
 * on a row or its text go to RecentSelectedListener.onRecentClicked, and the remove icon on recent
 * rows goes to onRecentDeleted. updateData, refreshList and remove change both lists together.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.RecentSearchObject;
import com.dornerel.mcommerce.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

public class RecentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; TYPE_INVALID
     * has no layout there, so a row of that type would make onCreateViewHolder throw.
     */
    private static final int TYPE_RECENT = 1;
    private static final int TYPE_POPULAR = 2;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_INVALID = 4;
    /**
     * Full set of items as a private copy; filter reads only from it, so nothing outside it can
     * become visible.
     */
    private ArrayList<RecentSearchObject> arraylist;
    private Context mContext;
    /**
     * Visible items; every position, count and getItem call refers to this list. It is the list
     * the caller passed in, not a copy, so filter and remove change the caller's list too.
     */
    private ArrayList<RecentSearchObject> tempArrayList = null;
    private LayoutInflater inflater;
    /**
     * This is used to store search filter text in order to retain the same
     * search text after filtering recent search items
     */
    private String filterText;
    private RecentSelectedListener selectedListener;


    /**
     * Copies the given list into arraylist as the unfiltered source and keeps the list itself as
     * the visible one.
     */
    public RecentListAdapter(Context mContext, ArrayList<RecentSearchObject> tempArrayList, RecentSelectedListener selectedListener) {
        this.mContext = mContext;
        this.tempArrayList = tempArrayList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(tempArrayList);
        this.selectedListener = selectedListener;
    }

    /**
     * Takes a visible (filtered) position, not a position in the full list.
     */
    public RecentSearchObject getItem(int position) {
        return tempArrayList.get(position);
    }

    /**
     * Inflates the layout matching the type from getItemViewType; any other type, TYPE_INVALID
     * included, throws.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_RECENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_search_item, parent, false);
            return new RecentViewHolder(view);
        } else if (viewType == TYPE_POPULAR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_search_item, parent, false);
            return new PopularViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_list_header, parent, false);
            return new HeaderViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch checks both the holder class and the item flags, so a holder whose class no
        // longer matches its item is left unbound rather than cast.
        if (holder instanceof RecentViewHolder && !(getItem(position).isHeader())) {
            try {
                // isRecent, which is separate from the isItemRecent flag used for the view type,
                // decides whether the row shows the history icon and remove button or the aisle
                // text with both icons hidden.
                if (getItem(position).isRecent()) {
                    ((RecentViewHolder) holder).recent_icon.setVisibility(View.VISIBLE);
                    ((RecentViewHolder) holder).tvSearchTerm.setText(StringUtils.capitalizeFirstLetter(tempArrayList.get(position).getSearchString()));
                    ((RecentViewHolder) holder).recent_remove_icon.setVisibility(View.VISIBLE);
                    ((RecentViewHolder) holder).recent_remove_icon.setContentDescription(String.format(mContext.getString(R.string.content_desc_remove_recent_item), getItem(position).getSearchString()));
                    // The click handler reads the holder's current position at click time, so a
                    // removal without a rebind does not make it delete or announce the wrong row.
                    InstrumentationCallbacks.setOnClickListenerCalled(((RecentViewHolder) holder).recent_remove_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                return;
                            }
                            ((RecentViewHolder) holder).tvSearchTerm.announceForAccessibility(String.format(mContext.getString(R.string.content_desc_recent_item_removed), getItem(currentPosition).getSearchString()));
                            selectedListener.onRecentDeleted(currentPosition);
                        }
                    });
                } else {
                    // With an aisle, the term and aisle are joined with in before capitalization
                    // and the aisle part is bolded; for example milk and Dairy give milk in Dairy
                    // with Dairy in bold.
                    if (!TextUtils.isEmpty(getItem(position).getAisle())) {
                        ((RecentViewHolder) holder).tvSearchTerm.setText(TextUtils.concat(makeSectionOfTextBold(StringUtils.capitalizeFirstLetter(tempArrayList.get(position).getSearchString() + " in " + tempArrayList.get(position).getAisle()), tempArrayList.get(position).getAisle())));
                    } else {
                        ((RecentViewHolder) holder).tvSearchTerm.setText(StringUtils.capitalizeFirstLetter(tempArrayList.get(position).getSearchString()));
                    }
                    ((RecentViewHolder) holder).recent_icon.setVisibility(View.INVISIBLE);
                    ((RecentViewHolder) holder).recent_remove_icon.setVisibility(View.GONE);
                }
                // The listener uses the position captured at bind time and is set on both the row
                // and its text view, so a tap on either reports the same item; exceptions from the
                // callback are printed and swallowed.
                View.OnClickListener onClickListener = view -> {
                    try {
                        if (null != selectedListener) {
                            selectedListener.onRecentClicked(getItem(position));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                };
                InstrumentationCallbacks.setOnClickListenerCalled(((RecentViewHolder) holder).itemView, onClickListener);
                InstrumentationCallbacks.setOnClickListenerCalled(((RecentViewHolder) holder).tvSearchTerm, onClickListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (holder instanceof PopularViewHolder && !(getItem(position).isItemRecent()) && !(getItem(position).isHeader())) {
            ((PopularViewHolder) holder).tvPopularTerm.setText(StringUtils.capitalizeFirstLetter(getItem(position).getSearchString()));
            // Popular rows have no remove button; a tap on the row or its text reports the item
            // through onRecentClicked, as recent rows do.
            View.OnClickListener onClickListener = view -> {
                try {
                    if (null != selectedListener) {
                        selectedListener.onRecentClicked(getItem(position));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            };
            InstrumentationCallbacks.setOnClickListenerCalled(((PopularViewHolder) holder).itemView, onClickListener);
            InstrumentationCallbacks.setOnClickListenerCalled(((PopularViewHolder) holder).tvPopularTerm, onClickListener);
        } else if (holder instanceof HeaderViewHolder && getItem(position).isHeader()) {
            ((HeaderViewHolder) holder).tvHeader.setText(StringUtils.capitalizeFirstLetter(getItem(position).getSearchString()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A header item is TYPE_HEADER whatever isItemRecent says. For example, isItemRecent true
        // with isHeader false gives TYPE_RECENT, and both false gives TYPE_POPULAR.
        Boolean isItemRecent = getItem(position).isItemRecent();
        Boolean isHeader = getItem(position).isHeader();
        if (isItemRecent && !isHeader) {
            return TYPE_RECENT;
        } else if (!isItemRecent && !isHeader) {
            return TYPE_POPULAR;
        } else if (isHeader) {
            return TYPE_HEADER;
        } else {
            return TYPE_INVALID;
        }
    }

    /**
     * Uses the visible position as the id, so the same item gets a different id after filtering
     * moves it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return tempArrayList.size();
    }

    /**
     * Rebuilds the visible list from arraylist. An empty string restores every item; otherwise it
     * keeps, in arraylist order, the items whose search string contains the text, both lowercased
     * with the default locale. For example mil keeps Milk and Almond Milk but not Bread. strSearch
     * must not be null.
     */
    public void filter(String strSearch) {
        strSearch = strSearch.toLowerCase(Locale.getDefault());
        tempArrayList.clear();
        if (strSearch.length() == 0) {
            tempArrayList.addAll(arraylist);
        } else {
            for (RecentSearchObject dt : arraylist) {
                if (dt.getSearchString().toLowerCase(Locale.getDefault()).contains(strSearch)) {
                    tempArrayList.add(dt);
                }
            }
        }
        int tempArrayListSize = tempArrayList.size();
        // Full refresh, because any number of rows can appear or disappear at once.
        notifyDataSetChanged();
    }

    /**
     * Reads from the visible list, so position must be a filtered position.
     */
    public String getClickedData(int position) {
        return tempArrayList.get(position).getSearchString();
    }

    /**
     * Replaces the full list, then re-applies the given search text through filter so the visible
     * list matches that text; searchText must be non-null for the same reason as in filter.
     */
    public void updateData(ArrayList<RecentSearchObject> recentSearchArrayList, String searchText) {
        this.filterText = searchText;
        arraylist.clear();
        arraylist.addAll(recentSearchArrayList);
        tempArrayList.addAll(recentSearchArrayList);
        filter(filterText);
        notifyDataSetChanged();
    }

    /**
     * Makes the given list the visible one without filtering and copies it as the new full list;
     * later filter and remove calls change the passed list.
     */
    public void refreshList(ArrayList<RecentSearchObject> recentSearchArrayList) {
        this.tempArrayList = recentSearchArrayList;
        arraylist.clear();
        arraylist.addAll(recentSearchArrayList);
        notifyDataSetChanged();
    }

    /**
     * Removes the visible row at pos and notifies RecyclerView for that single row, then removes
     * the same object from arraylist so a later filter does not bring it back.
     */
    public void remove(int pos) {
        RecentSearchObject object = tempArrayList.get(pos);
        if (tempArrayList.contains(object)) {
            tempArrayList.remove(pos);
            notifyItemRemoved(pos);
        }
        if (arraylist.contains(object)) {
            arraylist.remove(object);
        }
    }

    /**
     * Returns text with the first case-insensitive match of textToBold in bold and the rest
     * normal, or the text unstyled if textToBold is empty or not found. Example: Milk in Dairy
     * with Dairy matches at 8, so 0 to 8 is normal, 8 to 13 is bold and the trailing span is
     * empty.
     */
    private SpannableStringBuilder makeSectionOfTextBold(String text, String textToBold) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (textToBold.length() > 0 && !TextUtils.isEmpty(textToBold)) {

            // Both strings are lowercased with the same locale so that the match ignores case.
            final String strText = text.toLowerCase(Locale.US);
            final String strTextToBold = textToBold.toLowerCase(Locale.US);

            int startingIndex = strText.indexOf(strTextToBold);
            int endingIndex = startingIndex + strTextToBold.length();

            if (startingIndex < 0 || endingIndex < 0) {
                return sb.append(text);
            } else {
                sb.append(text);
                sb.setSpan(new StyleSpan(Typeface.NORMAL), 0, startingIndex, 0);
                sb.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                sb.setSpan(new StyleSpan(Typeface.NORMAL), endingIndex, strText.length(), 0);
                return sb;
            }

        } else {
            return sb.append(text);
        }
    }

    /**
     * Callbacks to the host: onRecentClicked receives the tapped item, and onRecentDeleted
     * receives the adapter position of a recent row whose remove icon was tapped.
     */
    public interface RecentSelectedListener {
        void onRecentClicked(RecentSearchObject searchobject);

        void onRecentDeleted(int pos);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderViewHolder(View view) {
            super(view);
            tvHeader = view.findViewById(R.id.popular_text);
        }
    }

    public class PopularViewHolder extends RecyclerView.ViewHolder {
        TextView tvPopularTerm;

        PopularViewHolder(View itemView) {
            super(itemView);
            tvPopularTerm = itemView.findViewById(R.id.txt);
        }
    }

    /**
     * Holds the term text, the history icon and the remove button; onBindViewHolder shows or hides
     * both icons for each item.
     */
    public class RecentViewHolder extends RecyclerView.ViewHolder {

        TextView tvSearchTerm;
        ImageView recent_icon;
        ImageView recent_remove_icon;

        RecentViewHolder(View itemView) {
            super(itemView);
            tvSearchTerm = itemView.findViewById(R.id.txt);
            recent_icon = itemView.findViewById(R.id.recent_icon);
            recent_remove_icon = itemView.findViewById(R.id.recent_remove_icon);
        }
    }
}
