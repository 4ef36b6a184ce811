/*
 * Gives the dropdown dialog its item list, loading flag and errors as LiveData streams for it to
 * observe.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.filter

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.DropDownValue

interface TaskReportFilterDropDownDialogState {
    fun provideItems(): LiveData<List<DropDownValue>>
    fun provideLoadingState(): LiveData<Boolean>
    fun provideError(): LiveData<Throwable>
}
