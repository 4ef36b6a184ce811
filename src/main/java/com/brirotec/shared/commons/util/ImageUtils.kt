/*
 * Shrinks a photo on disk to fit a target box, turns it upright from its EXIF orientation, and can
 * write the result back as a JPEG. compressImageToUri drives the flow: compressImage decodes and
 * scales the file into a Bitmap, then createImage and storeImage write it through a FileProvider
 * content Uri, and the plain file Uri is returned. The Context passed in is kept for the package
 * manager and content resolver. Decode and memory failures are reported to Firebase Crashlytics
 * and become null results instead of being thrown.
 */
package com.brirotec.shared.commons.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.IOException
import java.io.OutputStream

class ImageUtils(activity: Context) {

    private var context: Context = activity

    //Can use for camera actions
    fun isDeviceSupportCamera(): Boolean {
        // True when the device reports any camera, whether front, back or external.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    /**
     * Overwrites the source file with the scaled, rotated JPEG and returns its file Uri, or null
     * when compressImage returns null. The path must contain a slash, since it is split at the
     * last one: "/data/pics/a.jpg" gives directory "/data/pics" and name "a.jpg".
     */
    fun compressImageToUri(
        filePath: String,
        height: Float,
        width: Float
    ): Uri? {
        val filename = filePath.substring(filePath.lastIndexOf("/") + 1)
        val filepath = filePath.substring(0, filePath.lastIndexOf("/"))

        val scaledBitmap = compressImage(filePath, height, width)
        scaledBitmap?.let {
            val newFile = createImage(
                bitmap = scaledBitmap,
                file_name = filename,
                filepath = filepath,
                file_replace = true
            )

            return Uri.fromFile(newFile)
        }

        return null
    }

    /**
     * Returns null when the file is missing, cannot be decoded, scaling runs out of memory or the
     * EXIF data cannot be read.
     */
    fun compressImage(
        filePath: String,
        height: Float,
        width: Float
    ): Bitmap? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }

        var out: Bitmap?

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val uri = file.toUri()

        // The descriptor is closed in finally, whether decoding worked or not.
        val parcelFileDescriptor: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(uri, "r")

        var img: Bitmap? = null

        try {
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor
            img = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        } catch (e: OutOfMemoryError) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            parcelFileDescriptor?.close()
        }

        if (img == null) {
            return null
        }

        var actualHeight = img.height
        var actualWidth = img.width

        try {
            val imgRatio = actualWidth.toFloat() / actualHeight
            val maxRatio = width / height

            // Only images larger than the box on some side are resized, keeping aspect ratio.
            // Example: 4000x3000 into width 1000, height 1000 gives imgRatio 1.33 above maxRatio
            // 1, so width becomes 1000 and height 3000*0.25 = 750; equal ratios take the box size
            // exactly.
            if (actualHeight.toFloat() > height || actualWidth.toFloat() > width) {
                when {
                    imgRatio < maxRatio -> { //adjust width according to height
                        val scaleRatio = height / actualHeight
                        actualWidth = (scaleRatio * actualWidth).toInt()
                        actualHeight = height.toInt()
                    }
                    imgRatio > maxRatio -> { //adjust height according to width
                        val scaleRatio = width / actualWidth
                        actualHeight = (scaleRatio * actualHeight).toInt()
                        actualWidth = width.toInt()
                    }
                    else -> {
                        actualHeight = height.toInt()
                        actualWidth = width.toInt()
                    }
                }
            }

            options.apply {
                inSampleSize = calculateInSampleSize(this, actualWidth, actualHeight)
                inJustDecodeBounds = false
                inPurgeable = true
                inInputShareable = true
                inTempStorage = ByteArray(16 * 1024)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            // Scaling runs without bilinear filtering; an OutOfMemoryError leaves out null, which
            // makes the method return null below.
            out = Bitmap.createScaledBitmap(img, actualWidth, actualHeight, false)
        } catch (e: OutOfMemoryError) {
            FirebaseCrashlytics.getInstance().recordException(e)
            out = null
        }

        try {
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

            val matrix = Matrix().apply {
                // EXIF orientation codes 6, 3 and 8 mean the stored pixels must turn 90, 180 and
                // 270 degrees clockwise; any other value leaves the matrix as identity.
                when (orientation) {
                    6 -> {
                        postRotate(90F)
                    }
                    3 -> {
                        postRotate(180F)
                    }
                    8 -> {
                        postRotate(270F)
                    }
                }
            }

            return out?.let {
                Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
            }
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return null
    }

    /**
     * Doubles the factor while half the source still stays at or above the requested size on both
     * axes. Example: 4000x3000 source, 1000x750 requested: halves 2000 and 1500 pass at 1 and 2,
     * fail at 4 with 500, so 4 is returned; sources no larger than the request give 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Creates the directory if needed, then writes the bitmap as file_name there. An existing file
     * is replaced only when file_replace is true; otherwise it is returned untouched and the
     * bitmap is not written.
     */
    fun createImage(
        bitmap: Bitmap,
        file_name: String,
        filepath: String,
        file_replace: Boolean
    ): File {

        val dir = File(filepath)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        var file = File(dir, file_name)
        if (file.exists()) {
            if (file_replace) {
                file.delete()
                file = File(dir, file_name)
                storeImage(file, bitmap)
                Log.i("file", "replaced")
            }
        } else {
            storeImage(file, bitmap)
        }
        return file
    }

    private fun storeImage(file: File, bitmap: Bitmap) {
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must cover the file's directory, or getUriForFile throws
        // IllegalArgumentException.
        val os: OutputStream? = context.contentResolver.openOutputStream(getUriForFile(context, file))

        if (os != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.close()
        }
    }

    private fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

}
