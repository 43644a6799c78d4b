// Stand-in for play-services-gcm (com.google.android.gms.gcm.Task), which no Maven registry serves
// any more: a job for GcmNetworkManager.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    /**
     * Package-private here, unlike play-services-gcm, where this constant is public.
     */
    static final int NETWORK_STATE_CONNECTED = 0;

    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;
    private final int requiredNetwork;
    private final boolean requiresCharging;
    private final Bundle extras;

    Task(Builder<?> builder) {
        this.serviceName = builder.serviceName;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
        this.requiredNetwork = builder.requiredNetwork;
        this.requiresCharging = builder.requiresCharging;
        this.extras = builder.extras;
    }

    String getServiceName() {
        return serviceName;
    }

    String getTag() {
        return tag;
    }

    boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public abstract static class Builder<B extends Builder<B>> {
        String serviceName;
        String tag;
        boolean updateCurrent;
        int requiredNetwork = NETWORK_STATE_CONNECTED;
        boolean requiresCharging;
        Bundle extras;

        abstract B self();

        public B setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return self();
        }

        public B setTag(String tag) {
            this.tag = tag;
            return self();
        }

        public B setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return self();
        }

        public B setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return self();
        }

        public B setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return self();
        }

        public B setExtras(Bundle extras) {
            this.extras = extras;
            return self();
        }
    }
}
