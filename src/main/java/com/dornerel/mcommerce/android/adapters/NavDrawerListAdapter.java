/*
 * Feeds a RecyclerView navigation drawer with one header row, one row per NavDrawerItem, then one
 * footer row, so the reported count is the list size plus two. getItemViewType picks the row kind
 * from the adapter position, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder fills item rows from the list, shifted by one for the header, and fills the
 * footer with version text and a chat-bot link. Clicks on items and on the chat-bot link are
 * forwarded to the hosting MainActivity.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.NavDrawerItem;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.ArrayList;

public class NavDrawerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Holds only the middle rows: adapter position p maps to index p - 1 here, since position 0 is
     * the header.
     */
    private ArrayList<NavDrawerItem> navDrawerItems;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * NavigationItemDecoration compares against the literal 1, so TYPE_ITEM must keep that value.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Read on every bind of the first list item to decide whether it shows the sign-out title.
     */
    private LoginPreferences loginPrefs;

    /**
     * Swaps the list reference only; no notify call is made here, so refreshing the view is left
     * to the caller.
     */
    public void setNavDrawerItems(ArrayList<NavDrawerItem> navDrawerItems) {
        this.navDrawerItems = navDrawerItems;
    }

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.navDrawerItems = navDrawerItems;
        // Built from the application context held by Settings, not from the context argument.
        loginPrefs = new LoginPreferences(Settings.GetSingltone().getAppContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHeaderView;
        // Each type code maps to one layout and one holder class; any other code falls through to
        // the exception below.
        if (viewType == TYPE_ITEM) {
            mHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_item, parent, false);
            return new ItemViewHolder(mHeaderView);
        } else if (viewType == TYPE_HEADER) {
            mHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header_main, parent, false);
            return new HeaderViewHolder(mHeaderView);
        } else if (viewType == TYPE_FOOTER) {
            mHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_footer_main, parent, false);
            return new FooterViewHolder(mHeaderView);
        }
        // Reached only if getItemViewType returns a code outside the three constants.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header rows get no binding. With 5 items the count is 7: positions 1 to 5 bind list
        // indices 0 to 4, and position 6 is the footer.
        if (holder instanceof ItemViewHolder) {
            setData(holder, position - 1);
        }
        if (holder instanceof FooterViewHolder) {
            setFooterData(holder);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        ImageView imgIcon;
        View viewLine;
        TextView txtSectionTitle;
        RelativeLayout nav_item_parent_layout;

        ItemViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.side_bar_item_text);
            imgIcon = view.findViewById(R.id.side_bar_item_image_view);
            viewLine = view.findViewById(R.id.side_bar_sectionLine);
            txtSectionTitle = view.findViewById(R.id.side_bar_sectionTitle);
            nav_item_parent_layout = view.findViewById(R.id.nav_item_parent_layout);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;
        RelativeLayout chatBotLayout;

        FooterViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.txt_footer);
            chatBotLayout = itemView.findViewById(R.id.chat_bot_layout);
        }
    }

    /**
     * Builds the footer line from the installed package's version name and code. If the package
     * lookup throws NameNotFoundException, the stack trace is printed and the footer text and
     * chat-bot link are left as they were.
     */
    private void setFooterData(final RecyclerView.ViewHolder holder) {

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

            String appVersion = info.versionName;
            int versionNumber = info.versionCode;
            String currentServerUrl = "";

            // When BUILD_TYPE is non-zero, the version code is appended in parentheses (name "3.1"
            // with code 42 gives "3.1 (42)") and the server environment's display name fills the
            // last format argument; otherwise that argument stays empty.
            if (Constants.BUILD_TYPE != 0) {
                /** Show the current server environment and the version code **/
                currentServerUrl = Settings.getServerEnv().getDisplayName();
                appVersion = appVersion + " (" + versionNumber + ")";

            }

            // banner_nav_bottom is formatted with four arguments in this order: home title,
            // version string, current year, server name.
            String footerTextString = context.getString(R.string.banner_nav_bottom, context.getString(R.string.title_home), appVersion, Utils.getCurrentYear(), currentServerUrl);

            ((FooterViewHolder) holder).footerText.setText(footerTextString);
            ((FooterViewHolder) holder).chatBotLayout.setVisibility(Utils.shouldShowChatBot() ? View.VISIBLE : View.GONE);

            // The click handler casts the context to MainActivity, so this adapter must be created
            // with that activity as its context.
            InstrumentationCallbacks.setOnClickListenerCalled(((FooterViewHolder) holder).chatBotLayout, v -> ((MainActivity) context).launchChatBotFragment());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the list index, not the adapter position, so the tag set below also holds the list
     * index.
     */
    private void setData(RecyclerView.ViewHolder holder, int position) {
        final NavDrawerItem navDrawerItem = navDrawerItems.get(position);

        if (!TextUtils.isEmpty(navDrawerItem.title)) {
            ((ItemViewHolder) holder).txtTitle.setText(navDrawerItem.title);
        }

        // The first list item is styled as a link; when the user is logged in, its text is
        // replaced by the sign-out title, overriding the item's own title.
        if (position == 0) {
            ((ItemViewHolder) holder).txtTitle.setTextColor(context.getResources().getColor(R.color.standard_link_color));
            if (loginPrefs.getIsLoggedIn()) {
                ((ItemViewHolder) holder).txtTitle.setText(context.getResources().getString(R.string.tab_sign_out_title));
            }
        } else {
            ((ItemViewHolder) holder).txtTitle.setTextColor(context.getResources().getColor(R.color.ColorPrimary));
        }
        ((ItemViewHolder) holder).imgIcon.setImageResource(navDrawerItem.icon);
        // A section title shows both the divider and the heading; otherwise showLine alone decides
        // the divider and the heading is hidden. Every branch sets both views, because holders are
        // recycled between rows.
        if (!TextUtils.isEmpty(navDrawerItem.getSectionTitle())) {
            ((ItemViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).txtSectionTitle.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).txtSectionTitle.setText(navDrawerItem.getSectionTitle());
        } else if (navDrawerItem.showLine) {
            ((ItemViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).txtSectionTitle.setVisibility(View.GONE);
        } else {
            ((ItemViewHolder) holder).viewLine.setVisibility(View.GONE);
            ((ItemViewHolder) holder).txtSectionTitle.setVisibility(View.GONE);
        }
        // The content description below is built from the text as finally set, so a logged-in
        // first row reads as the sign-out title followed by " Button".
        holder.itemView.setTag(position);
        ((ItemViewHolder) holder).txtTitle.setContentDescription(((ItemViewHolder) holder).txtTitle.getText() + " Button");

        // Clicking the row asks MainActivity to show the screen for this item's menuItemNum; the
        // listener is registered through InstrumentationCallbacks instead of directly on the view.
        InstrumentationCallbacks.setOnClickListenerCalled(((ItemViewHolder) holder).nav_item_parent_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).displayView(navDrawerItem.menuItemNum);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two extra rows are for the header and footer; with an empty list the count is 2, so
        // position 0 is the header and position 1 is the footer.
        return navDrawerItems.size() + 2;
    }

    private boolean isPositionFooter(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first; because the count is always at least 2, position 0 never
        // equals the footer position.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes when rows are inserted before it.
        return position;
    }
}
