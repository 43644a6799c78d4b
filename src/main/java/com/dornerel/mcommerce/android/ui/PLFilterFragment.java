/*
 * Shows a list of filters passed in the arguments and reports which one the user picks. initViews
 * reads the filter list and the current choice from the bundle. selectFilter marks the matching
 * entry, and a FilterAdapter is then built over the same objects so the mark appears in the list.
 * Tapping Save sends the adapter's selected position to the listener given through
 * setFilterSelectionListener and then goes back. The action bar gets an empty title with cart and
 * search hidden, and onResume shows the support action bar unless the calling tag is "searchflow".
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.FilterAdapter;
import com.dornerel.mcommerce.android.model.FilterObject;

import java.util.ArrayList;
import java.util.List;

public class PLFilterFragment extends BaseFragment implements BaseFilterFragment {

    /**
     * Bundle key for the ArrayList of FilterObject that this screen lists.
     */
    public static final String ARG_FILTER = "ARG_FILTER";
    /**
     * Bundle key for the FilterObject already chosen. It may be absent, and selectFilter treats
     * that as no choice.
     */
    public static final String ARG_SELECTED_FILTER = "ARG_SELECTED_FILTER";
    private RecyclerView mFilterList;
    private TextView mSaveTextView;
    private FilterAdapter mFilterAdapter;
    private OnFilterSelection mOnFilterSelectionListener;

    /**
     * This method inflates the view.
     *
     * @param inflater  LayoutInflater Obj
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pl_fragment_filter, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This method initializes the different views.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);

        mFilterList = (RecyclerView) view.findViewById(R.id.filter_recycler_view);
        mSaveTextView = (TextView) view.findViewById(R.id.tvSave);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mFilterList.setLayoutManager(layoutManager);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The raw cast needs the value stored as an ArrayList of FilterObject. Whenever a
            // bundle is present this list must not be null, because selectFilter iterates it.
            ArrayList<FilterObject> filterObjects = (ArrayList) bundle.get(ARG_FILTER);
            FilterObject selectedFilter = (FilterObject) bundle.get(ARG_SELECTED_FILTER);
            // Runs before the adapter is built because it sets the selected flag on the same
            // objects the adapter receives.
            selectFilter(filterObjects, selectedFilter);
            mFilterAdapter = new FilterAdapter(view.getContext(), filterObjects, false, true, null);
            mFilterList.setAdapter(mFilterAdapter);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(mSaveTextView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before Save is tapped. The position is reported first,
                // and only then does the fragment go back.
                mOnFilterSelectionListener.onFilterSelection(mFilterAdapter.getSelectedPosition());
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * This method has the functionality for the Cart, Search, etc.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (menu != null) {

            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
        }

        ActionBarProperties actionBarProperties = new ActionBarProperties(0, View.GONE, View.GONE, "");


        showCustomActionBar(true, this, null, actionBarProperties);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The comparison ignores case, so a tag such as "SearchFlow" also skips showing the action
        // bar here.
        if (!"searchflow".equalsIgnoreCase(getCallingFragmentTAG())) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
    }

    @Override
    public void selectFilter(List<FilterObject> filterObjects, FilterObject selectedFilter) {
        if (selectedFilter != null) {
            // Names are compared without regard to case, and only the first match is marked. If
            // nothing matches, no entry is selected.
            for (FilterObject filterObject : filterObjects) {
                if (filterObject.getName().equalsIgnoreCase(selectedFilter.getName())) {
                    filterObject.setSelected(true);
                    break;
                }
            }
        } else {
            // With no prior choice, the first entry is preselected only if its name equals the
            // R.string.all_ailse text, ignoring case. An empty list selects nothing.
            if (filterObjects.size() > 0 && filterObjects.get(0).getName().equalsIgnoreCase(getString(R.string.all_ailse))) {
                filterObjects.get(0).setSelected(true);
            }
        }
    }

    public void setFilterSelectionListener(OnFilterSelection onFilterSelection) {
        mOnFilterSelectionListener = onFilterSelection;
    }

    @Override
    void initializePresenter() {

    }
}
