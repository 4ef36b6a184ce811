/*
 * Exercises three DAOs of BrirotecRoomDatabase on an in-memory instance. JUnit builds a new
 * test-class instance for every test, so each test gets a fresh database, and it is closed
 * afterwards. Each test inserts rows, reads them back through the counting, filtering and
 * streaming queries, then deletes them and checks that the counts drop. Suspend calls run under
 * runBlocking, and Flow queries are read with first(), which takes the table's contents at that
 * moment.
 */
package com.brirotec.app.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.local.entity.AccountEntity
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DAO queries the jobs rest on, on the real Room database (given _Impl schema), in memory. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RoomDaoTest {
    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread, which Room would otherwise
     * reject as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), BrirotecRoomDatabase::class.java
    ).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test fun taskReportDraftsAreCountedPerAgentAndBranchAndDeleted() = runBlocking {
        val dao = db.draftTaskReportDao()
        // Agent 7 appears on branches 11 and 12. The total is therefore 2, the count for (7, 11)
        // is 1, and deleting that one row's id leaves a total of 1.
        dao.insertDraftTaskReport(DraftTaskReportEntity.dummy(agent_id = 7, task_id = 3).copy(branch_id = 11))
        dao.insertDraftTaskReport(DraftTaskReportEntity.dummy(agent_id = 7, task_id = 4).copy(branch_id = 12))
        assertEquals(2, dao.getTotalDraftSaved())
        assertEquals(1, dao.getCountDraftTaskReports(7, 11))
        dao.deleteDraft(dao.getDraftTaskReports(7, 11).single().id)
        assertEquals(1, dao.getTotalDraftSaved())
    }

    @Test fun offlineQueueIsStreamedPerAgentUpdatedAndDeleted() = runBlocking {
        val dao = db.submissionDao()
        // The queries for agent 7 find this row while agent 8 gets none, and id 1 is the value
        // later passed to update and delete.
        dao.insertPostTimeSubmission(PostTimeSubmissionEntity(1, 5, 7, null, 9, "Check in", null, "check_in",
            "selfie", "", null, null, "https://files.example/s.jpg", 106.8, -6.2, 1_700_000_000_000, SyncStatus.Syncing))
        dao.insertPostSubmission(PostSubmissionEntity(2, 7, 9, 5, "Task", null, null, null, null,
            1_700_000_000_000, 106.8, -6.2, SyncStatus.Syncing, false, null, null))
        assertEquals("check_in", dao.streamTimeSubmissions(7).first().single().type)
        // The status goes in as the enum's name string and comes back as SyncStatus.Failed, so
        // what is stored must match what the converter reads back.
        dao.updateTimeSubmissionStatus(1, SyncStatus.Failed.name)
        assertEquals(SyncStatus.Failed, dao.getTimeSubmissions(7).single().status)
        assertEquals(0, dao.getTimeSubmissions(8).size)
        assertEquals("Task", dao.streamTaskSubmission(7).first().single().title)
        dao.deleteTimeSubmission(1)
        // Time rows are deleted by row id, while task rows are cleared per agent id.
        dao.deleteTaskSubmissions(7)
        assertEquals(0, dao.streamTimeSubmissions(7).first().size)
        assertEquals(0, dao.getTaskSubmissions(7).size)
    }

    @Test fun accountIsStoredReadAndCleared() = runBlocking {
        val dao = db.accountDao()
        // getAccount takes no key and reads the single stored row; it returns null once
        // deleteAccount has emptied the table.
        dao.insert(AccountEntity(1, "81234", null, "active", "agent", null, "Budi", null, null, null, null, null,
            "Jl. A", "Jakarta", "62", null, "c1", null, "1", "Client", false, "2024-01-01", null, null, null, null))
        assertEquals("Budi", dao.getAccount()?.name)
        dao.deleteAccount()
        assertNull(dao.getAccount())
    }
}
