/*
 * Stands in for ProviderInstaller under Robolectric: both install calls always succeed, counted in
 * one static counter that installCount reads.
 */
package com.brirotec.standin.robolectric;

/*
 * STAND-IN for the device's Google Play services as seen by ProviderInstaller
 * (com.google.android.gms.security.ProviderInstaller, play-services-basement), because Play services can't be
 * had on the Robolectric device: there the real class reports failure, and SplashActivity stops at the
 * Play services dialog. A Robolectric shadow: the security provider counts as installed (the JVM's own TLS
 * providers, Conscrypt under Robolectric, stand for the one Play services would install).
 * Called members (SplashActivity.updateAndroidSecurityProvider): installIfNeededAsync(context, listener);
 * installIfNeeded(context) for completeness of the same contract.
 *
 * Registered by @Config(shadows = {ShadowProviderInstaller.class, ShadowGoogleApiAvailability.class}) or by a
 * robolectric.properties line on the test class path:
 *   shadows=com.brirotec.standin.robolectric.ShadowProviderInstaller,com.brirotec.standin.robolectric.ShadowGoogleApiAvailability
 * (Robolectric instruments a class named by a registered shadow, so no instrumentedPackages entry is needed.)
 */

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.security.ProviderInstaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.atomic.AtomicInteger;

@Implements(ProviderInstaller.class)
public class ShadowProviderInstaller {
    private static final AtomicInteger installs = new AtomicInteger();

    /** Returns normally: the provider is in place. */
    @Implementation
    protected static void installIfNeeded(Context context) {
        if (context == null) throw new NullPointerException("Context must not be null");
        installs.incrementAndGet();
    }

    /** Reports onProviderInstalled() on the main looper, after the caller returns, as the real async call does. */
    @Implementation
    protected static void installIfNeededAsync(Context context, ProviderInstaller.ProviderInstallListener listener) {
        if (context == null) throw new NullPointerException("Context must not be null");
        if (listener == null) throw new NullPointerException("Listener must not be null");
        // Unlike the real call, which can report onProviderInstallFailed, this always reports
        // success, counted only once the main looper runs it.
        new Handler(Looper.getMainLooper()).post(() -> {
            installs.incrementAndGet();
            listener.onProviderInstalled();
        });
    }

    /** For tests: how many installs were reported. */
    public static int installCount() {
        return installs.get();
    }
}
