/*
 * Fakes SupportMapFragment.getMapAsync under Robolectric: each call reinstalls proxy factories and
 * posts to the callback a new GoogleMap over a proxy delegate whose only state is a Camera, while
 * calls it does not handle answer zero, false, null or a do-nothing proxy.
 */
package com.brirotec.standin.robolectric;

/*
 * STAND-IN for the Google Maps renderer behind play-services-maps' SupportMapFragment, because the renderer
 * ships inside Play services, which the Robolectric device lacks: there getMapAsync never answers, and the
 * screens that start their work in onMapReady (the attendance and partner check-in geofence screens, the partner map) never start it.
 * A Robolectric shadow: getMapAsync hands the callback, on the main looper, a GoogleMap over a map that draws
 * nothing but keeps its camera: animateCamera moves it to the update's target and zoom, then the
 * camera-idle listener hears it settle; getCameraPosition reads it. First it gives CameraUpdateFactory and
 * BitmapDescriptorFactory their factories, as MapsInitializer does on a phone. Markers, circles, UI settings,
 * padding, the my-location layer and the other listeners are accepted and draw nothing.
 * Called members: SupportMapFragment.getMapAsync; on the map getUiSettings (and its setters), setMapType,
 * setPadding, setMyLocationEnabled, setOn*Listener, animateCamera, getCameraPosition, clear, addMarker,
 * addCircle; CameraUpdateFactory.newLatLngZoom; BitmapDescriptorFactory.fromResource/fromBitmap.
 *
 * Registered in robolectric.properties (shadows=...ShadowSupportMapFragment).
 */

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.BiFunction;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // Only newLatLngZoom yields a camera position; every other CameraUpdateFactory call wraps
        // null, so animating to it leaves the camera where it was, unlike the real map.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, a) -> ObjectWrapper.wrap(
                m.getName().equals("newLatLngZoom") ? new CameraPosition((LatLng) a[0], (Float) a[1], 0f, 0f) : null)));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
        GoogleMap map = new GoogleMap(proxy(IGoogleMapDelegate.class, new Camera()::answer));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** The map's camera: where it looks, and who hears when it settles. */
    private static class Camera {
        private CameraPosition position = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        private zzp idleListener;

        Object answer(Method m, Object[] a) {
            switch (m.getName()) {
                case "getCameraPosition":
                    return position;
                case "setOnCameraIdleListener":
                    idleListener = (zzp) a[0];
                    return null;
                case "animateCamera":
                    Object to = ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    if (to instanceof CameraPosition) position = (CameraPosition) to;
                    zzp listener = idleListener;
                    // The idle listener fires on a later main-looper turn after every
                    // animateCamera, even when the camera did not move, with no animation in
                    // between.
                    if (listener != null) new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            listener.zzb();
                        } catch (android.os.RemoteException e) {
                            throw new RuntimeException(e);
                        }
                    });
                    return null;
                default:
                    return nothing(m.getReturnType());
            }
        }
    }

    /** What a call the map takes and ignores answers: zero, false, or an object that ignores calls too. */
    private static Object nothing(Class<?> type) {
        if (type == void.class) return null;
        if (type.isPrimitive()) return Array.get(Array.newInstance(type, 1), 0);
        if (type.isInterface()) return proxy(type, (m, a) -> nothing(m.getReturnType()));
        return null;
    }

    private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, a) -> {
            switch (m.getName()) {
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == a[0];
                case "toString":
                    return "StandInMap:" + type.getSimpleName();
                default:
                    return answer.apply(m, a);
            }
        }));
    }
}
