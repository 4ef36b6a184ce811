/*
 * Holds only the minimum fetch interval. The library's Builder setter returns the Builder for
 * chaining, but here it returns void, and there is no fetch timeout.
 */
package com.google.firebase.remoteconfig;

/*
 * STAND-IN for Firebase Remote Config's FirebaseRemoteConfigSettings (com.google.firebase:firebase-config),
 * because Firebase Remote Config can't be had here (not served). See FirebaseRemoteConfig.kt for the whole
 * stand-in. Written in Java so that the app's two forms both compile:
 *   remoteConfigSettings { minimumFetchIntervalInSeconds = 60 }      (Kotlin synthetic property)
 *   builder.setMinimumFetchIntervalInSeconds(60L)                    (plain setter call, result unused)
 * Only the members the app calls: the builder's minimum fetch interval, build(), and a getter on the settings.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        /** 12 hours unless the app sets it (the app always sets 60 s). */
        private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        /** void, so Kotlin sees a property `minimumFetchIntervalInSeconds` as well as the method. */
        public void setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("minimumFetchIntervalInSeconds < 0: " + seconds);
            this.minimumFetchIntervalInSeconds = seconds;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
