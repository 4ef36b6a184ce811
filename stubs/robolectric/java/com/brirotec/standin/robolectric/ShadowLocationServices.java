package com.brirotec.standin.robolectric;

/*
 * STAND-IN for the device's fused location provider (com.google.android.gms.location.LocationServices,
 * play-services-location), because Play services can't be had on the Robolectric device: there the real
 * FusedLocationProviderClient never answers. A Robolectric shadow: the client it hands out answers from the
 * device's own LocationManager, so a test sets a location on the device
 * (shadowOf(locationManager).simulateLocation(location), or setLastKnownLocation) and the app reads it the
 * way it reads a fix on a phone.
 * Called members: getFusedLocationProviderClient(Activity|Context); on the client getLastLocation(),
 * getCurrentLocation(..), requestLocationUpdates(request, callback, looper) (one result, as a fix arriving),
 * removeLocationUpdates(..). Other client calls answer an empty successful Task.
 *
 * Registered in robolectric.properties (shadows=...ShadowLocationServices).
 */

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    /** The device's newest known fix: GPS first, then network, then passive; null when none was set. */
    static Location deviceLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER, LocationManager.FUSED_PROVIDER}) {
            Location l;
            try {
                l = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                l = null;
            }
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    private static FusedLocationProviderClient client(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    switch (name) {
                        case "getLastLocation":
                        // getCurrentLocation answers the last known fix at once, while the real
                        // one asks for a fresh fix.
                        case "getCurrentLocation":
                            return Tasks.forResult(deviceLocation(app));
                        case "requestLocationUpdates":
                            // Only a LocationCallback argument gets a result; requests made with a
                            // LocationListener or a PendingIntent get nothing here, while the real
                            // client serves all three.
                            deliver(app, args);
                            return Tasks.forResult(null);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "StandInFusedLocationProviderClient";
                        default:
                            return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
                    }
                });
    }

    /** A LocationCallback gets the device's fix once, on the looper it named (or the main looper). */
    private static void deliver(Context app, Object[] args) {
        if (args == null) return;
        LocationCallback callback = null;
        Looper looper = null;
        for (Object a : args) {
            if (a instanceof LocationCallback) callback = (LocationCallback) a;
            if (a instanceof Looper) looper = (Looper) a;
        }
        if (callback == null) return;
        Location location = deviceLocation(app);
        if (location == null) return;
        LocationCallback target = callback;
        // The post cannot be taken back: removeLocationUpdates falls to the default branch and
        // cancels nothing, so a fix still queued arrives after removal, unlike with the real
        // client; onLocationAvailability is never called.
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() ->
                target.onLocationResult(LocationResult.create(Collections.singletonList(location))));
    }
}
