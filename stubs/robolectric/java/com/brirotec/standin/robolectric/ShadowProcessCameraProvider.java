package com.brirotec.standin.robolectric;

/*
 * STAND-IN for the device's camera behind CameraX's ProcessCameraProvider (camera-lifecycle), because the
 * Robolectric device has no camera: there CameraX starts (its Camera2 configuration comes from the manifest's
 * MetadataHolderService entry) but finds no camera to bind, so CameraActivity's capture never runs.
 * A Robolectric shadow: the device has one camera, facing front. bindToLifecycle binds the use cases to it
 * while the lifecycle owner lives (until unbindAll or the owner's destroy); a selector that asks another lens
 * fails as CameraX fails when no camera matches (the QR tab asks the back camera: it opens without a preview,
 * which changes nothing here, as ML Kit can't decode on this JVM). ShadowImageCapture takes the picture with a
 * bound ImageCapture.
 * The Camera it hands back answers none of its own calls (the app reads nothing from it on the front camera).
 * Called members: bindToLifecycle(owner, selector, useCases...), unbindAll(). Tests may ask frontCameraInUse().
 *
 * Registered in robolectric.properties (shadows=...ShadowProcessCameraProvider).
 */

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

@Implements(ProcessCameraProvider.class)
public class ShadowProcessCameraProvider {

    /** The use cases bound to the device's front camera (weakly held: a finished test's screens let theirs go). */
    static final Set<UseCase> bound = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Integer lens = selector.getLensFacing();
        if (lens != null && lens != CameraSelector.LENS_FACING_FRONT) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        // There is no check that the owner is not destroyed or that a use case is not bound to
        // another owner; real CameraX throws IllegalArgumentException in both cases. With an owner
        // that is already destroyed, the observer never sees ON_DESTROY, so its use cases stay in
        // bound until unbindAll.
        List<UseCase> these = Arrays.asList(useCases);
        bound.addAll(these);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) bound.removeAll(these);
        });
        return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[]{Camera.class}, (self, m, a) -> {
            switch (m.getName()) {
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == a[0];
                case "toString":
                    return "StandInFrontCamera";
                default:
                    throw new UnsupportedOperationException("the stand-in front camera has no " + m.getName());
            }
        });
    }

    @Implementation
    protected void unbindAll() {
        bound.clear();
    }

    /** For tests: whether a screen has the front camera bound (CameraX binds once its start-up, off the main thread, ends). */
    public static boolean frontCameraInUse() {
        return !bound.isEmpty();
    }
}
