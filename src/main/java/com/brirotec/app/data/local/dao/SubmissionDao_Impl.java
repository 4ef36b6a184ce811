package com.brirotec.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brirotec.app.data.local.entity.DraftSubmissionEntity;
import com.brirotec.app.data.local.entity.PostSubmissionEntity;
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity;
import com.brirotec.app.data.local.entity.QuestionEntity;
import com.brirotec.app.data.local.entity.SubmissionDetailEntity;
import com.brirotec.app.data.local.entity.SubmissionEntity;
import com.brirotec.app.data.local.entity.SynchronizedStatus;
import com.brirotec.app.data.local.entity.TrainingEntity;
import com.brirotec.app.data.local.converter.Converters;
import com.brirotec.app.data.local.converter.SubmissionConverters;
import android.net.Uri;
import com.brirotec.app.core.constants.SyncStatus;
import com.brirotec.app.data.remote.model.AssignmentData;
import com.brirotec.app.data.remote.model.DynamicView;
import com.brirotec.app.data.remote.model.DynamicViewSection;
import com.brirotec.app.data.remote.model.QuestionSchema;
import com.brirotec.app.data.remote.model.RejectedReasonSchema;
import com.brirotec.app.data.remote.model.SubmissionDetail;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for submissions: the cached submission lists and details, project
 * questions and training material, the offline queue of task submissions (postSubmissions) and time
 * submissions (postTimeSubmissions), the sync status shown on History, and task submission drafts.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmissionDao_Impl implements SubmissionDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubmissions;

  private final EntityInsertionAdapter<SubmissionDetailEntity> __insertionAdapterOfSubmissionDetailEntity;

  private final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubmissions3;

  private final EntityInsertionAdapter<TrainingEntity> __insertionAdapterOfTrainingEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskSubmissionStatus;

  private final EntityInsertionAdapter<PostSubmissionEntity> __insertionAdapterOfPostSubmissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskSubmissions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskSubmission;

  private final EntityInsertionAdapter<PostTimeSubmissionEntity> __insertionAdapterOfPostTimeSubmissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeSubmissionStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeSubmissions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeSubmission;

  private final EntityInsertionAdapter<SubmissionEntity> __insertionAdapterOfSubmissionEntity;

  private final EntityInsertionAdapter<SynchronizedStatus> __insertionAdapterOfSynchronizedStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSynchronizedStatus;

  private final EntityInsertionAdapter<DraftSubmissionEntity> __insertionAdapterOfDraftSubmissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftSubmission;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDraftSubmission;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredDraft;

  private Converters __converters;

  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = new Converters();
    }
    return __converters;
  }

  private SubmissionConverters __submissionConverters;

  private synchronized SubmissionConverters __submissionConverters() {
    if (__submissionConverters == null) {
      __submissionConverters = new SubmissionConverters();
    }
    return __submissionConverters;
  }

  public SubmissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteSubmissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM submission WHERE category LIKE ?";
        return _query;
      }
    };
    this.__insertionAdapterOfSubmissionDetailEntity = new EntityInsertionAdapter<SubmissionDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `submissionDetail` (`id`,`submission_id`,`assignment_title_id`,`agent_id`,`status`,`question_schema`,`ui_schema`,`answer_schema`,`rejected_reason_schema`,`project_title`,`project_id`,`project_status`,`created_at`,`updated_at`,`deleted_at`,`schema_version`,`required_checkout`,`max_submission`,`count_agent_submission`,`assignment_heading`,`assignment_title`,`assignment_description`,`assignment_type`,`assignment_id`,`revised_at`,`schedule`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubmissionDetailEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSubmission_id());
        if (value.getAssignment_title_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getAssignment_title_id());
        }
        statement.bindLong(4, value.getAgent_id());
        if (value.getStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStatus());
        }
        final String _tmp6 = __converters().questionSchemaToString(value.getQuestion_schema());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __converters().hashMapToString(value.getUi_schema());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        final String _tmp8 = __converters().hashMapToString(value.getAnswer_schema());
        if (_tmp8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp8);
        }
        final String _tmp9 = __converters().rejectedReasonSchemaToString(value.getRejected_reason_schema());
        if (_tmp9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp9);
        }
        if (value.getProject_title() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getProject_title());
        }
        statement.bindLong(11, value.getProject_id());
        if (value.getProject_status() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProject_status());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDeleted_at());
        }
        if (value.getSchema_version() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getSchema_version());
        }
        statement.bindLong(17, value.getRequired_checkout() ? 1 : 0);
        if (value.getMax_submission() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getMax_submission());
        }
        statement.bindLong(19, value.getCount_agent_submission());
        if (value.getAssignment_heading() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getAssignment_heading());
        }
        if (value.getAssignment_title() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getAssignment_title());
        }
        if (value.getAssignment_description() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAssignment_description());
        }
        if (value.getAssignment_type() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getAssignment_type());
        }
        if (value.getAssignment_id() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getAssignment_id());
        }
        if (value.getRevised_at() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getRevised_at());
        }
        final String _tmp26 = __converters().stringListToString(value.getSchedule());
        if (_tmp26 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp26);
        }
      }
    };
    this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question` (`id`,`project_id`,`project_title`,`question_schema`,`ui_schema`,`prefered_answer`,`criteria_schema`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QuestionEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProject_id());
        if (value.getProject_title() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getProject_title());
        }
        final String _tmp4 = __converters().questionSchemaToString(value.getQuestion_schema());
        if (_tmp4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp4);
        }
        final String _tmp5 = __converters().hashMapToString(value.getUi_schema());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        final String _tmp6 = __converters().hashMapToString(value.getPrefered_answer());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        final String _tmp7 = __converters().hashMapToString(value.getCriteria_schema());
        if (_tmp7 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp7);
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDeleted_at());
        }
      }
    };
    this.__preparedStmtOfDeleteSubmissions3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM question";
        return _query;
      }
    };
    this.__insertionAdapterOfTrainingEntity = new EntityInsertionAdapter<TrainingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `trainingMaterial` (`project_id`,`video_url`,`photo_url`,`description`,`id`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TrainingEntity value) {
        statement.bindLong(1, value.getProject_id());
        if (value.getVideo_url() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVideo_url());
        }
        if (value.getPhoto_url() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPhoto_url());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        statement.bindLong(5, value.getId());
        if (value.getCreated_at() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDeleted_at());
        }
      }
    };
    this.__preparedStmtOfUpdateTaskSubmissionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE postSubmissions SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPostSubmissionEntity = new EntityInsertionAdapter<PostSubmissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `postSubmissions` (`id`,`agent_id`,`submission_id`,`project_id`,`title`,`agent_submission_id`,`assignment_title_id`,`question_schema`,`question_section_schema`,`submit_time`,`longitude`,`latitude`,`status`,`is_update_submission_type`,`assignmentData`,`submission`,`startDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PostSubmissionEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAgent_id());
        statement.bindLong(3, value.getSubmission_id());
        statement.bindLong(4, value.getProject_id());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getAgent_submission_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getAgent_submission_id());
        }
        if (value.getAssignment_title_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAssignment_title_id());
        }
        final String _tmp8 = __submissionConverters().dynamicViewListToString(value.getQuestion_schema());
        if (_tmp8 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp8);
        }
        final String _tmp9 = __submissionConverters().dynamicViewSectionListToString(value.getQuestion_section_schema());
        if (_tmp9 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp9);
        }
        statement.bindLong(10, value.getSubmit_time());
        statement.bindDouble(11, value.getLongitude());
        statement.bindDouble(12, value.getLatitude());
        final String _tmp13 = __submissionConverters().syncStatusToString(value.getStatus());
        if (_tmp13 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp13);
        }
        statement.bindLong(14, value.is_update_submission_type() ? 1 : 0);
        final String _tmp15 = __submissionConverters().assignmentDataToString(value.getAssignmentData());
        if (_tmp15 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp15);
        }
        final String _tmp16 = __submissionConverters().submissionDetailToString(value.getSubmission());
        if (_tmp16 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp16);
        }
        if (value.getStartDate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getStartDate());
        }
      }
    };
    this.__preparedStmtOfDeleteTaskSubmissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM postSubmissions WHERE agent_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaskSubmission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM postSubmissions WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfPostTimeSubmissionEntity = new EntityInsertionAdapter<PostTimeSubmissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `postTimeSubmissions` (`id`,`project_id`,`agent_id`,`agent_submission_id`,`submission_id`,`title`,`agent_shift_id`,`type`,`check_with`,`code`,`fileId`,`fileUri`,`fileUrl`,`longitude`,`latitude`,`submit_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PostTimeSubmissionEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getProject_id());
        statement.bindLong(3, value.getAgent_id());
        if (value.getAgent_submission_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getAgent_submission_id());
        }
        statement.bindLong(5, value.getSubmission_id());
        if (value.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTitle());
        }
        if (value.getAgent_shift_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAgent_shift_id());
        }
        if (value.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getType());
        }
        if (value.getCheck_with() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCheck_with());
        }
        if (value.getCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCode());
        }
        if (value.getFileId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getFileId());
        }
        final String _tmp12 = __converters().uriToString(value.getFileUri());
        if (_tmp12 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp12);
        }
        if (value.getFileUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getFileUrl());
        }
        statement.bindDouble(14, value.getLongitude());
        statement.bindDouble(15, value.getLatitude());
        statement.bindLong(16, value.getSubmit_time());
        final String _tmp17 = __submissionConverters().syncStatusToString(value.getStatus());
        if (_tmp17 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp17);
        }
      }
    };
    this.__preparedStmtOfUpdateTimeSubmissionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE postTimeSubmissions SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeSubmissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM postTimeSubmissions WHERE agent_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimeSubmission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM postTimeSubmissions WHERE id = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfSubmissionEntity = new EntityInsertionAdapter<SubmissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `submission` (`id`,`submission_id`,`agent_id`,`status`,`answer_schema`,`project_name`,`project_status`,`project_category`,`assignment_title_id`,`assignment_heading`,`assignment_title`,`assignment_description`,`revised_at`,`created_at`,`updated_at`,`deleted_at`,`schedule`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubmissionEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getSubmission_id());
        statement.bindLong(3, value.getAgent_id());
        if (value.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStatus());
        }
        final String _tmp5 = __converters().hashMapToString(value.getAnswer_schema());
        if (_tmp5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp5);
        }
        if (value.getProject_name() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProject_name());
        }
        if (value.getProject_status() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getProject_status());
        }
        if (value.getProject_category() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getProject_category());
        }
        if (value.getAssignment_title_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getAssignment_title_id());
        }
        if (value.getAssignment_heading() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAssignment_heading());
        }
        if (value.getAssignment_title() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAssignment_title());
        }
        if (value.getAssignment_description() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAssignment_description());
        }
        if (value.getRevised_at() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getRevised_at());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDeleted_at());
        }
        final String _tmp17 = __converters().stringListToString(value.getSchedule());
        if (_tmp17 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp17);
        }
        if (value.getCategory() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCategory());
        }
      }
    };
    this.__insertionAdapterOfSynchronizedStatus = new EntityInsertionAdapter<SynchronizedStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `synchronizedStatus` (`time`,`project_id`,`submission_type`,`is_confirm`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SynchronizedStatus value) {
        statement.bindLong(1, value.getTime());
        statement.bindLong(2, value.getProject_id());
        if (value.getSubmission_type() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSubmission_type());
        }
        statement.bindLong(4, value.is_confirm() ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdateAllSynchronizedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE synchronizedStatus SET is_confirm = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfDraftSubmissionEntity = new EntityInsertionAdapter<DraftSubmissionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `draft_submission` (`id`,`agent_id`,`project_id`,`assignment_id`,`assignment_type`,`draft_notes`,`answer_schema`,`files_id`,`first_drafted_at`,`last_drafted_at`,`first_drafted_at_in_millis`,`date_first_open`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DraftSubmissionEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAgent_id());
        statement.bindLong(3, value.getProject_id());
        if (value.getAssignment_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getAssignment_id());
        }
        if (value.getAssignment_type() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAssignment_type());
        }
        if (value.getDraft_notes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDraft_notes());
        }
        if (value.getAnswer_schema() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAnswer_schema());
        }
        if (value.getFiles_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getFiles_id());
        }
        if (value.getFirst_drafted_at() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFirst_drafted_at());
        }
        if (value.getLast_drafted_at() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getLast_drafted_at());
        }
        statement.bindLong(11, value.getFirst_drafted_at_in_millis());
        if (value.getDate_first_open() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDate_first_open());
        }
      }
    };
    this.__preparedStmtOfDeleteDraftSubmission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM draft_submission WHERE id = ? AND agent_id = ? AND project_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDraftSubmission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE draft_submission SET draft_notes = ?, answer_schema = ?, last_drafted_at = ?, files_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredDraft = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Age is taken from last_drafted_at; a text strftime cannot read gives NULL and the row stays.
        final String _query = "DELETE FROM draft_submission WHERE (strftime('%s', last_drafted_at) * 1000) < ? - (?)";
        return _query;
      }
    };
  }

  @Override
  public Object getSubmissionsWithCategory(final String category, final String status, final int assignmentTitleId, final Continuation<? super List<SubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM submission WHERE category LIKE ? AND assignment_title_id = ? AND status = ? ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, assignmentTitleId);
    _argIndex = 3;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubmissionEntity>>() {
      @Override
      public List<SubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_project_name = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final int _cursorIndexOf_project_status = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
          final int _cursorIndexOf_project_category = CursorUtil.getColumnIndexOrThrow(_cursor, "project_category");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_assignment_heading = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_heading");
          final int _cursorIndexOf_assignment_title = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title");
          final int _cursorIndexOf_assignment_description = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_description");
          final int _cursorIndexOf_revised_at = CursorUtil.getColumnIndexOrThrow(_cursor, "revised_at");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_schedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOf_category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<SubmissionEntity> _result = new ArrayList<SubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubmissionEntity _item;
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final Map<Object, Object> _tmp_answer_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema));
            final String _tmp_project_name = _cursor.isNull(_cursorIndexOf_project_name) ? null : _cursor.getString(_cursorIndexOf_project_name);
            final String _tmp_project_status = _cursor.isNull(_cursorIndexOf_project_status) ? null : _cursor.getString(_cursorIndexOf_project_status);
            final String _tmp_project_category = _cursor.isNull(_cursorIndexOf_project_category) ? null : _cursor.getString(_cursorIndexOf_project_category);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final String _tmp_assignment_heading = _cursor.isNull(_cursorIndexOf_assignment_heading) ? null : _cursor.getString(_cursorIndexOf_assignment_heading);
            final String _tmp_assignment_title = _cursor.isNull(_cursorIndexOf_assignment_title) ? null : _cursor.getString(_cursorIndexOf_assignment_title);
            final String _tmp_assignment_description = _cursor.isNull(_cursorIndexOf_assignment_description) ? null : _cursor.getString(_cursorIndexOf_assignment_description);
            final String _tmp_revised_at = _cursor.isNull(_cursorIndexOf_revised_at) ? null : _cursor.getString(_cursorIndexOf_revised_at);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final List<String> _tmp_schedule = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_schedule) ? null : _cursor.getString(_cursorIndexOf_schedule));
            final String _tmp_category = _cursor.isNull(_cursorIndexOf_category) ? null : _cursor.getString(_cursorIndexOf_category);
            _item = new SubmissionEntity(_tmp_id, _tmp_submission_id, _tmp_agent_id, _tmp_status, _tmp_answer_schema, _tmp_project_name, _tmp_project_status, _tmp_project_category, _tmp_assignment_title_id, _tmp_assignment_heading, _tmp_assignment_title, _tmp_assignment_description, _tmp_revised_at, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_schedule, _tmp_category);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubmissionsWithCategory(final String category, final Continuation<? super List<SubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM submission WHERE category LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubmissionEntity>>() {
      @Override
      public List<SubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_project_name = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final int _cursorIndexOf_project_status = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
          final int _cursorIndexOf_project_category = CursorUtil.getColumnIndexOrThrow(_cursor, "project_category");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_assignment_heading = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_heading");
          final int _cursorIndexOf_assignment_title = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title");
          final int _cursorIndexOf_assignment_description = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_description");
          final int _cursorIndexOf_revised_at = CursorUtil.getColumnIndexOrThrow(_cursor, "revised_at");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_schedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOf_category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<SubmissionEntity> _result = new ArrayList<SubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubmissionEntity _item;
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final Map<Object, Object> _tmp_answer_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema));
            final String _tmp_project_name = _cursor.isNull(_cursorIndexOf_project_name) ? null : _cursor.getString(_cursorIndexOf_project_name);
            final String _tmp_project_status = _cursor.isNull(_cursorIndexOf_project_status) ? null : _cursor.getString(_cursorIndexOf_project_status);
            final String _tmp_project_category = _cursor.isNull(_cursorIndexOf_project_category) ? null : _cursor.getString(_cursorIndexOf_project_category);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final String _tmp_assignment_heading = _cursor.isNull(_cursorIndexOf_assignment_heading) ? null : _cursor.getString(_cursorIndexOf_assignment_heading);
            final String _tmp_assignment_title = _cursor.isNull(_cursorIndexOf_assignment_title) ? null : _cursor.getString(_cursorIndexOf_assignment_title);
            final String _tmp_assignment_description = _cursor.isNull(_cursorIndexOf_assignment_description) ? null : _cursor.getString(_cursorIndexOf_assignment_description);
            final String _tmp_revised_at = _cursor.isNull(_cursorIndexOf_revised_at) ? null : _cursor.getString(_cursorIndexOf_revised_at);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final List<String> _tmp_schedule = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_schedule) ? null : _cursor.getString(_cursorIndexOf_schedule));
            final String _tmp_category = _cursor.isNull(_cursorIndexOf_category) ? null : _cursor.getString(_cursorIndexOf_category);
            _item = new SubmissionEntity(_tmp_id, _tmp_submission_id, _tmp_agent_id, _tmp_status, _tmp_answer_schema, _tmp_project_name, _tmp_project_status, _tmp_project_category, _tmp_assignment_title_id, _tmp_assignment_heading, _tmp_assignment_title, _tmp_assignment_description, _tmp_revised_at, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_schedule, _tmp_category);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubmissionsWithCategory(final String category, final String status, final Continuation<? super List<SubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM submission WHERE category LIKE ? AND status = ? ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubmissionEntity>>() {
      @Override
      public List<SubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_project_name = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final int _cursorIndexOf_project_status = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
          final int _cursorIndexOf_project_category = CursorUtil.getColumnIndexOrThrow(_cursor, "project_category");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_assignment_heading = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_heading");
          final int _cursorIndexOf_assignment_title = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title");
          final int _cursorIndexOf_assignment_description = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_description");
          final int _cursorIndexOf_revised_at = CursorUtil.getColumnIndexOrThrow(_cursor, "revised_at");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_schedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final int _cursorIndexOf_category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<SubmissionEntity> _result = new ArrayList<SubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubmissionEntity _item;
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final Map<Object, Object> _tmp_answer_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema));
            final String _tmp_project_name = _cursor.isNull(_cursorIndexOf_project_name) ? null : _cursor.getString(_cursorIndexOf_project_name);
            final String _tmp_project_status = _cursor.isNull(_cursorIndexOf_project_status) ? null : _cursor.getString(_cursorIndexOf_project_status);
            final String _tmp_project_category = _cursor.isNull(_cursorIndexOf_project_category) ? null : _cursor.getString(_cursorIndexOf_project_category);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final String _tmp_assignment_heading = _cursor.isNull(_cursorIndexOf_assignment_heading) ? null : _cursor.getString(_cursorIndexOf_assignment_heading);
            final String _tmp_assignment_title = _cursor.isNull(_cursorIndexOf_assignment_title) ? null : _cursor.getString(_cursorIndexOf_assignment_title);
            final String _tmp_assignment_description = _cursor.isNull(_cursorIndexOf_assignment_description) ? null : _cursor.getString(_cursorIndexOf_assignment_description);
            final String _tmp_revised_at = _cursor.isNull(_cursorIndexOf_revised_at) ? null : _cursor.getString(_cursorIndexOf_revised_at);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final List<String> _tmp_schedule = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_schedule) ? null : _cursor.getString(_cursorIndexOf_schedule));
            final String _tmp_category = _cursor.isNull(_cursorIndexOf_category) ? null : _cursor.getString(_cursorIndexOf_category);
            _item = new SubmissionEntity(_tmp_id, _tmp_submission_id, _tmp_agent_id, _tmp_status, _tmp_answer_schema, _tmp_project_name, _tmp_project_status, _tmp_project_category, _tmp_assignment_title_id, _tmp_assignment_heading, _tmp_assignment_title, _tmp_assignment_description, _tmp_revised_at, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_schedule, _tmp_category);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSubmissions(final String category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubmissions.acquire();
        int _argIndex = 1;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, category);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSubmissions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SubmissionDetailEntity[] submission, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubmissionDetailEntity.insert(submission);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadSubmissionById(final int submissionId, final Continuation<? super SubmissionDetailEntity> $completion) {
    final String _sql = "SELECT * FROM submissionDetail WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, submissionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubmissionDetailEntity>() {
      @Override
      public SubmissionDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_question_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_schema");
          final int _cursorIndexOf_ui_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "ui_schema");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_rejected_reason_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "rejected_reason_schema");
          final int _cursorIndexOf_project_title = CursorUtil.getColumnIndexOrThrow(_cursor, "project_title");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_project_status = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_schema_version = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_version");
          final int _cursorIndexOf_required_checkout = CursorUtil.getColumnIndexOrThrow(_cursor, "required_checkout");
          final int _cursorIndexOf_max_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "max_submission");
          final int _cursorIndexOf_count_agent_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "count_agent_submission");
          final int _cursorIndexOf_assignment_heading = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_heading");
          final int _cursorIndexOf_assignment_title = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title");
          final int _cursorIndexOf_assignment_description = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_description");
          final int _cursorIndexOf_assignment_type = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_type");
          final int _cursorIndexOf_assignment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
          final int _cursorIndexOf_revised_at = CursorUtil.getColumnIndexOrThrow(_cursor, "revised_at");
          final int _cursorIndexOf_schedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
          final SubmissionDetailEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final QuestionSchema _tmp_question_schema = __converters().stringToQuestionSchema(_cursor.isNull(_cursorIndexOf_question_schema) ? null : _cursor.getString(_cursorIndexOf_question_schema));
            final Map<Object, Object> _tmp_ui_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_ui_schema) ? null : _cursor.getString(_cursorIndexOf_ui_schema));
            final Map<Object, Object> _tmp_answer_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema));
            final RejectedReasonSchema _tmp_rejected_reason_schema = __converters().stringToRejectedReasonSchema(_cursor.isNull(_cursorIndexOf_rejected_reason_schema) ? null : _cursor.getString(_cursorIndexOf_rejected_reason_schema));
            final String _tmp_project_title = _cursor.isNull(_cursorIndexOf_project_title) ? null : _cursor.getString(_cursorIndexOf_project_title);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_project_status = _cursor.isNull(_cursorIndexOf_project_status) ? null : _cursor.getString(_cursorIndexOf_project_status);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final Integer _tmp_schema_version = _cursor.isNull(_cursorIndexOf_schema_version) ? null : _cursor.getInt(_cursorIndexOf_schema_version);
            final boolean _tmp_required_checkout = _cursor.getInt(_cursorIndexOf_required_checkout) != 0;
            final Integer _tmp_max_submission = _cursor.isNull(_cursorIndexOf_max_submission) ? null : _cursor.getInt(_cursorIndexOf_max_submission);
            final int _tmp_count_agent_submission = _cursor.getInt(_cursorIndexOf_count_agent_submission);
            final String _tmp_assignment_heading = _cursor.isNull(_cursorIndexOf_assignment_heading) ? null : _cursor.getString(_cursorIndexOf_assignment_heading);
            final String _tmp_assignment_title = _cursor.isNull(_cursorIndexOf_assignment_title) ? null : _cursor.getString(_cursorIndexOf_assignment_title);
            final String _tmp_assignment_description = _cursor.isNull(_cursorIndexOf_assignment_description) ? null : _cursor.getString(_cursorIndexOf_assignment_description);
            final String _tmp_assignment_type = _cursor.isNull(_cursorIndexOf_assignment_type) ? null : _cursor.getString(_cursorIndexOf_assignment_type);
            final Integer _tmp_assignment_id = _cursor.isNull(_cursorIndexOf_assignment_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_id);
            final String _tmp_revised_at = _cursor.isNull(_cursorIndexOf_revised_at) ? null : _cursor.getString(_cursorIndexOf_revised_at);
            final List<String> _tmp_schedule = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_schedule) ? null : _cursor.getString(_cursorIndexOf_schedule));
            _result = new SubmissionDetailEntity(_tmp_id, _tmp_submission_id, _tmp_assignment_title_id, _tmp_agent_id, _tmp_status, _tmp_question_schema, _tmp_ui_schema, _tmp_answer_schema, _tmp_rejected_reason_schema, _tmp_project_title, _tmp_project_id, _tmp_project_status, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_schema_version, _tmp_required_checkout, _tmp_max_submission, _tmp_count_agent_submission, _tmp_assignment_heading, _tmp_assignment_title, _tmp_assignment_description, _tmp_assignment_type, _tmp_assignment_id, _tmp_revised_at, _tmp_schedule);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadQuestionById(final int projectId, final Continuation<? super QuestionEntity> $completion) {
    final String _sql = "SELECT * FROM question WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuestionEntity>() {
      @Override
      public QuestionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_project_title = CursorUtil.getColumnIndexOrThrow(_cursor, "project_title");
          final int _cursorIndexOf_question_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_schema");
          final int _cursorIndexOf_ui_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "ui_schema");
          final int _cursorIndexOf_prefered_answer = CursorUtil.getColumnIndexOrThrow(_cursor, "prefered_answer");
          final int _cursorIndexOf_criteria_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "criteria_schema");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final QuestionEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_project_title = _cursor.isNull(_cursorIndexOf_project_title) ? null : _cursor.getString(_cursorIndexOf_project_title);
            final QuestionSchema _tmp_question_schema = __converters().stringToQuestionSchema(_cursor.isNull(_cursorIndexOf_question_schema) ? null : _cursor.getString(_cursorIndexOf_question_schema));
            final Map<Object, Object> _tmp_ui_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_ui_schema) ? null : _cursor.getString(_cursorIndexOf_ui_schema));
            final Map<Object, Object> _tmp_prefered_answer = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_prefered_answer) ? null : _cursor.getString(_cursorIndexOf_prefered_answer));
            final Map<Object, Object> _tmp_criteria_schema = __converters().stringToHashMap(_cursor.isNull(_cursorIndexOf_criteria_schema) ? null : _cursor.getString(_cursorIndexOf_criteria_schema));
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            _result = new QuestionEntity(_tmp_id, _tmp_project_id, _tmp_project_title, _tmp_question_schema, _tmp_ui_schema, _tmp_prefered_answer, _tmp_criteria_schema, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertQuestion(final QuestionEntity[] question, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuestionEntity.insert(question);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSubmissions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubmissions3.acquire();
        
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSubmissions3.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTraining(final TrainingEntity[] training, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTrainingEntity.insert(training);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTrainingById(final int projectId, final Continuation<? super TrainingEntity> $completion) {
    final String _sql = "SELECT * FROM trainingMaterial WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TrainingEntity>() {
      @Override
      public TrainingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_video_url = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOf_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOf_description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final TrainingEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_video_url = _cursor.isNull(_cursorIndexOf_video_url) ? null : _cursor.getString(_cursorIndexOf_video_url);
            final String _tmp_photo_url = _cursor.isNull(_cursorIndexOf_photo_url) ? null : _cursor.getString(_cursorIndexOf_photo_url);
            final String _tmp_description = _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            _result = new TrainingEntity(_tmp_project_id, _tmp_video_url, _tmp_photo_url, _tmp_description, _tmp_id, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTaskSubmissions(final int agentId, final Continuation<? super List<PostSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM postSubmissions WHERE agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostSubmissionEntity>>() {
      @Override
      public List<PostSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_question_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_schema");
          final int _cursorIndexOf_question_section_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_section_schema");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_is_update_submission_type = CursorUtil.getColumnIndexOrThrow(_cursor, "is_update_submission_type");
          final int _cursorIndexOf_assignmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentData");
          final int _cursorIndexOf_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "submission");
          final int _cursorIndexOf_startDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final List<PostSubmissionEntity> _result = new ArrayList<PostSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final List<DynamicView> _tmp_question_schema = __submissionConverters().stringToDynamicViewList(_cursor.isNull(_cursorIndexOf_question_schema) ? null : _cursor.getString(_cursorIndexOf_question_schema));
            final List<DynamicViewSection> _tmp_question_section_schema = __submissionConverters().stringToDynamicViewSectionList(_cursor.isNull(_cursorIndexOf_question_section_schema) ? null : _cursor.getString(_cursorIndexOf_question_section_schema));
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            final boolean _tmp_is_update_submission_type = _cursor.getInt(_cursorIndexOf_is_update_submission_type) != 0;
            final AssignmentData _tmp_assignmentData = __submissionConverters().stringToAssignmentData(_cursor.isNull(_cursorIndexOf_assignmentData) ? null : _cursor.getString(_cursorIndexOf_assignmentData));
            final SubmissionDetail _tmp_submission = __submissionConverters().stringToSubmissionDetail(_cursor.isNull(_cursorIndexOf_submission) ? null : _cursor.getString(_cursorIndexOf_submission));
            final String _tmp_startDate = _cursor.isNull(_cursorIndexOf_startDate) ? null : _cursor.getString(_cursorIndexOf_startDate);
            _item = new PostSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_submission_id, _tmp_project_id, _tmp_title, _tmp_agent_submission_id, _tmp_assignment_title_id, _tmp_question_schema, _tmp_question_section_schema, _tmp_submit_time, _tmp_longitude, _tmp_latitude, _tmp_status, _tmp_is_update_submission_type, _tmp_assignmentData, _tmp_submission, _tmp_startDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PostSubmissionEntity>> streamTaskSubmission(final int agentId) {
    // The flow runs the query again whenever postSubmissions changes.
    final String _sql = "SELECT * FROM postSubmissions WHERE agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"postSubmissions"}, new Callable<List<PostSubmissionEntity>>() {
      @Override
      public List<PostSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_question_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_schema");
          final int _cursorIndexOf_question_section_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_section_schema");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_is_update_submission_type = CursorUtil.getColumnIndexOrThrow(_cursor, "is_update_submission_type");
          final int _cursorIndexOf_assignmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentData");
          final int _cursorIndexOf_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "submission");
          final int _cursorIndexOf_startDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final List<PostSubmissionEntity> _result = new ArrayList<PostSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final List<DynamicView> _tmp_question_schema = __submissionConverters().stringToDynamicViewList(_cursor.isNull(_cursorIndexOf_question_schema) ? null : _cursor.getString(_cursorIndexOf_question_schema));
            final List<DynamicViewSection> _tmp_question_section_schema = __submissionConverters().stringToDynamicViewSectionList(_cursor.isNull(_cursorIndexOf_question_section_schema) ? null : _cursor.getString(_cursorIndexOf_question_section_schema));
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            final boolean _tmp_is_update_submission_type = _cursor.getInt(_cursorIndexOf_is_update_submission_type) != 0;
            final AssignmentData _tmp_assignmentData = __submissionConverters().stringToAssignmentData(_cursor.isNull(_cursorIndexOf_assignmentData) ? null : _cursor.getString(_cursorIndexOf_assignmentData));
            final SubmissionDetail _tmp_submission = __submissionConverters().stringToSubmissionDetail(_cursor.isNull(_cursorIndexOf_submission) ? null : _cursor.getString(_cursorIndexOf_submission));
            final String _tmp_startDate = _cursor.isNull(_cursorIndexOf_startDate) ? null : _cursor.getString(_cursorIndexOf_startDate);
            _item = new PostSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_submission_id, _tmp_project_id, _tmp_title, _tmp_agent_submission_id, _tmp_assignment_title_id, _tmp_question_schema, _tmp_question_section_schema, _tmp_submit_time, _tmp_longitude, _tmp_latitude, _tmp_status, _tmp_is_update_submission_type, _tmp_assignmentData, _tmp_submission, _tmp_startDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getTaskSubmissionsByProject(final int projectId, final Continuation<? super List<PostSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM postSubmissions WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostSubmissionEntity>>() {
      @Override
      public List<PostSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_question_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_schema");
          final int _cursorIndexOf_question_section_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_section_schema");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_is_update_submission_type = CursorUtil.getColumnIndexOrThrow(_cursor, "is_update_submission_type");
          final int _cursorIndexOf_assignmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentData");
          final int _cursorIndexOf_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "submission");
          final int _cursorIndexOf_startDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final List<PostSubmissionEntity> _result = new ArrayList<PostSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final List<DynamicView> _tmp_question_schema = __submissionConverters().stringToDynamicViewList(_cursor.isNull(_cursorIndexOf_question_schema) ? null : _cursor.getString(_cursorIndexOf_question_schema));
            final List<DynamicViewSection> _tmp_question_section_schema = __submissionConverters().stringToDynamicViewSectionList(_cursor.isNull(_cursorIndexOf_question_section_schema) ? null : _cursor.getString(_cursorIndexOf_question_section_schema));
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            final boolean _tmp_is_update_submission_type = _cursor.getInt(_cursorIndexOf_is_update_submission_type) != 0;
            final AssignmentData _tmp_assignmentData = __submissionConverters().stringToAssignmentData(_cursor.isNull(_cursorIndexOf_assignmentData) ? null : _cursor.getString(_cursorIndexOf_assignmentData));
            final SubmissionDetail _tmp_submission = __submissionConverters().stringToSubmissionDetail(_cursor.isNull(_cursorIndexOf_submission) ? null : _cursor.getString(_cursorIndexOf_submission));
            final String _tmp_startDate = _cursor.isNull(_cursorIndexOf_startDate) ? null : _cursor.getString(_cursorIndexOf_startDate);
            _item = new PostSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_submission_id, _tmp_project_id, _tmp_title, _tmp_agent_submission_id, _tmp_assignment_title_id, _tmp_question_schema, _tmp_question_section_schema, _tmp_submit_time, _tmp_longitude, _tmp_latitude, _tmp_status, _tmp_is_update_submission_type, _tmp_assignmentData, _tmp_submission, _tmp_startDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTaskSubmissionStatus(final long id, final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskSubmissionStatus.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTaskSubmissionStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTaskSubmission(final long id, final Continuation<? super PostSubmissionEntity> $completion) {
    final String _sql = "SELECT * FROM postSubmissions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PostSubmissionEntity>() {
      @Override
      public PostSubmissionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_assignment_title_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_title_id");
          final int _cursorIndexOf_question_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_schema");
          final int _cursorIndexOf_question_section_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "question_section_schema");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_is_update_submission_type = CursorUtil.getColumnIndexOrThrow(_cursor, "is_update_submission_type");
          final int _cursorIndexOf_assignmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentData");
          final int _cursorIndexOf_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "submission");
          final int _cursorIndexOf_startDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final PostSubmissionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final Integer _tmp_assignment_title_id = _cursor.isNull(_cursorIndexOf_assignment_title_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_title_id);
            final List<DynamicView> _tmp_question_schema = __submissionConverters().stringToDynamicViewList(_cursor.isNull(_cursorIndexOf_question_schema) ? null : _cursor.getString(_cursorIndexOf_question_schema));
            final List<DynamicViewSection> _tmp_question_section_schema = __submissionConverters().stringToDynamicViewSectionList(_cursor.isNull(_cursorIndexOf_question_section_schema) ? null : _cursor.getString(_cursorIndexOf_question_section_schema));
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            final boolean _tmp_is_update_submission_type = _cursor.getInt(_cursorIndexOf_is_update_submission_type) != 0;
            final AssignmentData _tmp_assignmentData = __submissionConverters().stringToAssignmentData(_cursor.isNull(_cursorIndexOf_assignmentData) ? null : _cursor.getString(_cursorIndexOf_assignmentData));
            final SubmissionDetail _tmp_submission = __submissionConverters().stringToSubmissionDetail(_cursor.isNull(_cursorIndexOf_submission) ? null : _cursor.getString(_cursorIndexOf_submission));
            final String _tmp_startDate = _cursor.isNull(_cursorIndexOf_startDate) ? null : _cursor.getString(_cursorIndexOf_startDate);
            _result = new PostSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_submission_id, _tmp_project_id, _tmp_title, _tmp_agent_submission_id, _tmp_assignment_title_id, _tmp_question_schema, _tmp_question_section_schema, _tmp_submit_time, _tmp_longitude, _tmp_latitude, _tmp_status, _tmp_is_update_submission_type, _tmp_assignmentData, _tmp_submission, _tmp_startDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPostSubmission(final PostSubmissionEntity submission, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostSubmissionEntity.insert(submission);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTaskSubmissions(final int agentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskSubmissions.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTaskSubmissions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTaskSubmission(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskSubmission.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTaskSubmission.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPostTimeSubmission(final PostTimeSubmissionEntity submission, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostTimeSubmissionEntity.insert(submission);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTimeSubmissions(final int agentId, final Continuation<? super List<PostTimeSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM postTimeSubmissions WHERE agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostTimeSubmissionEntity>>() {
      @Override
      public List<PostTimeSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_shift_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_shift_id");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOf_check_with = CursorUtil.getColumnIndexOrThrow(_cursor, "check_with");
          final int _cursorIndexOf_code = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOf_fileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOf_fileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOf_fileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<PostTimeSubmissionEntity> _result = new ArrayList<PostTimeSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostTimeSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_shift_id = _cursor.isNull(_cursorIndexOf_agent_shift_id) ? null : _cursor.getInt(_cursorIndexOf_agent_shift_id);
            final String _tmp_type = _cursor.isNull(_cursorIndexOf_type) ? null : _cursor.getString(_cursorIndexOf_type);
            final String _tmp_check_with = _cursor.isNull(_cursorIndexOf_check_with) ? null : _cursor.getString(_cursorIndexOf_check_with);
            final String _tmp_code = _cursor.isNull(_cursorIndexOf_code) ? null : _cursor.getString(_cursorIndexOf_code);
            final Integer _tmp_fileId = _cursor.isNull(_cursorIndexOf_fileId) ? null : _cursor.getInt(_cursorIndexOf_fileId);
            final Uri _tmp_fileUri = __converters().stringToUri(_cursor.isNull(_cursorIndexOf_fileUri) ? null : _cursor.getString(_cursorIndexOf_fileUri));
            final String _tmp_fileUrl = _cursor.isNull(_cursorIndexOf_fileUrl) ? null : _cursor.getString(_cursorIndexOf_fileUrl);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            _item = new PostTimeSubmissionEntity(_tmp_id, _tmp_project_id, _tmp_agent_id, _tmp_agent_submission_id, _tmp_submission_id, _tmp_title, _tmp_agent_shift_id, _tmp_type, _tmp_check_with, _tmp_code, _tmp_fileId, _tmp_fileUri, _tmp_fileUrl, _tmp_longitude, _tmp_latitude, _tmp_submit_time, _tmp_status);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTimeSubmissionStatus(final long id, final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeSubmissionStatus.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTimeSubmissionStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTimeSubmissionsByProject(final int projectId, final Continuation<? super List<PostTimeSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM postTimeSubmissions WHERE project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostTimeSubmissionEntity>>() {
      @Override
      public List<PostTimeSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_shift_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_shift_id");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOf_check_with = CursorUtil.getColumnIndexOrThrow(_cursor, "check_with");
          final int _cursorIndexOf_code = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOf_fileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOf_fileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOf_fileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<PostTimeSubmissionEntity> _result = new ArrayList<PostTimeSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostTimeSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_shift_id = _cursor.isNull(_cursorIndexOf_agent_shift_id) ? null : _cursor.getInt(_cursorIndexOf_agent_shift_id);
            final String _tmp_type = _cursor.isNull(_cursorIndexOf_type) ? null : _cursor.getString(_cursorIndexOf_type);
            final String _tmp_check_with = _cursor.isNull(_cursorIndexOf_check_with) ? null : _cursor.getString(_cursorIndexOf_check_with);
            final String _tmp_code = _cursor.isNull(_cursorIndexOf_code) ? null : _cursor.getString(_cursorIndexOf_code);
            final Integer _tmp_fileId = _cursor.isNull(_cursorIndexOf_fileId) ? null : _cursor.getInt(_cursorIndexOf_fileId);
            final Uri _tmp_fileUri = __converters().stringToUri(_cursor.isNull(_cursorIndexOf_fileUri) ? null : _cursor.getString(_cursorIndexOf_fileUri));
            final String _tmp_fileUrl = _cursor.isNull(_cursorIndexOf_fileUrl) ? null : _cursor.getString(_cursorIndexOf_fileUrl);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            _item = new PostTimeSubmissionEntity(_tmp_id, _tmp_project_id, _tmp_agent_id, _tmp_agent_submission_id, _tmp_submission_id, _tmp_title, _tmp_agent_shift_id, _tmp_type, _tmp_check_with, _tmp_code, _tmp_fileId, _tmp_fileUri, _tmp_fileUrl, _tmp_longitude, _tmp_latitude, _tmp_submit_time, _tmp_status);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTimeSubmissions(final int agentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeSubmissions.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, agentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTimeSubmissions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTimeSubmission(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeSubmission.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTimeSubmission.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PostTimeSubmissionEntity>> streamTimeSubmissions(final int agentId) {
    final String _sql = "SELECT * FROM postTimeSubmissions WHERE agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"postTimeSubmissions"}, new Callable<List<PostTimeSubmissionEntity>>() {
      @Override
      public List<PostTimeSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_shift_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_shift_id");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOf_check_with = CursorUtil.getColumnIndexOrThrow(_cursor, "check_with");
          final int _cursorIndexOf_code = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOf_fileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOf_fileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOf_fileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<PostTimeSubmissionEntity> _result = new ArrayList<PostTimeSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostTimeSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_shift_id = _cursor.isNull(_cursorIndexOf_agent_shift_id) ? null : _cursor.getInt(_cursorIndexOf_agent_shift_id);
            final String _tmp_type = _cursor.isNull(_cursorIndexOf_type) ? null : _cursor.getString(_cursorIndexOf_type);
            final String _tmp_check_with = _cursor.isNull(_cursorIndexOf_check_with) ? null : _cursor.getString(_cursorIndexOf_check_with);
            final String _tmp_code = _cursor.isNull(_cursorIndexOf_code) ? null : _cursor.getString(_cursorIndexOf_code);
            final Integer _tmp_fileId = _cursor.isNull(_cursorIndexOf_fileId) ? null : _cursor.getInt(_cursorIndexOf_fileId);
            final Uri _tmp_fileUri = __converters().stringToUri(_cursor.isNull(_cursorIndexOf_fileUri) ? null : _cursor.getString(_cursorIndexOf_fileUri));
            final String _tmp_fileUrl = _cursor.isNull(_cursorIndexOf_fileUrl) ? null : _cursor.getString(_cursorIndexOf_fileUrl);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            _item = new PostTimeSubmissionEntity(_tmp_id, _tmp_project_id, _tmp_agent_id, _tmp_agent_submission_id, _tmp_submission_id, _tmp_title, _tmp_agent_shift_id, _tmp_type, _tmp_check_with, _tmp_code, _tmp_fileId, _tmp_fileUri, _tmp_fileUrl, _tmp_longitude, _tmp_latitude, _tmp_submit_time, _tmp_status);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List<SubmissionEntity> submissions, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubmissionEntity.insert(submissions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTimeSubmissionsByProject(final int projectId, final int agentShiftId, final Continuation<? super List<PostTimeSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM postTimeSubmissions WHERE agent_shift_id = ? AND project_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentShiftId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PostTimeSubmissionEntity>>() {
      @Override
      public List<PostTimeSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_agent_shift_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_shift_id");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOf_check_with = CursorUtil.getColumnIndexOrThrow(_cursor, "check_with");
          final int _cursorIndexOf_code = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOf_fileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOf_fileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
          final int _cursorIndexOf_fileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOf_longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOf_latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOf_submit_time = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_time");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<PostTimeSubmissionEntity> _result = new ArrayList<PostTimeSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PostTimeSubmissionEntity _item;
            final long _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final int _tmp_submission_id = _cursor.getInt(_cursorIndexOf_submission_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final Integer _tmp_agent_shift_id = _cursor.isNull(_cursorIndexOf_agent_shift_id) ? null : _cursor.getInt(_cursorIndexOf_agent_shift_id);
            final String _tmp_type = _cursor.isNull(_cursorIndexOf_type) ? null : _cursor.getString(_cursorIndexOf_type);
            final String _tmp_check_with = _cursor.isNull(_cursorIndexOf_check_with) ? null : _cursor.getString(_cursorIndexOf_check_with);
            final String _tmp_code = _cursor.isNull(_cursorIndexOf_code) ? null : _cursor.getString(_cursorIndexOf_code);
            final Integer _tmp_fileId = _cursor.isNull(_cursorIndexOf_fileId) ? null : _cursor.getInt(_cursorIndexOf_fileId);
            final Uri _tmp_fileUri = __converters().stringToUri(_cursor.isNull(_cursorIndexOf_fileUri) ? null : _cursor.getString(_cursorIndexOf_fileUri));
            final String _tmp_fileUrl = _cursor.isNull(_cursorIndexOf_fileUrl) ? null : _cursor.getString(_cursorIndexOf_fileUrl);
            final double _tmp_longitude = _cursor.getDouble(_cursorIndexOf_longitude);
            final double _tmp_latitude = _cursor.getDouble(_cursorIndexOf_latitude);
            final long _tmp_submit_time = _cursor.getLong(_cursorIndexOf_submit_time);
            final SyncStatus _tmp_status = __submissionConverters().stringToSyncStatus(_cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status));
            _item = new PostTimeSubmissionEntity(_tmp_id, _tmp_project_id, _tmp_agent_id, _tmp_agent_submission_id, _tmp_submission_id, _tmp_title, _tmp_agent_shift_id, _tmp_type, _tmp_check_with, _tmp_code, _tmp_fileId, _tmp_fileUri, _tmp_fileUrl, _tmp_longitude, _tmp_latitude, _tmp_submit_time, _tmp_status);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object draftByAgentId(final int agentId, final Continuation<? super List<DraftSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM draft_submission WHERE agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, agentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DraftSubmissionEntity>>() {
      @Override
      public List<DraftSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_assignment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
          final int _cursorIndexOf_assignment_type = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_type");
          final int _cursorIndexOf_draft_notes = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_notes");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_files_id = CursorUtil.getColumnIndexOrThrow(_cursor, "files_id");
          final int _cursorIndexOf_first_drafted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at");
          final int _cursorIndexOf_last_drafted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "last_drafted_at");
          final int _cursorIndexOf_first_drafted_at_in_millis = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at_in_millis");
          final int _cursorIndexOf_date_first_open = CursorUtil.getColumnIndexOrThrow(_cursor, "date_first_open");
          final List<DraftSubmissionEntity> _result = new ArrayList<DraftSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DraftSubmissionEntity _item;
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final Integer _tmp_assignment_id = _cursor.isNull(_cursorIndexOf_assignment_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_id);
            final String _tmp_assignment_type = _cursor.isNull(_cursorIndexOf_assignment_type) ? null : _cursor.getString(_cursorIndexOf_assignment_type);
            final String _tmp_draft_notes = _cursor.isNull(_cursorIndexOf_draft_notes) ? null : _cursor.getString(_cursorIndexOf_draft_notes);
            final String _tmp_answer_schema = _cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema);
            final String _tmp_files_id = _cursor.isNull(_cursorIndexOf_files_id) ? null : _cursor.getString(_cursorIndexOf_files_id);
            final String _tmp_first_drafted_at = _cursor.isNull(_cursorIndexOf_first_drafted_at) ? null : _cursor.getString(_cursorIndexOf_first_drafted_at);
            final String _tmp_last_drafted_at = _cursor.isNull(_cursorIndexOf_last_drafted_at) ? null : _cursor.getString(_cursorIndexOf_last_drafted_at);
            final long _tmp_first_drafted_at_in_millis = _cursor.getLong(_cursorIndexOf_first_drafted_at_in_millis);
            final String _tmp_date_first_open = _cursor.isNull(_cursorIndexOf_date_first_open) ? null : _cursor.getString(_cursorIndexOf_date_first_open);
            _item = new DraftSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_project_id, _tmp_assignment_id, _tmp_assignment_type, _tmp_draft_notes, _tmp_answer_schema, _tmp_files_id, _tmp_first_drafted_at, _tmp_last_drafted_at, _tmp_first_drafted_at_in_millis, _tmp_date_first_open);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDraftSubmissions(final int projectId, final int agentId, final Continuation<? super List<DraftSubmissionEntity>> $completion) {
    final String _sql = "SELECT * FROM draft_submission WHERE project_id = ? AND agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, agentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DraftSubmissionEntity>>() {
      @Override
      public List<DraftSubmissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_assignment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
          final int _cursorIndexOf_assignment_type = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_type");
          final int _cursorIndexOf_draft_notes = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_notes");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_files_id = CursorUtil.getColumnIndexOrThrow(_cursor, "files_id");
          final int _cursorIndexOf_first_drafted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at");
          final int _cursorIndexOf_last_drafted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "last_drafted_at");
          final int _cursorIndexOf_first_drafted_at_in_millis = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at_in_millis");
          final int _cursorIndexOf_date_first_open = CursorUtil.getColumnIndexOrThrow(_cursor, "date_first_open");
          final List<DraftSubmissionEntity> _result = new ArrayList<DraftSubmissionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DraftSubmissionEntity _item;
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final Integer _tmp_assignment_id = _cursor.isNull(_cursorIndexOf_assignment_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_id);
            final String _tmp_assignment_type = _cursor.isNull(_cursorIndexOf_assignment_type) ? null : _cursor.getString(_cursorIndexOf_assignment_type);
            final String _tmp_draft_notes = _cursor.isNull(_cursorIndexOf_draft_notes) ? null : _cursor.getString(_cursorIndexOf_draft_notes);
            final String _tmp_answer_schema = _cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema);
            final String _tmp_files_id = _cursor.isNull(_cursorIndexOf_files_id) ? null : _cursor.getString(_cursorIndexOf_files_id);
            final String _tmp_first_drafted_at = _cursor.isNull(_cursorIndexOf_first_drafted_at) ? null : _cursor.getString(_cursorIndexOf_first_drafted_at);
            final String _tmp_last_drafted_at = _cursor.isNull(_cursorIndexOf_last_drafted_at) ? null : _cursor.getString(_cursorIndexOf_last_drafted_at);
            final long _tmp_first_drafted_at_in_millis = _cursor.getLong(_cursorIndexOf_first_drafted_at_in_millis);
            final String _tmp_date_first_open = _cursor.isNull(_cursorIndexOf_date_first_open) ? null : _cursor.getString(_cursorIndexOf_date_first_open);
            _item = new DraftSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_project_id, _tmp_assignment_id, _tmp_assignment_type, _tmp_draft_notes, _tmp_answer_schema, _tmp_files_id, _tmp_first_drafted_at, _tmp_last_drafted_at, _tmp_first_drafted_at_in_millis, _tmp_date_first_open);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SynchronizedStatus>> getSynchronizedStatus(final boolean isConfirm) {
    final String _sql = "SELECT * FROM synchronizedStatus WHERE is_confirm = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmpisConfirm = isConfirm ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpisConfirm);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"synchronizedStatus"}, new Callable<List<SynchronizedStatus>>() {
      @Override
      public List<SynchronizedStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_submission_type = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_type");
          final int _cursorIndexOf_is_confirm = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirm");
          final List<SynchronizedStatus> _result = new ArrayList<SynchronizedStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SynchronizedStatus _item;
            final long _tmp_time = _cursor.getLong(_cursorIndexOf_time);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final String _tmp_submission_type = _cursor.isNull(_cursorIndexOf_submission_type) ? null : _cursor.getString(_cursorIndexOf_submission_type);
            final boolean _tmp_is_confirm = _cursor.getInt(_cursorIndexOf_is_confirm) != 0;
            _item = new SynchronizedStatus(_tmp_time, _tmp_project_id, _tmp_submission_type, _tmp_is_confirm);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertSynchronizedStatus(final SynchronizedStatus status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSynchronizedStatus.insert(status);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAllSynchronizedStatus(final boolean isConfirm, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSynchronizedStatus.acquire();
        int _argIndex = 1;
        final int _tmpisConfirm = isConfirm ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpisConfirm);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAllSynchronizedStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertDraftSubmission(final DraftSubmissionEntity submissionEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDraftSubmissionEntity.insert(submissionEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDraftSubmission(final int draftId, final int projectId, final int agentId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftSubmission.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, draftId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, agentId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, projectId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftSubmission.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteDraftSubmissions(final List<Integer> draftIds, final int agentId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder per id, so the statement is compiled for each call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM draft_submission WHERE id IN (");
        final int _inputSize = draftIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND agent_id = ?");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : draftIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.bindLong(_argIndex, agentId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDraftSubmission(final int draftId, final int projectId, final int agentId, final Continuation<? super DraftSubmissionEntity> $completion) {
    final String _sql = "SELECT * FROM draft_submission WHERE id = ? AND agent_id = ? AND project_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, draftId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, agentId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DraftSubmissionEntity>() {
      @Override
      public DraftSubmissionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_assignment_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_id");
          final int _cursorIndexOf_assignment_type = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_type");
          final int _cursorIndexOf_draft_notes = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_notes");
          final int _cursorIndexOf_answer_schema = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_schema");
          final int _cursorIndexOf_files_id = CursorUtil.getColumnIndexOrThrow(_cursor, "files_id");
          final int _cursorIndexOf_first_drafted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at");
          final int _cursorIndexOf_last_drafted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "last_drafted_at");
          final int _cursorIndexOf_first_drafted_at_in_millis = CursorUtil.getColumnIndexOrThrow(_cursor, "first_drafted_at_in_millis");
          final int _cursorIndexOf_date_first_open = CursorUtil.getColumnIndexOrThrow(_cursor, "date_first_open");
          final DraftSubmissionEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_project_id = _cursor.getInt(_cursorIndexOf_project_id);
            final Integer _tmp_assignment_id = _cursor.isNull(_cursorIndexOf_assignment_id) ? null : _cursor.getInt(_cursorIndexOf_assignment_id);
            final String _tmp_assignment_type = _cursor.isNull(_cursorIndexOf_assignment_type) ? null : _cursor.getString(_cursorIndexOf_assignment_type);
            final String _tmp_draft_notes = _cursor.isNull(_cursorIndexOf_draft_notes) ? null : _cursor.getString(_cursorIndexOf_draft_notes);
            final String _tmp_answer_schema = _cursor.isNull(_cursorIndexOf_answer_schema) ? null : _cursor.getString(_cursorIndexOf_answer_schema);
            final String _tmp_files_id = _cursor.isNull(_cursorIndexOf_files_id) ? null : _cursor.getString(_cursorIndexOf_files_id);
            final String _tmp_first_drafted_at = _cursor.isNull(_cursorIndexOf_first_drafted_at) ? null : _cursor.getString(_cursorIndexOf_first_drafted_at);
            final String _tmp_last_drafted_at = _cursor.isNull(_cursorIndexOf_last_drafted_at) ? null : _cursor.getString(_cursorIndexOf_last_drafted_at);
            final long _tmp_first_drafted_at_in_millis = _cursor.getLong(_cursorIndexOf_first_drafted_at_in_millis);
            final String _tmp_date_first_open = _cursor.isNull(_cursorIndexOf_date_first_open) ? null : _cursor.getString(_cursorIndexOf_date_first_open);
            _result = new DraftSubmissionEntity(_tmp_id, _tmp_agent_id, _tmp_project_id, _tmp_assignment_id, _tmp_assignment_type, _tmp_draft_notes, _tmp_answer_schema, _tmp_files_id, _tmp_first_drafted_at, _tmp_last_drafted_at, _tmp_first_drafted_at_in_millis, _tmp_date_first_open);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDraftSubmission(final int draftId, final String draftNotes, final String answerSchema, final String lastDraftedAt, final String mapFilesId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDraftSubmission.acquire();
        int _argIndex = 1;
        if (draftNotes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, draftNotes);
        }
        _argIndex = 2;
        if (answerSchema == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, answerSchema);
        }
        _argIndex = 3;
        if (lastDraftedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastDraftedAt);
        }
        _argIndex = 4;
        if (mapFilesId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mapFilesId);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, draftId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDraftSubmission.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTotalDraftSaved(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM draft_submission";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTotalDraft(final int projectId, final int agentId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(id) FROM draft_submission WHERE project_id = ? AND agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, agentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteExpiredDraft(final long ttl, final long currentTimeInMillis, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredDraft.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentTimeInMillis);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ttl);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredDraft.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The converters are plain classes made here, not @ProvidedTypeConverter instances, so the
    // database configuration needs to supply none.
    return Collections.emptyList();
  }
}
