package com.brirotec.app.presentation.page.account

import android.app.Activity
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.account.edit.address.EditAddressActivity
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewActivity
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account edit screens and selfie enrolment with the app's own DI, answered by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountEditTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val data = Files.createTempDirectory("standin").toFile()

    private fun serve(path: String, json: String) = File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
    }

    /** I3: the loaded address is shown, the edited domicile goes to POST v1/accounts/address with the chosen region. */
    @Test
    fun editedAddressIsPosted() {
        serve("api.workhub.example/GET/v1/account/address", """{"id":1,"agent_id":5,"city_id":3171,"province_id":31,"district_id":317101,
            "address":"Jl. Lama 1","created_at":"2026-01-01","city_name":"Jakarta Pusat","province_name":"DKI Jakarta","district_name":"Gambir"}""")
        serve("api.workhub.example/GET/v1/general/provinces", """{"data":[{"id":31,"name":"DKI Jakarta"}],"total":1}""")
        serve("api.workhub.example/GET/v1/general/cities", """{"data":[{"id":3171,"name":"Jakarta Pusat"}],"total":1}""")
        lateinit var activity: Activity
        ActivityScenario.launch<EditAddressActivity>(EditAddressActivity.generateIntent(app)).onActivity { activity = it }
        val domicile = activity.findViewById<CustomEditText>(R.id.etDomisiliAddress)
        idleUntil { domicile.getText() == "Jl. Lama 1" }
        domicile.setText("Jl. Baru 5")
        activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        idleUntil { StandInBackend.requests("v1/accounts/address").isNotEmpty() }
        val body = StandInBackend.requests("v1/accounts/address").single().bodyText
        assertTrue(body, "\"address\":\"Jl. Baru 5\"" in body && "\"province_id\":31" in body && "\"city_id\":3171" in body)
    }

    /** C5: the selfie is uploaded into a session and its URL is sent to PUT v1/account/selfie-enroll. */
    @Test
    fun selfieIsEnrolled() {
        serve("api.workhub.example/PUT/v1/account/selfie-enroll", """{"agent_id":5,"selfie_status":"verified","total_attempt":1,"remaining_attempt":2}""")
        val photo = File(data, "selfie.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        ActivityScenario.launch<SelfieOnboardingPreviewActivity>(SelfieOnboardingPreviewActivity.generateIntent(app, photo.path, null))
        idleUntil { StandInBackend.requests("v1/account/selfie-enroll").isNotEmpty() }
        val body = StandInBackend.requests("v1/account/selfie-enroll").single().bodyText
        assertTrue(body, "\"selfie_image_url\":\"https://file.workhub.example/files/" in body)
        assertTrue(StandInBackend.files().single().name.endsWith(".jpg"))
    }
}
