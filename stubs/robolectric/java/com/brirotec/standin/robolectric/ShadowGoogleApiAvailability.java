package com.brirotec.standin.robolectric;

/*
 * STAND-IN for the device's Google Play services as seen by GoogleApiAvailability (play-services-base),
 * because Play services can't be had on the Robolectric device. A Robolectric shadow: Play services count as
 * present and current (ConnectionResult.SUCCESS = 0), so SplashActivity's showPlayServiceDialog gets no error
 * dialog (getErrorDialog answers null for SUCCESS). Called members: isGooglePlayServicesAvailable(context).
 * Registered with ShadowProviderInstaller (see there).
 */

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * Ignores minApkVersion and always answers SUCCESS; the real check reports an older installed
     * version as needing an update.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
