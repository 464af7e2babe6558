// Stand-in for the User Messaging Platform SDK class com.google.android.ump.ConsentRequestParameters
// (not served here): the parameters of a consent information update.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        @NonNull
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
