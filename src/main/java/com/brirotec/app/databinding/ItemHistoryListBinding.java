/*
 * Binds the item_history_list layout: a ConstraintLayout root with sixteen required children (two
 * CardViews, two ImageViews, eleven TextViews and one plain View), each kept in a public final
 * field. Both inflate overloads inflate the layout and pass it to bind. bind looks up all sixteen
 * children by id in field order and passes them to the private constructor. If any one is missing,
 * bind throws a NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAttendanceStatus;

  @NonNull
  public final CardView cardHistoryStatus;

  @NonNull
  public final ImageView imageHistoryType;

  @NonNull
  public final ImageView imageOffline;

  @NonNull
  public final TextView textAttendanceStatus;

  @NonNull
  public final TextView textHeadingDesc;

  @NonNull
  public final TextView textHeadingName;

  @NonNull
  public final TextView textHeadingTitle;

  @NonNull
  public final TextView textHistoryDateAndNumber;

  @NonNull
  public final TextView textHistoryStatus;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final TextView textLeaveStatus;

  @NonNull
  public final TextView textRevisedDate;

  @NonNull
  public final TextView textRevisedInfo;

  @NonNull
  public final TextView textShiftingTime;

  /**
   * Typed as plain View, so the element with id view may be any widget class and only generic View
   * methods are available on it.
   */
  @NonNull
  public final View view;

  /**
   * Private; the argument order must match the order in which bind passes the sixteen looked-up
   * views, because several parameters share a type and a swap would still compile.
   */
  private ItemHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAttendanceStatus, @NonNull CardView cardHistoryStatus,
      @NonNull ImageView imageHistoryType, @NonNull ImageView imageOffline,
      @NonNull TextView textAttendanceStatus, @NonNull TextView textHeadingDesc,
      @NonNull TextView textHeadingName, @NonNull TextView textHeadingTitle,
      @NonNull TextView textHistoryDateAndNumber, @NonNull TextView textHistoryStatus,
      @NonNull TextView textHistoryTitle, @NonNull TextView textLeaveStatus,
      @NonNull TextView textRevisedDate, @NonNull TextView textRevisedInfo,
      @NonNull TextView textShiftingTime, @NonNull View view) {
    this.rootView = rootView;
    this.cardAttendanceStatus = cardAttendanceStatus;
    this.cardHistoryStatus = cardHistoryStatus;
    this.imageHistoryType = imageHistoryType;
    this.imageOffline = imageOffline;
    this.textAttendanceStatus = textAttendanceStatus;
    this.textHeadingDesc = textHeadingDesc;
    this.textHeadingName = textHeadingName;
    this.textHeadingTitle = textHeadingTitle;
    this.textHistoryDateAndNumber = textHistoryDateAndNumber;
    this.textHistoryStatus = textHistoryStatus;
    this.textHistoryTitle = textHistoryTitle;
    this.textLeaveStatus = textLeaveStatus;
    this.textRevisedDate = textRevisedDate;
    this.textRevisedInfo = textRevisedInfo;
    this.textShiftingTime = textShiftingTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks out to the exception after the block, and id names the view that
    // failed. Views after the first missing one are never looked up, so only one missing id is
    // reported per call.
    missingId: {
      id = R.id.cardAttendanceStatus;
      // findChildViewById is generic, so its result is cast to CardView at this assignment. A view
      // with this id but a different class raises a ClassCastException here rather than the
      // missing-view error.
      CardView cardAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.cardHistoryStatus;
      CardView cardHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryStatus == null) {
        break missingId;
      }

      id = R.id.imageHistoryType;
      ImageView imageHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryType == null) {
        break missingId;
      }

      id = R.id.imageOffline;
      ImageView imageOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageOffline == null) {
        break missingId;
      }

      id = R.id.textAttendanceStatus;
      TextView textAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.textHeadingDesc;
      TextView textHeadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingDesc == null) {
        break missingId;
      }

      id = R.id.textHeadingName;
      TextView textHeadingName = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingName == null) {
        break missingId;
      }

      id = R.id.textHeadingTitle;
      TextView textHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingTitle == null) {
        break missingId;
      }

      id = R.id.textHistoryDateAndNumber;
      TextView textHistoryDateAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryDateAndNumber == null) {
        break missingId;
      }

      id = R.id.textHistoryStatus;
      TextView textHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryStatus == null) {
        break missingId;
      }

      id = R.id.textHistoryTitle;
      TextView textHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.textLeaveStatus;
      TextView textLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveStatus == null) {
        break missingId;
      }

      id = R.id.textRevisedDate;
      TextView textRevisedDate = ViewBindings.findChildViewById(rootView, id);
      if (textRevisedDate == null) {
        break missingId;
      }

      id = R.id.textRevisedInfo;
      TextView textRevisedInfo = ViewBindings.findChildViewById(rootView, id);
      if (textRevisedInfo == null) {
        break missingId;
      }

      id = R.id.textShiftingTime;
      TextView textShiftingTime = ViewBindings.findChildViewById(rootView, id);
      if (textShiftingTime == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast beyond View is applied, so any view found with this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The ConstraintLayout cast
      // fails with a ClassCastException for a root of any other type.
      return new ItemHistoryListBinding((ConstraintLayout) rootView, cardAttendanceStatus,
          cardHistoryStatus, imageHistoryType, imageOffline, textAttendanceStatus, textHeadingDesc,
          textHeadingName, textHeadingTitle, textHistoryDateAndNumber, textHistoryStatus,
          textHistoryTitle, textLeaveStatus, textRevisedDate, textRevisedInfo, textShiftingTime,
          view);
    }
    // The id is the one set just before the failed lookup; getResourceName returns its full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
