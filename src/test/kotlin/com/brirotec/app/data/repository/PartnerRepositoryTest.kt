/*
 * Takes PartnerRepository from the app's Koin container and runs it against StandInBackend.
 * StandInBackend answers from JSON files written into the per-test folder that StandInDataTest
 * installs. Each file path names the host, the HTTP method and the request path, with _ in place
 * of a path id. After each call, the test reads the requests StandInBackend recorded to check the
 * query and body the repository sent.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.model.partner.toPartnerListUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.toAddPartnerSelected
import com.brirotec.standin.backend.StandInBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** H1/H3/H5 data path: the repository as the app's Koin container builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PartnerRepositoryTest : StandInDataTest() {

    /**
     * GlobalContext.get() fails unless Koin has been started, so this field relies on the
     * container already being up when the test class is built.
     */
    private val repository: PartnerRepository = GlobalContext.get().get()

    @Test
    fun nearbyPartnersAreAskedAroundTheWorker() {
        File(data, "api.workhub.example/GET/v1/agent/partners.json").apply { parentFile.mkdirs() }.writeText(
            """{"data":[{"id":3,"name":"Toko Maju","distance":850.4,"geofence_radius":100.0}]}"""
        )

        // The location is passed as 106.8 to -6.2, but the query must list -6.2 first, so the
        // repository reverses the pair when it builds current_location.
        val list = runBlocking { repository.getPartners(106.8 to -6.2, radius = 5) }.toPartnerListUiModel()

        assertEquals(listOf("Toko Maju"), list.list.map { it.name })
        val query = StandInBackend.allRequests().single { it.path == "v1/agent/partners" }.query
        assertEquals(listOf("-6.2", "106.8"), query["current_location"])
    }

    @Test
    fun updateRequestCarriesThePartnersDetail() {
        File(data, "api.workhub.example/GET/v1/agent/partners/_.json").apply { parentFile.mkdirs() }.writeText(
            """{"id":7,"name":"Toko Maju","status":"Aktif","channel_type":"Retail","pic_name":"Budi","pic_email":"b@toko.example",
              "pic_phone_number":"+628123","external_id":"EXT-7","address":"Jl. Melati 1","stage":"Lead",
              "location":{"district_id":31,"district_name":"Menteng"},"geo_location":{"type":"Point","coordinates":[-6.2,106.8]}}"""
        )

        val partner = runBlocking { repository.getPartnerDetail(7) }
        assertTrue(partner.detail?.status is PartnerItemUiModel.PartnerStatus.Active)
        // With the stage name Lainnya plus an other-name, the body must carry that other-name,
        // Warung, as its stage.
        runBlocking { repository.requestUpdatePartner(7, partner.toAddPartnerSelected().copy(partnerStageName = "Lainnya", partnerStageOtherName = "Warung")) }

        val body = StandInBackend.requests("v1/agent/partners/_/update-request").single().bodyText
        // The expected fragments show the conversions the update makes: +628123 becomes 08123,
        // Aktif becomes active, and the coordinates keep the order they were read in.
        listOf("\"channel_type\":\"Retail\"", "\"pic_name\":\"Budi\"", "\"pic_email\":\"b@toko.example\"", "\"pic_phone_number\":\"08123\"",
            "\"external_id\":\"EXT-7\"", "\"district_id\":31", "\"stage\":\"Warung\"", "\"status\":\"active\"", "\"coordinates\":[-6.2,106.8]")
            .forEach { assertTrue(body, body.contains(it)) }
    }
}
