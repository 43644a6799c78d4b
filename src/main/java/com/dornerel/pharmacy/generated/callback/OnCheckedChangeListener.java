/*
 * Adapts a CompoundButton check-state change into a call on a shared Listener. It passes along the
 * source id fixed at construction, so one Listener can tell which binding site fired.
 */
package com.dornerel.pharmacy.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    final Listener mListener;

    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.mListener._internalCallbackOnCheckedChanged( this.mSourceId , button, isChecked);
    }
    // callback impls
    public interface Listener {
        public void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton button, boolean isChecked);
    }
}
