// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile): the parameters
// sent with a Target request.
package com.adobe.marketing.mobile;

import java.util.Map;

public class TargetParameters {
    private final Map<String, String> parameters;
    private final Map<String, String> profileParameters;

    private TargetParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.profileParameters = builder.profileParameters;
    }

    public static class Builder {
        private Map<String, String> parameters;
        private Map<String, String> profileParameters;

        public Builder parameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder profileParameters(Map<String, String> profileParameters) {
            this.profileParameters = profileParameters;
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
