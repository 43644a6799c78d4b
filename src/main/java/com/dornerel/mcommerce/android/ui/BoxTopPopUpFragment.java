package com.dornerel.mcommerce.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.Settings;

/**
 * Pop-up shown over an offer that belongs to the box tops programme while the user has not joined
 * it: "enroll" opens the programme's enrollment page, "not now" closes the pop-up.
 */
public class BoxTopPopUpFragment extends BaseFragment implements View.OnClickListener {

    public static BoxTopPopUpFragment newInstance() {
        return new BoxTopPopUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.box_top_pop_up_fragment, container, false);
        initViews(v);
        // Both buttons go to onClick below.
        InstrumentationCallbacks.setOnClickListenerCalled(v.findViewById(R.id.btnBoxTopEnroll), this);
        InstrumentationCallbacks.setOnClickListenerCalled(v.findViewById(R.id.btnBoxTopNotNow), this);
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBoxTopEnroll) {
            String url = Settings.getServerEnv().getBoxtopEnrollmentUrl();
            // With no enrollment URL nothing opens, but the pop-up still closes.
            if (!TextUtils.isEmpty(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // With no app to view the page, the failure is only logged and the pop-up
                    // closes as for "not now".
                    LogAdapter.error(TAG, "No browser for the enrollment page: " + e.getMessage());
                }
            }
        }
        // Both buttons close the pop-up; the offer underneath comes back.
        onBackPressed();
    }
}
