/*
 * Runs one tus upload as an AsyncTask and reports it through the callback in FileUploadTusData.
 * onPreExecute builds the client from the stored auth token and a preferences-backed resume store,
 * then opens the file; doInBackground sends it in chunks and publishes byte offsets, which
 * onProgressUpdate turns into a percentage. The callback fires at most once: from onPostExecute
 * when the run finishes, or from onCancelled when a failure was recorded. Failures also go to
 * tracking and crash reporting.
 */
package com.brirotec.app.core.shared.upload.tus

import android.os.AsyncTask
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import com.brirotec.app.core.shared.upload.FileUploader
import com.brirotec.app.core.shared.upload.FileUploaderData
import io.tus.android.client.TusPreferencesURLStore
import io.tus.java.client.FingerprintNotFoundException
import io.tus.java.client.ProtocolException
import io.tus.java.client.ResumingNotEnabledException
import io.tus.java.client.TusClient
import io.tus.java.client.TusUpload
import io.tus.java.client.TusUploader
import java.io.IOException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated(
    message = "this method is stated to be deprecated since @2.10.0" +
        " because we need to include the session id when uploading file",
    ReplaceWith(
        "MultipartUploadFile",
        "com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile"
    ),
    level = DeprecationLevel.WARNING
)
class TusUploadFile(private val fileUploadBaseData: FileUploadBaseDataImpl) :
    AsyncTask<Void, Long, URL?>(), FileUploader, KoinComponent {
    private lateinit var client: TusClient
    private lateinit var upload: TusUpload
    private var exception: Exception? = null
    private var progress: Double = 0.0
    val trackingManager: TrackingManager by inject()

    private var startTime: Long = 0
    private var endTime: Long = 0

    override fun onPreExecute() {
        super.onPreExecute()
        // After this cast, every later use of fileUploadBaseData is a FileUploadTusData; any other
        // subclass throws ClassCastException on the main thread.
        fileUploadBaseData as FileUploadTusData
        val sharedPreferences = SharedPreferences(fileUploadBaseData.context)
        client = TusClient()
        client.setUploadCreationURL(URL("https://uploads.example/v1/submission_files/"))
        client.setHeaders(hashMapOf("Authorization" to "Bearer " + sharedPreferences.getAuthToken()))
        client.setConnectTimeout(59_000)
        // With resuming enabled, a fingerprint kept in the preferences store lets a later run
        // continue an interrupted upload, and it is removed once the upload succeeds.
        client.enableRemoveFingerprintOnSuccess()
        val urlStore = TusPreferencesURLStore(
            sharedPreferences.tusPref()
        )
        client.enableResuming(urlStore)
        // Built here on the main thread; a file that cannot be opened cancels the task before
        // doInBackground runs and is reported through onCancelled.
        try {
            upload = TusAndroidUpload(fileUploadBaseData.fileUri, fileUploadBaseData.context)
        } catch (e: IOException) {
            exception = e
            cancel(true)
            return
        }
        // Timing starts only after the file opens, and endTime is set only in onPostExecute.
        startTime = System.currentTimeMillis()
    }

    override fun doInBackground(vararg params: Void): URL? {
        try {
            val uploader = client.resumeOrCreateUpload(upload)
            val totalBytes = upload.size
            uploader.chunkSize = 400 * 1024 // 400KB
            // The loop stops when the task is cancelled or uploadChunk reports no bytes sent;
            // publishProgress hands the offset and total to onProgressUpdate on the main thread.
            while (!isCancelled && uploader.uploadChunk() > 0) {
                publishProgress(uploader.offset, totalBytes)
            }
            uploader.finish()
            return uploader.uploadURL
        } catch (e: ProtocolException) {
            // Every failure is stored and the task cancelled, so AsyncTask calls onCancelled
            // instead of onPostExecute and the callback receives this exception.
            exception = e
            cancel(true)
        } catch (e: SSLException) {
            exception = e
            cancel(true)
        } catch (e: UnknownHostException) {
            exception = e
            cancel(true)
        } catch (e: IOException) {
            exception = e
            cancel(true)
        } catch (e: IllegalStateException) {
            exception = e
            cancel(true)
        } catch (e: ResumingNotEnabledException) {
            exception = e
            cancel(true)
        } catch (e: FingerprintNotFoundException) {
            exception = e
            cancel(true)
        } catch (e: Exception) {
            exception = e
            cancel(true)
        }
        return null
    }

    override fun onProgressUpdate(vararg values: Long?) {
        super.onProgressUpdate(*values)
        val uploadedBytes = values[0] ?: 0L
        val totalBytes = values[1] ?: 0L
        // For example, 409,600 of 1,638,400 bytes gives 25.0.
        val currentProgress = uploadedBytes.toDouble() / totalBytes.toDouble() * 100
        progress = currentProgress
    }

    override fun onPostExecute(result: URL?) {
        super.onPostExecute(result)
        // A finished run with no URL is still reported as an error, so the callback never gets a
        // null URL without an exception.
        if (null == result) {
            exception = Exception("Url file is null")
        }
        (fileUploadBaseData as FileUploadTusData).callback(progress, result, exception)
        exception?.let { eventError(it) }
        endTime = System.currentTimeMillis()
    }

    override fun onCancelled() {
        super.onCancelled()
        // A cancel with no recorded error, such as one from cancel(), invokes no callback.
        if (exception != null) {
            (fileUploadBaseData as FileUploadTusData).callback(progress, null, exception)
            exception?.let { eventError(it) }
        }
    }

    override fun start() {
        // AsyncTask.execute runs on the shared serial executor and throws IllegalStateException if
        // this instance was already started.
        execute()
    }

    override fun cancel() {
        cancel(true)
    }

    override fun getTrackingData(): FileUploaderData {
            val timeTaken = (endTime - startTime)
            return FileUploaderData(
                executionTime = timeTaken,
                totalFile = 1
            )
        }

    private fun eventError(exception: Exception, errorCode: Int? = null) {
        val property = HashMap<String, Any?>()
        exception.let {
            // No caller in this class passes errorCode, so these events carry no Error Code
            // property.
            errorCode?.let { code ->
                property["Error Code"] = code
            }
            property["Error"] = it.message.toDashIfEmpty
            trackingManager.record("API Error", property)
            // A new Throwable carrying only the message is recorded, so the original exception's
            // type and stack trace are not sent.
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable(it.message.toString()))
        }
    }
}
