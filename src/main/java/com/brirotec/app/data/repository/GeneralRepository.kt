/*
 * Wraps the remote general service for server time, districts, e-wallet providers and system
 * enums, and keeps system enums in a local cache. For enums, getSystemEnums reads the server time
 * once and hands it to a NetworkBoundResource. That resource's shouldFetch compares the time with
 * an expiry stored in shared preferences. createCallAsync fetches the enums and stores a new
 * expiry, saveCallResults replaces the cached rows, and loadFromDb regroups the rows into models
 * exposed as LiveData.
 */
package com.brirotec.app.data.repository

import androidx.lifecycle.LiveData
import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.toCalendar
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.SystemEnumDao
import com.brirotec.app.data.local.entity.SystemEnumEntity
import com.brirotec.app.data.remote.domain.GeneralService
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.SystemEnumLabel
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.remote.model.general.toDistrict
import com.brirotec.app.domain.model.general.District
import retrofit2.Response
import java.io.IOException
import java.util.Calendar
import java.util.Date

class GeneralRepository(
    private val generalService: GeneralService,
    private val sharedPreferences: SharedPreferences,
    private val systemEnumDao: SystemEnumDao
) {

    /**
     * The server's "now" string is parsed with the time-zone pattern, so the Date reflects server
     * time rather than the device clock.
     */
    suspend fun fetchGeneralTime(): Date {
        val now = generalService.getGeneralTime().now
        return DateHelper.convertResponseTimeToDate(now, ResponsePattern.WITH_TIME_ZONE)
    }

    /**
     * The optional query is passed through unchanged, and each returned item is mapped to a domain
     * District.
     */
    suspend fun fetchDistricts(cityId: Int, query: String? = null): List<District> {
        val response = generalService.getListDistricts(cityId, query)
        return response.data.map { it.toDistrict() }
    }

    /**
     * The service response is returned as is, with no mapping.
     */
    suspend fun fetchEWallets(query: String?): BaseResponseData<Bank> =
        generalService.getEWalletProviders(query)

    /**
     * A null type loads every cached enum type; otherwise only rows whose type key equals
     * type.value are loaded. Only IOException is caught here, so other failures from the time call
     * propagate.
     */
    suspend fun getSystemEnums(type: SystemEnumType?): LiveData<Resource<List<SystemEnumModel>>> {
        // Fetching the server time needs the network; when it cannot be reached the time stays null
        // and the cached data is still loaded.
        val systemTime: Date? = try { fetchGeneralTime() } catch (e: IOException) { null }

        return object : NetworkBoundResource<List<SystemEnumModel>, Map<String, List<SystemEnum>>>() {
            /**
             * Each map key becomes one model's type, and each entry's value and both labels are
             * copied.
             */
            override fun processResponse(response: Map<String, List<SystemEnum>>): List<SystemEnumModel> {
                return response.map { SystemEnumModel(type = it.key, values = it.value.map { value ->
                    SystemEnum(value = value.value, label = SystemEnumLabel(en = value.label.en, id = value.label.id))
                })}
            }

            override suspend fun saveCallResults(items: List<SystemEnumModel>) {
                // All rows are cleared first, so the cache holds only the latest response even
                // when a type filter was requested.
                systemEnumDao.deleteAllSystemEnums()
                val entities = mutableListOf<SystemEnumEntity>()
                items.forEach { item ->
                    item.values.forEach { value ->
                        entities.add(SystemEnumEntity(
                            value = value.value,
                            enum_type_key = item.type,
                            label_en = value.label.en,
                            label_id = value.label.id
                        ))
                    }
                }
                systemEnumDao.insertAll(entities)
            }

            override fun shouldFetch(data: List<SystemEnumModel>?): Boolean {
                // Equality counts as expired: a stored expiry of 10:00 with a server time of 10:00
                // triggers a fetch. An unknown server time also always triggers a fetch.
                val expired = systemTime == null || sharedPreferences.getExpiredSystemEnums() <= systemTime
                return data.isNullOrEmpty() || expired
            }

            override suspend fun loadFromDb(): List<SystemEnumModel> {
                val systemEnums = if (type == null) {
                    systemEnumDao.getSystemEnums()
                } else {
                    systemEnumDao.getSystemEnumsByTypeKey(type.value)
                }

                // Flat rows are grouped back by type key, so three rows of one type become one
                // model with three values.
                return systemEnums.groupBy { it.enum_type_key }
                        .map { item ->
                    SystemEnumModel(item.key, item.value.map { value ->
                        SystemEnum(value = value.value, label = SystemEnumLabel(en = value.label_en, id = value.label_id))
                    })
                }
            }

            override suspend fun createCallAsync(): Response<Map<String, List<SystemEnum>>> {
                val response = generalService.getSystemEnums()
                val cacheControl = response.raw().cacheControl

                // Cached enums expire after the response's max-age, counted from the server time
                val systemEnumExpiredCal: Calendar = (systemTime ?: fetchGeneralTime()).toCalendar()
                // A max-age of 3600 at 10:00 gives an expiry of 11:00. OkHttp reports -1 when
                // max-age is absent, which sets the expiry one second in the past.
                systemEnumExpiredCal.add(Calendar.SECOND, cacheControl.maxAgeSeconds)
                sharedPreferences.setExpiredSystemEnums(systemEnumExpiredCal.time)

                return response
            }

            override fun offlineMode(): Boolean = true

        }.build().asLiveData()
    }
}
