// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves:
// the settings of FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

/**
 * Stores a fetch interval, 0 when unset, unlike the library's twelve-hour default.
 */
public class FirebaseRemoteConfigSettings {

    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {

        private long minimumFetchIntervalInSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
