package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ads SDK's request (no ad service here): it only carries the network extras. */
public class AdRequest {
    public final Bundle extras = new Bundle();

    public static class Builder {
        private final AdRequest request = new AdRequest();

        /**
         * Ignores adapter; the SDK keeps each adapter's extras apart.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            request.extras.putAll(extras);
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return request;
        }
    }
}
