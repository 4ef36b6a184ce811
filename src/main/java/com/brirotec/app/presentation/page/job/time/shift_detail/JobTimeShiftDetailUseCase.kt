/*
 * Passes shift-detail requests straight to two repositories, with no mapping or validation. The
 * project and the weekly shift list come from ProjectRepository wrapped in LiveData of Resource.
 * Stored post-time submissions come from SubmissionRepository as a plain list.
 */
package com.brirotec.app.presentation.page.job.time.shift_detail

import androidx.lifecycle.LiveData
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Shifts
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository

class JobTimeShiftDetailUseCase(
    private val projectRepo: ProjectRepository,
    private val submissionRepo: SubmissionRepository,
) {
    suspend fun getProject(projectId: Int): LiveData<Resource<Project>> = projectRepo.getProject(projectId)

    suspend fun getListOfShift(projectId: Int, isoWeek: Int): LiveData<Resource<Shifts>> = projectRepo.getListOfShift(projectId,isoWeek)

    /**
     * Unlike the other two methods, this returns a List rather than LiveData, so the caller gets
     * one result per call instead of observing one.
     */
    suspend fun getPostTimeSubmissions(projectId: Int, agentShiftId: Int, ): List<PostTimeSubmissionEntity> = submissionRepo.getPostTimeSubmissions(projectId,agentShiftId)
}
