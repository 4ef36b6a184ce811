package com.brirotec.app.data.repository

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.BrirotecRoomDatabase
import com.brirotec.app.data.remote.domain.ProjectServices
import com.brirotec.app.data.remote.model.Status
import com.brirotec.standin.backend.StandInBackend
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project list is read from the backend through the app's OkHttp client, signed with the session token. */
@RunWith(RobolectricTestRunner::class)
class ProjectRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * allowMainThreadQueries lets the DAO be called from the test thread inside runBlocking
     * without Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BrirotecRoomDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun projectsComeFromTheBackend() {
        val data = Files.createTempDirectory("standin").toFile()
        File(data, "api.workhub.example/GET/v1/projects.json").apply { parentFile.mkdirs() }.writeText(
            """{"data":[{"id":7,"client_id":3,"title":"Store visits","status":"active","category":"task",
              "description":"d","short_description":"s","currency":"IDR","photo_url":"p","start_date":"2026-01-01",
              "end_date":"2026-12-31","created_at":"2026-01-01T00:00:00.000000+0000"}]}"""
        )
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
        // The token stored here is what the OkHttp client must send, checked at the end as "Bearer
        // token-1".
        val prefs = SharedPreferences(context).apply { setAuthToken("token-1") }
        val api = RetrofitServices.builder<ProjectServices>("https://api.workhub.example/", RetrofitServices.getOKHttp(context, prefs))
        val repository = ProjectRepository(api, db.projectDao(), Reachability(context, prefs))

        val result = runBlocking { repository.getProjects(0, null) }
        // The result's value is read only after the main looper has been idled, so anything posted
        // to the main thread has been delivered before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Status.SUCCESS, result.value?.status)
        assertEquals("Store visits", result.value?.data?.data?.single()?.title)
        // Exactly one request to v1/projects must have been recorded, and it must carry the token
        // with the Bearer prefix. The header name is looked up in lower case.
        assertEquals("Bearer token-1", StandInBackend.allRequests().single { it.path == "v1/projects" }.headers["authorization"])
    }

    @Test
    fun assignmentsOfAHeadingAreAskedWithTheHeadingFilter() {
        // No answer file is written and dataDir is not set here. Only the outgoing request is
        // checked, not the result.
        StandInBackend.start()
        StandInBackend.reset()
        val prefs = SharedPreferences(context).apply { setAuthToken("token-1") }
        val api = RetrofitServices.builder<ProjectServices>("https://api.workhub.example/", RetrofitServices.getOKHttp(context, prefs))
        val repository = ProjectRepository(api, db.projectDao(), Reachability(context, prefs))

        // The return value is ignored. The project id 7 must show up in the request path and "Week
        // 1" in its filter.
        runBlocking { repository.getProjectAssignment(7, "active", null, "Week 1", 0) }

        val query = StandInBackend.allRequests().single { it.path == "v1/projects/7/assignments" }.query
        // The heading becomes a single filter query value of the form heading eq "Week 1", with
        // the heading in double quotes.
        assertEquals(listOf("heading eq \"Week 1\""), query["filter"])
    }
}
