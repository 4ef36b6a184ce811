/*
 * Runs MultipartUploadFile over a real UploadFileUseCase and FileRepository, whose Retrofit
 * FileServices point at a MockWebServer, so the multipart request is built by the production path.
 * The callback records either the response array from onFinish or the throwable from onError. The
 * test then pumps the main looper until one of them arrives. The server's recorded request shows
 * the session path and the part's filename.
 */
package com.brirotec.app.core.shared.upload.multipart

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.data.remote.domain.FileServices
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.repository.FileRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** With an upload session, each file is posted into that session and its URL reaches onFinish. */
@RunWith(RobolectricTestRunner::class)
class MultipartUploadFileTest {

    /**
     * Started at construction, because the test reads the base URL from it when it builds
     * Retrofit.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun sessionUploadPostsIntoTheSessionAndReportsTheUrl() {
        server.enqueue(MockResponse().setBody(
            """{"status":"ok","message":"ok","data":{"file_url":"https://files.app.example/a.jpg","thumbnail_url":null}}"""
        ))
        val fileServices = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(FileServices::class.java)
        // 3000 bytes, each set to its own index as a byte, so the upload streams a real file with
        // content.
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "a.jpg")
            .apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        var finished: Array<UploadImageResponseV1?>? = null
        var failure: Throwable? = null
        val callback = object : MultipartUploadFile.FileUploaderCallback {
            override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {}
            override fun onError(throwable: Throwable, key: Pair<String, String>?) { failure = throwable }
            override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) { finished = responses }
        }
        // Passing null as the key and session-7 as the session id selects the session upload, and
        // the expected path embeds that id.
        val data = FileUploadMultipartData(UploadFileUseCase(FileRepository(fileServices)), arrayOf(file), callback, null, "session-7")

        MultipartUploadFile(data).start()
        // takeRequest blocks until the upload reaches the server, so the request is captured
        // before the callback is awaited.
        val request = server.takeRequest()
        val deadline = System.currentTimeMillis() + 5000
        // Robolectric runs main-looper work only when it is idled. The loop therefore idles it
        // every 10 ms until onFinish or onError has set its variable, or until 5 seconds have
        // passed.
        while (finished == null && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("/v1/sessions/session-7/upload", request.path)
        assertTrue(request.body.readUtf8().contains("filename=\"a.jpg\""))
        // The failure check comes before finished!!, so an upload error shows up as this assertion
        // instead of a NullPointerException.
        assertEquals(null, failure)
        assertEquals("https://files.app.example/a.jpg", finished!!.single()!!.url)
    }
}
