/*
 * Declares the project endpoints for listing, detail, weekly shifts and assignments, all wrapped
 * in a Retrofit Response so error statuses arrive as unsuccessful responses rather than
 * exceptions.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Shifts

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProjectServices {

    /**
     * skip is always sent, while a null schema_version is dropped from the query.
     */
    @GET("v1/projects")
    suspend fun getProjects(
        @Query("skip") skip: Int,
        @Query("schema_version") schema_version: Int?,
    ) : Response<Projects>

    @GET("v1/projects/{projectId}")
    suspend fun getProject(@Path("projectId") projectId: Int) : Response<Project>

    /**
     * iso_week is non-null, so every shift request names exactly one week for one project.
     */
    @GET("v1/projects/{projectId}/shifts")
    suspend fun getTimeShifts(
        @Path("projectId") projectId: Int,
        @Query("iso_week") iso_week: Int
    ) : Response<Shifts>

    /**
     * Null status, q or filter are dropped from the query, while skip is always sent for paging.
     */
    @GET("v1/projects/{projectId}/assignments")
    suspend fun getProjectAssignment(
        @Path("projectId") projectId: Int,
        @Query("status") status: String?,
        @Query("skip") skip: Int,
        @Query("q") q: String?,
        @Query("filter") filter: String?
    ) : Response<Assignment>

}
