/*
 * Holds typed references to the views of the dialog_submission_detail layout so callers can reach
 * them without their own lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or they call bind directly on an already inflated
 * root. bind looks up every required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes all the views to
 * the private constructor, so one instance stays tied to one view tree through its final fields.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class DialogSubmissionDetailBinding implements ViewBinding {
  /**
   * Root of the layout tree. bind casts the view it is given to NestedScrollView, so the layout's
   * top element must stay that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child view found under the matching R.id during bind. bind
   * refuses to build the object while any of them is missing, so none is null after construction.
   */
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final LinearLayout linearCheckIn;

  @NonNull
  public final LinearLayout linearCheckOut;

  @NonNull
  public final LinearLayout linearRejectedReason;

  @NonNull
  public final LinearLayout linearRevised;

  @NonNull
  public final LinearLayout linearShiftInfo;

  @NonNull
  public final LinearLayout linearTask;

  @NonNull
  public final LinearLayout linearTaskDetail;

  @NonNull
  public final LinearLayout linearTimeDetail;

  @NonNull
  public final TextView textDateCheckIn;

  @NonNull
  public final TextView textDateCheckOut;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textHeadingName;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textProjectName;

  @NonNull
  public final TextView textRejectedReason;

  @NonNull
  public final TextView textRevisedDate;

  @NonNull
  public final TextView textScheduleDate;

  @NonNull
  public final TextView textScheduleTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionDate;

  @NonNull
  public final TextView textSubmissionTitle;

  @NonNull
  public final TextView textTimeCheckIn;

  @NonNull
  public final TextView textTimeCheckOut;

  @NonNull
  public final TextView textTitleName;

  /**
   * view2 and view9 are kept as plain View, so callers get only View methods on them without a
   * cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view9;

  /**
   * Private so that bind is the single path to an instance, which guarantees every argument was
   * looked up and checked for null first. Arguments arrive in the same order in which bind finds
   * them.
   */
  private DialogSubmissionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAction, @NonNull LinearLayout linearCheckIn,
      @NonNull LinearLayout linearCheckOut, @NonNull LinearLayout linearRejectedReason,
      @NonNull LinearLayout linearRevised, @NonNull LinearLayout linearShiftInfo,
      @NonNull LinearLayout linearTask, @NonNull LinearLayout linearTaskDetail,
      @NonNull LinearLayout linearTimeDetail, @NonNull TextView textDateCheckIn,
      @NonNull TextView textDateCheckOut, @NonNull TextView textDesc,
      @NonNull TextView textHeadingName, @NonNull TextView textId,
      @NonNull TextView textProjectName, @NonNull TextView textRejectedReason,
      @NonNull TextView textRevisedDate, @NonNull TextView textScheduleDate,
      @NonNull TextView textScheduleTime, @NonNull TextView textStatus,
      @NonNull TextView textSubmissionDate, @NonNull TextView textSubmissionTitle,
      @NonNull TextView textTimeCheckIn, @NonNull TextView textTimeCheckOut,
      @NonNull TextView textTitleName, @NonNull View view2, @NonNull View view9) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.linearCheckIn = linearCheckIn;
    this.linearCheckOut = linearCheckOut;
    this.linearRejectedReason = linearRejectedReason;
    this.linearRevised = linearRevised;
    this.linearShiftInfo = linearShiftInfo;
    this.linearTask = linearTask;
    this.linearTaskDetail = linearTaskDetail;
    this.linearTimeDetail = linearTimeDetail;
    this.textDateCheckIn = textDateCheckIn;
    this.textDateCheckOut = textDateCheckOut;
    this.textDesc = textDesc;
    this.textHeadingName = textHeadingName;
    this.textId = textId;
    this.textProjectName = textProjectName;
    this.textRejectedReason = textRejectedReason;
    this.textRevisedDate = textRevisedDate;
    this.textScheduleDate = textScheduleDate;
    this.textScheduleTime = textScheduleTime;
    this.textStatus = textStatus;
    this.textSubmissionDate = textSubmissionDate;
    this.textSubmissionTitle = textSubmissionTitle;
    this.textTimeCheckIn = textTimeCheckIn;
    this.textTimeCheckOut = textTimeCheckOut;
    this.textTitleName = textTitleName;
    this.view2 = view2;
    this.view9 = view9;
  }

  /**
   * Returns the NestedScrollView root rather than a plain View, narrowing the ViewBinding return
   * type. This is the view a dialog or parent container should show.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container. Callers then place the root themselves, for example as a dialog's
   * content.
   */
  @NonNull
  public static DialogSubmissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to build the root's layout parameters. attachToParent true
   * with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static DialogSubmissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater.inflate
    // returns the parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.dialog_submission_detail, parent, false);
    // Attaching by hand after inflation gives the same final tree as letting the inflater attach,
    // while root still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as a root inflated elsewhere.
   */
  @NonNull
  public static DialogSubmissionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with one
    // break, leaving id set to the id that failed. Lookups run in a fixed order, so when several
    // views are missing only the first in that order is reported. For example, if buttonAction and
    // textStatus are both absent, the message names buttonAction.
    missingId: {
      // id is assigned before each lookup so that it always holds the id being searched when a
      // break happens.
      id = R.id.buttonAction;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type, so a view with the right id but a
      // different class throws a ClassCastException instead of reaching the null check.
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.linearCheckIn;
      LinearLayout linearCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckIn == null) {
        break missingId;
      }

      id = R.id.linearCheckOut;
      LinearLayout linearCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckOut == null) {
        break missingId;
      }

      id = R.id.linearRejectedReason;
      LinearLayout linearRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (linearRejectedReason == null) {
        break missingId;
      }

      id = R.id.linearRevised;
      LinearLayout linearRevised = ViewBindings.findChildViewById(rootView, id);
      if (linearRevised == null) {
        break missingId;
      }

      id = R.id.linearShiftInfo;
      LinearLayout linearShiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearShiftInfo == null) {
        break missingId;
      }

      id = R.id.linearTask;
      LinearLayout linearTask = ViewBindings.findChildViewById(rootView, id);
      if (linearTask == null) {
        break missingId;
      }

      id = R.id.linearTaskDetail;
      LinearLayout linearTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearTaskDetail == null) {
        break missingId;
      }

      id = R.id.linearTimeDetail;
      LinearLayout linearTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearTimeDetail == null) {
        break missingId;
      }

      id = R.id.textDateCheckIn;
      TextView textDateCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textDateCheckIn == null) {
        break missingId;
      }

      id = R.id.textDateCheckOut;
      TextView textDateCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textDateCheckOut == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textHeadingName;
      TextView textHeadingName = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingName == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.textProjectName;
      TextView textProjectName = ViewBindings.findChildViewById(rootView, id);
      if (textProjectName == null) {
        break missingId;
      }

      id = R.id.textRejectedReason;
      TextView textRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (textRejectedReason == null) {
        break missingId;
      }

      id = R.id.textRevisedDate;
      TextView textRevisedDate = ViewBindings.findChildViewById(rootView, id);
      if (textRevisedDate == null) {
        break missingId;
      }

      id = R.id.textScheduleDate;
      TextView textScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleDate == null) {
        break missingId;
      }

      id = R.id.textScheduleTime;
      TextView textScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleTime == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSubmissionDate;
      TextView textSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionDate == null) {
        break missingId;
      }

      id = R.id.textSubmissionTitle;
      TextView textSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionTitle == null) {
        break missingId;
      }

      id = R.id.textTimeCheckIn;
      TextView textTimeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textTimeCheckIn == null) {
        break missingId;
      }

      id = R.id.textTimeCheckOut;
      TextView textTimeCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textTimeCheckOut == null) {
        break missingId;
      }

      id = R.id.textTitleName;
      TextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass, so unlike the typed lookups above they
      // cannot fail on a cast; only absence stops them.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast of rootView to NestedScrollView is
      // the one type check made on the root.
      return new DialogSubmissionDetailBinding((NestedScrollView) rootView, buttonAction,
          linearCheckIn, linearCheckOut, linearRejectedReason, linearRevised, linearShiftInfo,
          linearTask, linearTaskDetail, linearTimeDetail, textDateCheckIn, textDateCheckOut,
          textDesc, textHeadingName, textId, textProjectName, textRejectedReason, textRevisedDate,
          textScheduleDate, textScheduleTime, textStatus, textSubmissionDate, textSubmissionTitle,
          textTimeCheckIn, textTimeCheckOut, textTitleName, view2, view9);
    }
    // Converts the numeric id left by the failed lookup into its resource name, in Android's
    // package:type/entry form such as "com.brirotec.app:id/textStatus", so the message points at
    // the layout entry rather than an opaque integer. The local String may share the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at binding time, before any caller can touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
