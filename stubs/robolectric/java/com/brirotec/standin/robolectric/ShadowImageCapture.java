package com.brirotec.standin.robolectric;

/*
 * STAND-IN for the picture CameraX's ImageCapture takes (camera-core), because the Robolectric device has no
 * camera to take it with (see ShadowProcessCameraProvider, the device's front camera).
 * A Robolectric shadow: takePicture with an ImageCapture bound to the front camera writes a plain JPEG (a solid
 * grey 640x480 image) where the app's OutputFileOptions say: a file, or a new MediaStore entry (inserted into
 * the given collection with the app's values; the Robolectric device has no MediaStore provider, so the JPEG
 * goes to <external storage>/<RELATIVE_PATH>/<DISPLAY_NAME>.jpg and the device's resolver reads that file for
 * the entry's Uri). Then it reports the photo saved, with its Uri, on the app's executor.
 * Not bound, it reports CameraX's error ("Not bound to a valid Camera").
 * Called members: takePicture(OutputFileOptions, Executor, OnImageSavedCallback).
 *
 * Registered in robolectric.properties (shadows=...ShadowImageCapture).
 */

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

@Implements(ImageCapture.class)
public class ShadowImageCapture {

    @RealObject
    private ImageCapture realImageCapture;

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                               ImageCapture.OnImageSavedCallback callback) {
        if (!ShadowProcessCameraProvider.bound.contains(realImageCapture)) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + realImageCapture + "]", null)));
            return;
        }
        executor.execute(() -> {
            Uri saved;
            try {
                saved = save(options);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write the photo", e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(saved));
        });
    }

    /** Writes the picture where [options] say and gives back its Uri. */
    private static Uri save(ImageCapture.OutputFileOptions options) throws IOException {
        // Only a file or a MediaStore entry is written; CameraX also takes OutputFileOptions built
        // on an OutputStream, which this method does not handle.
        File file = options.getFile();
        Uri saved = null;
        if (file == null) {
            ContentResolver resolver = options.getContentResolver();
            ContentValues values = options.getContentValues();
            saved = resolver.insert(options.getSaveCollection(), values);
            String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            file = new File(new File(Environment.getExternalStorageDirectory(),
                    folder != null ? folder : Environment.DIRECTORY_PICTURES),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
            File entry = file;
            Shadows.shadowOf(resolver).registerInputStreamSupplier(saved, () -> {
                try {
                    return new FileInputStream(entry);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        file.getParentFile().mkdirs();
        // The options' metadata, such as horizontal reversal or location, is not applied, and the
        // JPEG carries no EXIF data, unlike CameraX, which writes EXIF into the saved photo.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return saved != null ? saved : Uri.fromFile(file);
    }
}
