package com.dornerel.fulfillment.generated.callback;

import android.view.View;

/**
 * Adapts a View click into one Listener call, tagged with the source id it was built with.
 */
public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;

    final int mSourceId;
    /**
     * One instance per clickable view. The shared Listener can only tell views apart by sourceId,
     * so each view needs its own id.
     */
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        // The source id tells the shared Listener which view was clicked.
        this.mListener._internalCallbackOnClick( this.mSourceId , view);
    }
    // callback impls
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , View view);
    }
}
