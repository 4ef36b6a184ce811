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
import com.brirotec.app.data.local.entity.AssignmentDataEntity;
import com.brirotec.app.data.local.entity.AssignmentEntity;
import com.brirotec.app.data.local.entity.MetaEntity;
import com.brirotec.app.data.local.entity.ProjectCount;
import com.brirotec.app.data.local.entity.ProjectEntity;
import com.brirotec.app.data.local.entity.ShiftsEntity;
import com.brirotec.app.data.local.converter.Converters;
import com.brirotec.app.data.remote.model.PaymentInfo;
import com.brirotec.app.data.remote.model.ProjectAssignment;
import com.brirotec.app.data.remote.model.Shift;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation for the project cache: projects, their paging info (meta), assignment
 * summaries (assignments) and items (assignment), project counts and weekly shifts.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjects;

  private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity;

  private final EntityInsertionAdapter<AssignmentEntity> __insertionAdapterOfAssignmentEntity;

  private final EntityInsertionAdapter<MetaEntity> __insertionAdapterOfMetaEntity;

  private final EntityInsertionAdapter<AssignmentDataEntity> __insertionAdapterOfAssignmentDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final EntityInsertionAdapter<ProjectCount> __insertionAdapterOfProjectCount;

  private final EntityInsertionAdapter<ShiftsEntity> __insertionAdapterOfShiftsEntity;

  private Converters __converters;

  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = new Converters();
    }
    return __converters;
  }

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAssignment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assignments WHERE projectId = ? AND status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAssignments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assignment WHERE project_id = ? AND status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM project";
        return _query;
      }
    };
    this.__insertionAdapterOfProjectEntity = new EntityInsertionAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `project` (`id`,`client_id`,`title`,`status`,`category`,`description`,`short_description`,`currency`,`photo_url`,`address`,`location`,`cover_photo_url`,`featured_photo_url`,`tags`,`start_date`,`end_date`,`count_agent_submission`,`max_submission`,`schema_version`,`created_at`,`updated_at`,`deleted_at`,`state`,`has_assignment`,`assignment`,`has_shift`,`current_shifts`,`submission_id`,`next_shift_at`,`attendance_method`,`criteria`,`payment_info`,`is_checkout_required`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProjectEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getClient_id());
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStatus());
        }
        if (value.getCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCategory());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        if (value.getShort_description() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getShort_description());
        }
        if (value.getCurrency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCurrency());
        }
        if (value.getPhoto_url() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPhoto_url());
        }
        if (value.getAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAddress());
        }
        final String _tmp11 = __converters().doubleListToString(value.getLocation());
        if (_tmp11 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp11);
        }
        if (value.getCover_photo_url() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCover_photo_url());
        }
        if (value.getFeatured_photo_url() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getFeatured_photo_url());
        }
        final String _tmp14 = __converters().stringListToString(value.getTags());
        if (_tmp14 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp14);
        }
        if (value.getStart_date() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getStart_date());
        }
        if (value.getEnd_date() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getEnd_date());
        }
        if (value.getCount_agent_submission() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getCount_agent_submission());
        }
        if (value.getMax_submission() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getMax_submission());
        }
        if (value.getSchema_version() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getSchema_version());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getDeleted_at());
        }
        if (value.getState() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getState());
        }
        final Integer _tmp24 = value.getHas_assignment() == null ? null : (value.getHas_assignment() ? 1 : 0);
        if (_tmp24 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp24);
        }
        final String _tmp25 = __converters().projectAssignmentToString(value.getAssignment());
        if (_tmp25 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp25);
        }
        final Integer _tmp26 = value.getHas_shift() == null ? null : (value.getHas_shift() ? 1 : 0);
        if (_tmp26 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp26);
        }
        final String _tmp27 = __converters().shiftListToString(value.getCurrent_shifts());
        if (_tmp27 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp27);
        }
        if (value.getSubmission_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getSubmission_id());
        }
        if (value.getNext_shift_at() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getNext_shift_at());
        }
        if (value.getAttendance_method() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAttendance_method());
        }
        if (value.getCriteria() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getCriteria());
        }
        final String _tmp32 = __converters().paymentInfoToString(value.getPayment_info());
        if (_tmp32 == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, _tmp32);
        }
        final Integer _tmp33 = value.is_checkout_required() == null ? null : (value.is_checkout_required() ? 1 : 0);
        if (_tmp33 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp33);
        }
        if (value.getType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getType());
        }
      }
    };
    this.__insertionAdapterOfAssignmentEntity = new EntityInsertionAdapter<AssignmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assignments` (`projectId`,`status`,`total`,`limit`,`offset`,`headings`,`total_of_approved_submission`,`total_of_undone_submission`,`total_of_rejected_submission`,`total_of_pending_submission`,`total_of_achieved_submission`,`total_of_not_achieved_submission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssignmentEntity value) {
        statement.bindLong(1, value.getProjectId());
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStatus());
        }
        if (value.getTotal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTotal());
        }
        if (value.getLimit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getLimit());
        }
        if (value.getOffset() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getOffset());
        }
        final String _tmp6 = __converters().stringListToString(value.getHeadings());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
        if (value.getTotal_of_approved_submission() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getTotal_of_approved_submission());
        }
        if (value.getTotal_of_undone_submission() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getTotal_of_undone_submission());
        }
        if (value.getTotal_of_rejected_submission() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getTotal_of_rejected_submission());
        }
        if (value.getTotal_of_pending_submission() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getTotal_of_pending_submission());
        }
        if (value.getTotal_of_achieved_submission() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getTotal_of_achieved_submission());
        }
        if (value.getTotal_of_not_achieved_submission() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getTotal_of_not_achieved_submission());
        }
      }
    };
    this.__insertionAdapterOfMetaEntity = new EntityInsertionAdapter<MetaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `meta` (`limit`,`offset`,`total`,`keyName`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MetaEntity value) {
        statement.bindLong(1, value.getLimit());
        statement.bindLong(2, value.getOffset());
        statement.bindLong(3, value.getTotal());
        if (value.getKeyName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getKeyName());
        }
        if (value.getUpdated_at() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getUpdated_at());
        }
      }
    };
    this.__insertionAdapterOfAssignmentDataEntity = new EntityInsertionAdapter<AssignmentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assignment` (`schemaVersion`,`assignmentType`,`assignmentStatus`,`status`,`agent_id`,`assignment_heading_id`,`title`,`description`,`number_of_target`,`external_link`,`revised_at`,`id`,`created_at`,`updated_at`,`heading`,`agent_submission_id`,`project_id`,`number_of_approved_submission`,`number_of_rejected_submission`,`number_of_pending_submission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssignmentDataEntity value) {
        if (value.getSchemaVersion() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getSchemaVersion());
        }
        if (value.getAssignmentType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAssignmentType());
        }
        if (value.getAssignmentStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAssignmentStatus());
        }
        if (value.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStatus());
        }
        statement.bindLong(5, value.getAgent_id());
        statement.bindLong(6, value.getAssignment_heading_id());
        if (value.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDescription());
        }
        if (value.getNumber_of_target() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getNumber_of_target());
        }
        if (value.getExternal_link() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getExternal_link());
        }
        if (value.getRevised_at() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRevised_at());
        }
        statement.bindLong(12, value.getId());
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
        if (value.getHeading() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getHeading());
        }
        if (value.getAgent_submission_id() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getAgent_submission_id());
        }
        if (value.getProject_id() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getProject_id());
        }
        if (value.getNumber_of_approved_submission() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getNumber_of_approved_submission());
        }
        if (value.getNumber_of_rejected_submission() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getNumber_of_rejected_submission());
        }
        if (value.getNumber_of_pending_submission() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getNumber_of_pending_submission());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by the primary key (id, type).
        final String _query = "DELETE FROM project WHERE id = ? AND type = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfProjectCount = new EntityInsertionAdapter<ProjectCount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `project_count` (`key_name`,`total_assignment_target`,`total_finished_assignment`,`total_unfinished_assignment`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ProjectCount value) {
        if (value.getKey_name() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getKey_name());
        }
        statement.bindLong(2, value.getTotal_assignment_target());
        statement.bindLong(3, value.getTotal_finished_assignment());
        statement.bindLong(4, value.getTotal_unfinished_assignment());
      }
    };
    this.__insertionAdapterOfShiftsEntity = new EntityInsertionAdapter<ShiftsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shifts` (`projectId`,`isoWeek`,`total`,`limit`,`offset`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShiftsEntity value) {
        statement.bindLong(1, value.getProjectId());
        statement.bindLong(2, value.getIsoWeek());
        if (value.getTotal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTotal());
        }
        if (value.getLimit() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getLimit());
        }
        if (value.getOffset() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getOffset());
        }
        final String _tmp6 = __converters().shiftListToString(value.getData());
        if (_tmp6 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp6);
        }
      }
    };
  }

  @Override
  public Object getAssignments(final SupportSQLiteQuery query,
      final Continuation<? super List<AssignmentDataEntity>> $completion) {
    // The caller's SQL decides the columns, so each one is looked up by name and a missing column
    // reads as null, 0 or false.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssignmentDataEntity>>() {
      @Override
      public List<AssignmentDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final int _cursorIndexOf_schemaVersion = CursorUtil.getColumnIndex(_cursor, "schemaVersion");
          final int _cursorIndexOf_assignmentType = CursorUtil.getColumnIndex(_cursor, "assignmentType");
          final int _cursorIndexOf_assignmentStatus = CursorUtil.getColumnIndex(_cursor, "assignmentStatus");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndex(_cursor, "status");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndex(_cursor, "agent_id");
          final int _cursorIndexOf_assignment_heading_id = CursorUtil.getColumnIndex(_cursor, "assignment_heading_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndex(_cursor, "title");
          final int _cursorIndexOf_description = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOf_number_of_target = CursorUtil.getColumnIndex(_cursor, "number_of_target");
          final int _cursorIndexOf_external_link = CursorUtil.getColumnIndex(_cursor, "external_link");
          final int _cursorIndexOf_revised_at = CursorUtil.getColumnIndex(_cursor, "revised_at");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOf_heading = CursorUtil.getColumnIndex(_cursor, "heading");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndex(_cursor, "agent_submission_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndex(_cursor, "project_id");
          final int _cursorIndexOf_number_of_approved_submission = CursorUtil.getColumnIndex(_cursor, "number_of_approved_submission");
          final int _cursorIndexOf_number_of_rejected_submission = CursorUtil.getColumnIndex(_cursor, "number_of_rejected_submission");
          final int _cursorIndexOf_number_of_pending_submission = CursorUtil.getColumnIndex(_cursor, "number_of_pending_submission");
          final List<AssignmentDataEntity> _result = new ArrayList<AssignmentDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignmentDataEntity _item;
            final Integer _tmp_schemaVersion = _cursorIndexOf_schemaVersion == -1 || _cursor.isNull(_cursorIndexOf_schemaVersion) ? null : _cursor.getInt(_cursorIndexOf_schemaVersion);
            final String _tmp_assignmentType = _cursorIndexOf_assignmentType == -1 || _cursor.isNull(_cursorIndexOf_assignmentType) ? null : _cursor.getString(_cursorIndexOf_assignmentType);
            final String _tmp_assignmentStatus = _cursorIndexOf_assignmentStatus == -1 || _cursor.isNull(_cursorIndexOf_assignmentStatus) ? null : _cursor.getString(_cursorIndexOf_assignmentStatus);
            final String _tmp_status = _cursorIndexOf_status == -1 || _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final int _tmp_agent_id = _cursorIndexOf_agent_id == -1 ? 0 : _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_assignment_heading_id = _cursorIndexOf_assignment_heading_id == -1 ? 0 : _cursor.getInt(_cursorIndexOf_assignment_heading_id);
            final String _tmp_title = _cursorIndexOf_title == -1 || _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final String _tmp_description = _cursorIndexOf_description == -1 || _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
            final Integer _tmp_number_of_target = _cursorIndexOf_number_of_target == -1 || _cursor.isNull(_cursorIndexOf_number_of_target) ? null : _cursor.getInt(_cursorIndexOf_number_of_target);
            final String _tmp_external_link = _cursorIndexOf_external_link == -1 || _cursor.isNull(_cursorIndexOf_external_link) ? null : _cursor.getString(_cursorIndexOf_external_link);
            final String _tmp_revised_at = _cursorIndexOf_revised_at == -1 || _cursor.isNull(_cursorIndexOf_revised_at) ? null : _cursor.getString(_cursorIndexOf_revised_at);
            final int _tmp_id = _cursorIndexOf_id == -1 ? 0 : _cursor.getInt(_cursorIndexOf_id);
            final String _tmp_created_at = _cursorIndexOf_created_at == -1 || _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursorIndexOf_updated_at == -1 || _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_heading = _cursorIndexOf_heading == -1 || _cursor.isNull(_cursorIndexOf_heading) ? null : _cursor.getString(_cursorIndexOf_heading);
            final Integer _tmp_agent_submission_id = _cursorIndexOf_agent_submission_id == -1 || _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final Integer _tmp_project_id = _cursorIndexOf_project_id == -1 || _cursor.isNull(_cursorIndexOf_project_id) ? null : _cursor.getInt(_cursorIndexOf_project_id);
            final Integer _tmp_number_of_approved_submission = _cursorIndexOf_number_of_approved_submission == -1 || _cursor.isNull(_cursorIndexOf_number_of_approved_submission) ? null : _cursor.getInt(_cursorIndexOf_number_of_approved_submission);
            final Integer _tmp_number_of_rejected_submission = _cursorIndexOf_number_of_rejected_submission == -1 || _cursor.isNull(_cursorIndexOf_number_of_rejected_submission) ? null : _cursor.getInt(_cursorIndexOf_number_of_rejected_submission);
            final Integer _tmp_number_of_pending_submission = _cursorIndexOf_number_of_pending_submission == -1 || _cursor.isNull(_cursorIndexOf_number_of_pending_submission) ? null : _cursor.getInt(_cursorIndexOf_number_of_pending_submission);
            _item = new AssignmentDataEntity(_tmp_schemaVersion, _tmp_assignmentType, _tmp_assignmentStatus, _tmp_status, _tmp_agent_id, _tmp_assignment_heading_id, _tmp_title, _tmp_description, _tmp_number_of_target, _tmp_external_link, _tmp_revised_at, _tmp_id, _tmp_created_at, _tmp_updated_at, _tmp_heading, _tmp_agent_submission_id, _tmp_project_id, _tmp_number_of_approved_submission, _tmp_number_of_rejected_submission, _tmp_number_of_pending_submission);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAssignment(final int projectId, final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignment.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, projectId);
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAssignment.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAssignments(final int projectId, final String status, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignments.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, projectId);
        _argIndex = 2;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAssignments.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAssignmentById(final int projectId, final String status, final Continuation<? super AssignmentEntity> $completion) {
    final String _sql = "SELECT * FROM assignments WHERE projectId = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AssignmentEntity>() {
      @Override
      public AssignmentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_projectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_total = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOf_limit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOf_offset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOf_headings = CursorUtil.getColumnIndexOrThrow(_cursor, "headings");
          final int _cursorIndexOf_total_of_approved_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_of_approved_submission");
          final int _cursorIndexOf_total_of_undone_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_of_undone_submission");
          final int _cursorIndexOf_total_of_rejected_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_of_rejected_submission");
          final int _cursorIndexOf_total_of_pending_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_of_pending_submission");
          final int _cursorIndexOf_total_of_achieved_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_of_achieved_submission");
          final int _cursorIndexOf_total_of_not_achieved_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "total_of_not_achieved_submission");
          final AssignmentEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_projectId = _cursor.getInt(_cursorIndexOf_projectId);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final Integer _tmp_total = _cursor.isNull(_cursorIndexOf_total) ? null : _cursor.getInt(_cursorIndexOf_total);
            final Integer _tmp_limit = _cursor.isNull(_cursorIndexOf_limit) ? null : _cursor.getInt(_cursorIndexOf_limit);
            final Integer _tmp_offset = _cursor.isNull(_cursorIndexOf_offset) ? null : _cursor.getInt(_cursorIndexOf_offset);
            final List<String> _tmp_headings = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_headings) ? null : _cursor.getString(_cursorIndexOf_headings));
            final Integer _tmp_total_of_approved_submission = _cursor.isNull(_cursorIndexOf_total_of_approved_submission) ? null : _cursor.getInt(_cursorIndexOf_total_of_approved_submission);
            final Integer _tmp_total_of_undone_submission = _cursor.isNull(_cursorIndexOf_total_of_undone_submission) ? null : _cursor.getInt(_cursorIndexOf_total_of_undone_submission);
            final Integer _tmp_total_of_rejected_submission = _cursor.isNull(_cursorIndexOf_total_of_rejected_submission) ? null : _cursor.getInt(_cursorIndexOf_total_of_rejected_submission);
            final Integer _tmp_total_of_pending_submission = _cursor.isNull(_cursorIndexOf_total_of_pending_submission) ? null : _cursor.getInt(_cursorIndexOf_total_of_pending_submission);
            final Integer _tmp_total_of_achieved_submission = _cursor.isNull(_cursorIndexOf_total_of_achieved_submission) ? null : _cursor.getInt(_cursorIndexOf_total_of_achieved_submission);
            final Integer _tmp_total_of_not_achieved_submission = _cursor.isNull(_cursorIndexOf_total_of_not_achieved_submission) ? null : _cursor.getInt(_cursorIndexOf_total_of_not_achieved_submission);
            _result = new AssignmentEntity(_tmp_projectId, _tmp_status, _tmp_total, _tmp_limit, _tmp_offset, _tmp_headings, _tmp_total_of_approved_submission, _tmp_total_of_undone_submission, _tmp_total_of_rejected_submission, _tmp_total_of_pending_submission, _tmp_total_of_achieved_submission, _tmp_total_of_not_achieved_submission);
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
  public Object getAssignmentById(final int assignmentId, final int agentId, final Continuation<? super AssignmentDataEntity> $completion) {
    final String _sql = "SELECT * FROM assignment WHERE id = ? AND agent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assignmentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, agentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AssignmentDataEntity>() {
      @Override
      public AssignmentDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_schemaVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "schemaVersion");
          final int _cursorIndexOf_assignmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentType");
          final int _cursorIndexOf_assignmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentStatus");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_agent_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_id");
          final int _cursorIndexOf_assignment_heading_id = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_heading_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOf_number_of_target = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_target");
          final int _cursorIndexOf_external_link = CursorUtil.getColumnIndexOrThrow(_cursor, "external_link");
          final int _cursorIndexOf_revised_at = CursorUtil.getColumnIndexOrThrow(_cursor, "revised_at");
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_heading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOf_agent_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_submission_id");
          final int _cursorIndexOf_project_id = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOf_number_of_approved_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_approved_submission");
          final int _cursorIndexOf_number_of_rejected_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_rejected_submission");
          final int _cursorIndexOf_number_of_pending_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_pending_submission");
          final AssignmentDataEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp_schemaVersion = _cursor.isNull(_cursorIndexOf_schemaVersion) ? null : _cursor.getInt(_cursorIndexOf_schemaVersion);
            final String _tmp_assignmentType = _cursor.isNull(_cursorIndexOf_assignmentType) ? null : _cursor.getString(_cursorIndexOf_assignmentType);
            final String _tmp_assignmentStatus = _cursor.isNull(_cursorIndexOf_assignmentStatus) ? null : _cursor.getString(_cursorIndexOf_assignmentStatus);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final int _tmp_agent_id = _cursor.getInt(_cursorIndexOf_agent_id);
            final int _tmp_assignment_heading_id = _cursor.getInt(_cursorIndexOf_assignment_heading_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final String _tmp_description = _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
            final Integer _tmp_number_of_target = _cursor.isNull(_cursorIndexOf_number_of_target) ? null : _cursor.getInt(_cursorIndexOf_number_of_target);
            final String _tmp_external_link = _cursor.isNull(_cursorIndexOf_external_link) ? null : _cursor.getString(_cursorIndexOf_external_link);
            final String _tmp_revised_at = _cursor.isNull(_cursorIndexOf_revised_at) ? null : _cursor.getString(_cursorIndexOf_revised_at);
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_heading = _cursor.isNull(_cursorIndexOf_heading) ? null : _cursor.getString(_cursorIndexOf_heading);
            final Integer _tmp_agent_submission_id = _cursor.isNull(_cursorIndexOf_agent_submission_id) ? null : _cursor.getInt(_cursorIndexOf_agent_submission_id);
            final Integer _tmp_project_id = _cursor.isNull(_cursorIndexOf_project_id) ? null : _cursor.getInt(_cursorIndexOf_project_id);
            final Integer _tmp_number_of_approved_submission = _cursor.isNull(_cursorIndexOf_number_of_approved_submission) ? null : _cursor.getInt(_cursorIndexOf_number_of_approved_submission);
            final Integer _tmp_number_of_rejected_submission = _cursor.isNull(_cursorIndexOf_number_of_rejected_submission) ? null : _cursor.getInt(_cursorIndexOf_number_of_rejected_submission);
            final Integer _tmp_number_of_pending_submission = _cursor.isNull(_cursorIndexOf_number_of_pending_submission) ? null : _cursor.getInt(_cursorIndexOf_number_of_pending_submission);
            _result = new AssignmentDataEntity(_tmp_schemaVersion, _tmp_assignmentType, _tmp_assignmentStatus, _tmp_status, _tmp_agent_id, _tmp_assignment_heading_id, _tmp_title, _tmp_description, _tmp_number_of_target, _tmp_external_link, _tmp_revised_at, _tmp_id, _tmp_created_at, _tmp_updated_at, _tmp_heading, _tmp_agent_submission_id, _tmp_project_id, _tmp_number_of_approved_submission, _tmp_number_of_rejected_submission, _tmp_number_of_pending_submission);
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
  public Object deleteProjects(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjects.acquire();
        
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProjects.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ProjectEntity[] project, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProjectEntity.insert(project);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final AssignmentEntity... assignment, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAssignmentEntity.insert(assignment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ProjectEntity> projects, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProjectEntity.insert(projects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProjectsInfo(final MetaEntity meta, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMetaEntity.insert(meta);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadProjectById(final int id, final String type, final Continuation<? super ProjectEntity> $completion) {
    final String _sql = "SELECT * FROM project WHERE type = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProjectEntity>() {
      @Override
      public ProjectEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_client_id = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOf_description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOf_short_description = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOf_currency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOf_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOf_address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOf_location = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOf_cover_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_photo_url");
          final int _cursorIndexOf_featured_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_photo_url");
          final int _cursorIndexOf_tags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOf_start_date = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOf_end_date = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOf_count_agent_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "count_agent_submission");
          final int _cursorIndexOf_max_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "max_submission");
          final int _cursorIndexOf_schema_version = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_version");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOf_has_assignment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_assignment");
          final int _cursorIndexOf_assignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
          final int _cursorIndexOf_has_shift = CursorUtil.getColumnIndexOrThrow(_cursor, "has_shift");
          final int _cursorIndexOf_current_shifts = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shifts");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_next_shift_at = CursorUtil.getColumnIndexOrThrow(_cursor, "next_shift_at");
          final int _cursorIndexOf_attendance_method = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_method");
          final int _cursorIndexOf_criteria = CursorUtil.getColumnIndexOrThrow(_cursor, "criteria");
          final int _cursorIndexOf_payment_info = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info");
          final int _cursorIndexOf_is_checkout_required = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkout_required");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final ProjectEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_client_id = _cursor.getInt(_cursorIndexOf_client_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final String _tmp_category = _cursor.isNull(_cursorIndexOf_category) ? null : _cursor.getString(_cursorIndexOf_category);
            final String _tmp_description = _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
            final String _tmp_short_description = _cursor.isNull(_cursorIndexOf_short_description) ? null : _cursor.getString(_cursorIndexOf_short_description);
            final String _tmp_currency = _cursor.isNull(_cursorIndexOf_currency) ? null : _cursor.getString(_cursorIndexOf_currency);
            final String _tmp_photo_url = _cursor.isNull(_cursorIndexOf_photo_url) ? null : _cursor.getString(_cursorIndexOf_photo_url);
            final String _tmp_address = _cursor.isNull(_cursorIndexOf_address) ? null : _cursor.getString(_cursorIndexOf_address);
            final List<Double> _tmp_location = __converters().stringToDoubleList(_cursor.isNull(_cursorIndexOf_location) ? null : _cursor.getString(_cursorIndexOf_location));
            final String _tmp_cover_photo_url = _cursor.isNull(_cursorIndexOf_cover_photo_url) ? null : _cursor.getString(_cursorIndexOf_cover_photo_url);
            final String _tmp_featured_photo_url = _cursor.isNull(_cursorIndexOf_featured_photo_url) ? null : _cursor.getString(_cursorIndexOf_featured_photo_url);
            final List<String> _tmp_tags = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_tags) ? null : _cursor.getString(_cursorIndexOf_tags));
            final String _tmp_start_date = _cursor.isNull(_cursorIndexOf_start_date) ? null : _cursor.getString(_cursorIndexOf_start_date);
            final String _tmp_end_date = _cursor.isNull(_cursorIndexOf_end_date) ? null : _cursor.getString(_cursorIndexOf_end_date);
            final Integer _tmp_count_agent_submission = _cursor.isNull(_cursorIndexOf_count_agent_submission) ? null : _cursor.getInt(_cursorIndexOf_count_agent_submission);
            final Integer _tmp_max_submission = _cursor.isNull(_cursorIndexOf_max_submission) ? null : _cursor.getInt(_cursorIndexOf_max_submission);
            final Integer _tmp_schema_version = _cursor.isNull(_cursorIndexOf_schema_version) ? null : _cursor.getInt(_cursorIndexOf_schema_version);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final String _tmp_state = _cursor.isNull(_cursorIndexOf_state) ? null : _cursor.getString(_cursorIndexOf_state);
            final Boolean _tmp_has_assignment = _cursor.isNull(_cursorIndexOf_has_assignment) ? null : _cursor.getInt(_cursorIndexOf_has_assignment) != 0;
            final ProjectAssignment _tmp_assignment = __converters().stringToProjectAssignment(_cursor.isNull(_cursorIndexOf_assignment) ? null : _cursor.getString(_cursorIndexOf_assignment));
            final Boolean _tmp_has_shift = _cursor.isNull(_cursorIndexOf_has_shift) ? null : _cursor.getInt(_cursorIndexOf_has_shift) != 0;
            final List<Shift> _tmp_current_shifts = __converters().stringToShiftList(_cursor.isNull(_cursorIndexOf_current_shifts) ? null : _cursor.getString(_cursorIndexOf_current_shifts));
            final Integer _tmp_submission_id = _cursor.isNull(_cursorIndexOf_submission_id) ? null : _cursor.getInt(_cursorIndexOf_submission_id);
            final String _tmp_next_shift_at = _cursor.isNull(_cursorIndexOf_next_shift_at) ? null : _cursor.getString(_cursorIndexOf_next_shift_at);
            final String _tmp_attendance_method = _cursor.isNull(_cursorIndexOf_attendance_method) ? null : _cursor.getString(_cursorIndexOf_attendance_method);
            final String _tmp_criteria = _cursor.isNull(_cursorIndexOf_criteria) ? null : _cursor.getString(_cursorIndexOf_criteria);
            final PaymentInfo _tmp_payment_info = __converters().stringToPaymentInfo(_cursor.isNull(_cursorIndexOf_payment_info) ? null : _cursor.getString(_cursorIndexOf_payment_info));
            final Boolean _tmp_is_checkout_required = _cursor.isNull(_cursorIndexOf_is_checkout_required) ? null : _cursor.getInt(_cursorIndexOf_is_checkout_required) != 0;
            final String _tmp_type = _cursor.isNull(_cursorIndexOf_type) ? null : _cursor.getString(_cursorIndexOf_type);
            _result = new ProjectEntity(_tmp_id, _tmp_client_id, _tmp_title, _tmp_status, _tmp_category, _tmp_description, _tmp_short_description, _tmp_currency, _tmp_photo_url, _tmp_address, _tmp_location, _tmp_cover_photo_url, _tmp_featured_photo_url, _tmp_tags, _tmp_start_date, _tmp_end_date, _tmp_count_agent_submission, _tmp_max_submission, _tmp_schema_version, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_state, _tmp_has_assignment, _tmp_assignment, _tmp_has_shift, _tmp_current_shifts, _tmp_submission_id, _tmp_next_shift_at, _tmp_attendance_method, _tmp_criteria, _tmp_payment_info, _tmp_is_checkout_required, _tmp_type);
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
  public Object insert(final List<AssignmentDataEntity> assignments, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAssignmentDataEntity.insert(assignments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ProjectEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, user.getId());
        if (user.getType() == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, user.getType());
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getProjectsWithType(final String type, final Continuation<? super List<ProjectEntity>> $completion) {
    final String _sql = "SELECT * FROM project WHERE type = ? ORDER BY start_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectEntity>>() {
      @Override
      public List<ProjectEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf_client_id = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOf_title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOf_status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOf_category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOf_description = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOf_short_description = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOf_currency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOf_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
          final int _cursorIndexOf_address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOf_location = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOf_cover_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_photo_url");
          final int _cursorIndexOf_featured_photo_url = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_photo_url");
          final int _cursorIndexOf_tags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOf_start_date = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOf_end_date = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOf_count_agent_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "count_agent_submission");
          final int _cursorIndexOf_max_submission = CursorUtil.getColumnIndexOrThrow(_cursor, "max_submission");
          final int _cursorIndexOf_schema_version = CursorUtil.getColumnIndexOrThrow(_cursor, "schema_version");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOf_deleted_at = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOf_state = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOf_has_assignment = CursorUtil.getColumnIndexOrThrow(_cursor, "has_assignment");
          final int _cursorIndexOf_assignment = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment");
          final int _cursorIndexOf_has_shift = CursorUtil.getColumnIndexOrThrow(_cursor, "has_shift");
          final int _cursorIndexOf_current_shifts = CursorUtil.getColumnIndexOrThrow(_cursor, "current_shifts");
          final int _cursorIndexOf_submission_id = CursorUtil.getColumnIndexOrThrow(_cursor, "submission_id");
          final int _cursorIndexOf_next_shift_at = CursorUtil.getColumnIndexOrThrow(_cursor, "next_shift_at");
          final int _cursorIndexOf_attendance_method = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_method");
          final int _cursorIndexOf_criteria = CursorUtil.getColumnIndexOrThrow(_cursor, "criteria");
          final int _cursorIndexOf_payment_info = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_info");
          final int _cursorIndexOf_is_checkout_required = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checkout_required");
          final int _cursorIndexOf_type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ProjectEntity> _result = new ArrayList<ProjectEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProjectEntity _item;
            final int _tmp_id = _cursor.getInt(_cursorIndexOf_id);
            final int _tmp_client_id = _cursor.getInt(_cursorIndexOf_client_id);
            final String _tmp_title = _cursor.isNull(_cursorIndexOf_title) ? null : _cursor.getString(_cursorIndexOf_title);
            final String _tmp_status = _cursor.isNull(_cursorIndexOf_status) ? null : _cursor.getString(_cursorIndexOf_status);
            final String _tmp_category = _cursor.isNull(_cursorIndexOf_category) ? null : _cursor.getString(_cursorIndexOf_category);
            final String _tmp_description = _cursor.isNull(_cursorIndexOf_description) ? null : _cursor.getString(_cursorIndexOf_description);
            final String _tmp_short_description = _cursor.isNull(_cursorIndexOf_short_description) ? null : _cursor.getString(_cursorIndexOf_short_description);
            final String _tmp_currency = _cursor.isNull(_cursorIndexOf_currency) ? null : _cursor.getString(_cursorIndexOf_currency);
            final String _tmp_photo_url = _cursor.isNull(_cursorIndexOf_photo_url) ? null : _cursor.getString(_cursorIndexOf_photo_url);
            final String _tmp_address = _cursor.isNull(_cursorIndexOf_address) ? null : _cursor.getString(_cursorIndexOf_address);
            final List<Double> _tmp_location = __converters().stringToDoubleList(_cursor.isNull(_cursorIndexOf_location) ? null : _cursor.getString(_cursorIndexOf_location));
            final String _tmp_cover_photo_url = _cursor.isNull(_cursorIndexOf_cover_photo_url) ? null : _cursor.getString(_cursorIndexOf_cover_photo_url);
            final String _tmp_featured_photo_url = _cursor.isNull(_cursorIndexOf_featured_photo_url) ? null : _cursor.getString(_cursorIndexOf_featured_photo_url);
            final List<String> _tmp_tags = __converters().stringToStringList(_cursor.isNull(_cursorIndexOf_tags) ? null : _cursor.getString(_cursorIndexOf_tags));
            final String _tmp_start_date = _cursor.isNull(_cursorIndexOf_start_date) ? null : _cursor.getString(_cursorIndexOf_start_date);
            final String _tmp_end_date = _cursor.isNull(_cursorIndexOf_end_date) ? null : _cursor.getString(_cursorIndexOf_end_date);
            final Integer _tmp_count_agent_submission = _cursor.isNull(_cursorIndexOf_count_agent_submission) ? null : _cursor.getInt(_cursorIndexOf_count_agent_submission);
            final Integer _tmp_max_submission = _cursor.isNull(_cursorIndexOf_max_submission) ? null : _cursor.getInt(_cursorIndexOf_max_submission);
            final Integer _tmp_schema_version = _cursor.isNull(_cursorIndexOf_schema_version) ? null : _cursor.getInt(_cursorIndexOf_schema_version);
            final String _tmp_created_at = _cursor.isNull(_cursorIndexOf_created_at) ? null : _cursor.getString(_cursorIndexOf_created_at);
            final String _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getString(_cursorIndexOf_updated_at);
            final String _tmp_deleted_at = _cursor.isNull(_cursorIndexOf_deleted_at) ? null : _cursor.getString(_cursorIndexOf_deleted_at);
            final String _tmp_state = _cursor.isNull(_cursorIndexOf_state) ? null : _cursor.getString(_cursorIndexOf_state);
            final Boolean _tmp_has_assignment = _cursor.isNull(_cursorIndexOf_has_assignment) ? null : _cursor.getInt(_cursorIndexOf_has_assignment) != 0;
            final ProjectAssignment _tmp_assignment = __converters().stringToProjectAssignment(_cursor.isNull(_cursorIndexOf_assignment) ? null : _cursor.getString(_cursorIndexOf_assignment));
            final Boolean _tmp_has_shift = _cursor.isNull(_cursorIndexOf_has_shift) ? null : _cursor.getInt(_cursorIndexOf_has_shift) != 0;
            final List<Shift> _tmp_current_shifts = __converters().stringToShiftList(_cursor.isNull(_cursorIndexOf_current_shifts) ? null : _cursor.getString(_cursorIndexOf_current_shifts));
            final Integer _tmp_submission_id = _cursor.isNull(_cursorIndexOf_submission_id) ? null : _cursor.getInt(_cursorIndexOf_submission_id);
            final String _tmp_next_shift_at = _cursor.isNull(_cursorIndexOf_next_shift_at) ? null : _cursor.getString(_cursorIndexOf_next_shift_at);
            final String _tmp_attendance_method = _cursor.isNull(_cursorIndexOf_attendance_method) ? null : _cursor.getString(_cursorIndexOf_attendance_method);
            final String _tmp_criteria = _cursor.isNull(_cursorIndexOf_criteria) ? null : _cursor.getString(_cursorIndexOf_criteria);
            final PaymentInfo _tmp_payment_info = __converters().stringToPaymentInfo(_cursor.isNull(_cursorIndexOf_payment_info) ? null : _cursor.getString(_cursorIndexOf_payment_info));
            final Boolean _tmp_is_checkout_required = _cursor.isNull(_cursorIndexOf_is_checkout_required) ? null : _cursor.getInt(_cursorIndexOf_is_checkout_required) != 0;
            final String _tmp_type = _cursor.isNull(_cursorIndexOf_type) ? null : _cursor.getString(_cursorIndexOf_type);
            _item = new ProjectEntity(_tmp_id, _tmp_client_id, _tmp_title, _tmp_status, _tmp_category, _tmp_description, _tmp_short_description, _tmp_currency, _tmp_photo_url, _tmp_address, _tmp_location, _tmp_cover_photo_url, _tmp_featured_photo_url, _tmp_tags, _tmp_start_date, _tmp_end_date, _tmp_count_agent_submission, _tmp_max_submission, _tmp_schema_version, _tmp_created_at, _tmp_updated_at, _tmp_deleted_at, _tmp_state, _tmp_has_assignment, _tmp_assignment, _tmp_has_shift, _tmp_current_shifts, _tmp_submission_id, _tmp_next_shift_at, _tmp_attendance_method, _tmp_criteria, _tmp_payment_info, _tmp_is_checkout_required, _tmp_type);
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
  public Object loadProjectsInfoByKey(final String key, final Continuation<? super MetaEntity> $completion) {
    final String _sql = "SELECT * FROM meta WHERE keyName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaEntity>() {
      @Override
      public MetaEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_limit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOf_offset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOf_total = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOf_keyName = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
          final int _cursorIndexOf_updated_at = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final MetaEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_limit = _cursor.getInt(_cursorIndexOf_limit);
            final int _tmp_offset = _cursor.getInt(_cursorIndexOf_offset);
            final int _tmp_total = _cursor.getInt(_cursorIndexOf_total);
            final String _tmp_keyName = _cursor.isNull(_cursorIndexOf_keyName) ? null : _cursor.getString(_cursorIndexOf_keyName);
            final Long _tmp_updated_at = _cursor.isNull(_cursorIndexOf_updated_at) ? null : _cursor.getLong(_cursorIndexOf_updated_at);
            _result = new MetaEntity(_tmp_limit, _tmp_offset, _tmp_total, _tmp_keyName, _tmp_updated_at);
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
  public Object getProjectCountByKey(final String key, final Continuation<? super ProjectCount> $completion) {
    final String _sql = "SELECT * FROM project_count WHERE key_name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProjectCount>() {
      @Override
      public ProjectCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_key_name = CursorUtil.getColumnIndexOrThrow(_cursor, "key_name");
          final int _cursorIndexOf_total_assignment_target = CursorUtil.getColumnIndexOrThrow(_cursor, "total_assignment_target");
          final int _cursorIndexOf_total_finished_assignment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_finished_assignment");
          final int _cursorIndexOf_total_unfinished_assignment = CursorUtil.getColumnIndexOrThrow(_cursor, "total_unfinished_assignment");
          final ProjectCount _result;
          if (_cursor.moveToFirst()) {
            final String _tmp_key_name = _cursor.isNull(_cursorIndexOf_key_name) ? null : _cursor.getString(_cursorIndexOf_key_name);
            final int _tmp_total_assignment_target = _cursor.getInt(_cursorIndexOf_total_assignment_target);
            final int _tmp_total_finished_assignment = _cursor.getInt(_cursorIndexOf_total_finished_assignment);
            final int _tmp_total_unfinished_assignment = _cursor.getInt(_cursorIndexOf_total_unfinished_assignment);
            _result = new ProjectCount(_tmp_key_name, _tmp_total_assignment_target, _tmp_total_finished_assignment, _tmp_total_unfinished_assignment);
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
  public Object insert(final ProjectCount projectCount, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProjectCount.insert(projectCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ShiftsEntity... project, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShiftsEntity.insert(project);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getShiftsById(final int projectId, final int isoWeek, final Continuation<? super ShiftsEntity> $completion) {
    final String _sql = "SELECT * FROM shifts WHERE isoWeek = ? AND projectId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isoWeek);
    _argIndex = 2;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShiftsEntity>() {
      @Override
      public ShiftsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_projectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOf_isoWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isoWeek");
          final int _cursorIndexOf_total = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOf_limit = CursorUtil.getColumnIndexOrThrow(_cursor, "limit");
          final int _cursorIndexOf_offset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOf_data = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final ShiftsEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmp_projectId = _cursor.getInt(_cursorIndexOf_projectId);
            final int _tmp_isoWeek = _cursor.getInt(_cursorIndexOf_isoWeek);
            final Integer _tmp_total = _cursor.isNull(_cursorIndexOf_total) ? null : _cursor.getInt(_cursorIndexOf_total);
            final Integer _tmp_limit = _cursor.isNull(_cursorIndexOf_limit) ? null : _cursor.getInt(_cursorIndexOf_limit);
            final Integer _tmp_offset = _cursor.isNull(_cursorIndexOf_offset) ? null : _cursor.getInt(_cursorIndexOf_offset);
            final List<Shift> _tmp_data = __converters().stringToShiftList(_cursor.isNull(_cursorIndexOf_data) ? null : _cursor.getString(_cursorIndexOf_data));
            _result = new ShiftsEntity(_tmp_projectId, _tmp_isoWeek, _tmp_total, _tmp_limit, _tmp_offset, _tmp_data);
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

  public static List<Class<?>> getRequiredConverters() {
    // The converters are plain classes made here, not @ProvidedTypeConverter instances, so the
    // database configuration needs to supply none.
    return Collections.emptyList();
  }
}
