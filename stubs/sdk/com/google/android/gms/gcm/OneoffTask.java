// Stand-in for play-services-gcm (com.google.android.gms.gcm.OneoffTask), which no Maven registry
// serves any more: a task run once inside an execution window (seconds from now).
package com.google.android.gms.gcm;

public class OneoffTask extends Task {
    private OneoffTask(Builder builder) {
        super(builder);
    }

    public static class Builder extends Task.Builder<Builder> {
        long windowStart = -1;
        long windowEnd = -1;

        @Override
        Builder self() {
            return this;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        public OneoffTask build() {
            if (tag == null) throw new IllegalArgumentException("Must provide a tag");
            if (serviceName == null) throw new IllegalArgumentException("Must provide a service");
            if (windowStart < 0 || windowEnd < windowStart) {
                throw new IllegalArgumentException("Must provide a valid execution window");
            }
            return new OneoffTask(this);
        }
    }
}
