/*
 * Holds typed references to views of the dialog_leave_history_detail layout, each found once by
 * id. An instance comes only from the static methods: inflate builds the layout from
 * R.layout.dialog_leave_history_detail and hands its root to bind, and bind can also be called on
 * a root the caller already has. bind fetches every required child in a fixed order and checks
 * each for null. It then casts the root and passes everything to the private constructor, which
 * stores them in final fields. A missing id ends the lookup with an exception naming it, so a
 * built binding never holds a null view.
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

/**
 * Implements ViewBinding through getRoot; apart from rootView, every field is a view found below
 * that root, and none can change after construction.
 */
public final class DialogLeaveHistoryDetailBinding implements ViewBinding {
  /**
   * Private and reachable only via getRoot; typed as NestedScrollView because bind casts the root
   * it is given to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only Button bound here, read from R.id.buttonAction; declaring it Button means bind fails
   * with ClassCastException if a view of another class sits under that id.
   */
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final LinearLayout linearSupportingPhotos;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llLastRevision;

  /**
   * Field names come from ids with underscores dropped and the next letter capitalised:
   * R.id.ll_last_update becomes llLastUpdate, while an id already in camel case such as
   * R.id.llCreator keeps its spelling.
   */
  @NonNull
  public final LinearLayout llLastUpdate;

  @NonNull
  public final LinearLayout llRevisionLimit;

  @NonNull
  public final LinearLayout llRevisionValue;

  @NonNull
  public final LinearLayout llSubmissionDate;

  @NonNull
  public final LinearLayout llTotalHours;

  /**
   * Bound from R.id.sectionNotes as a LinearLayout, so hiding or showing it through this field
   * acts on the whole group and its children.
   */
  @NonNull
  public final LinearLayout sectionNotes;

  /**
   * Read from R.id.text_fourth_title, a snake_case id, unlike the camel-case ids of most
   * neighbouring TextView fields.
   */
  @NonNull
  public final TextView textFourthTitle;

  @NonNull
  public final TextView textHeaderDetailKV;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textKeyFirst;

  @NonNull
  public final TextView textKeyFourth;

  @NonNull
  public final TextView textKeySecond;

  @NonNull
  public final TextView textKeySeventh;

  @NonNull
  public final TextView textKeyThird;

  @NonNull
  public final TextView textLastRevision;

  @NonNull
  public final TextView textLastRevisionLabel;

  @NonNull
  public final TextView textLastUpdate;

  @NonNull
  public final TextView textLastUpdateLabel;

  @NonNull
  public final TextView textNoPhotos;

  @NonNull
  public final TextView textNoteDesc;

  @NonNull
  public final TextView textRevisionTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionDate;

  @NonNull
  public final TextView textSubmissionDateLabel;

  @NonNull
  public final TextView textSubmissionTitle;

  @NonNull
  public final TextView textTitleLeaveTime;

  @NonNull
  public final TextView textTitleLeaveType;

  @NonNull
  public final TextView textValueFirst;

  @NonNull
  public final TextView textValueFourth;

  @NonNull
  public final TextView textValueLeaveTime;

  @NonNull
  public final TextView textValueLeaveType;

  @NonNull
  public final TextView textValueSecond;

  @NonNull
  public final TextView textValueSeventh;

  @NonNull
  public final TextView textValueThird;

  /**
   * Read from R.id.title_notes, by the same snake_case-to-camel-case mapping shown for
   * llLastUpdate.
   */
  @NonNull
  public final TextView titleNotes;

  @NonNull
  public final TextView tvCreator;

  /**
   * Declared as plain View, so any view class under R.id.view passes bind and callers must cast to
   * reach subclass methods; the same holds for view22 and view9.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view22;

  @NonNull
  public final View view9;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   * Parameters follow the same order as bind's lookups, and the two must stay aligned because many
   * share a type and a swap would still compile.
   */
  private DialogLeaveHistoryDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAction, @NonNull LinearLayout linearSupportingPhotos,
      @NonNull LinearLayout llCreator, @NonNull LinearLayout llLastRevision,
      @NonNull LinearLayout llLastUpdate, @NonNull LinearLayout llRevisionLimit,
      @NonNull LinearLayout llRevisionValue, @NonNull LinearLayout llSubmissionDate,
      @NonNull LinearLayout llTotalHours, @NonNull LinearLayout sectionNotes,
      @NonNull TextView textFourthTitle, @NonNull TextView textHeaderDetailKV,
      @NonNull TextView textId, @NonNull TextView textKeyFirst, @NonNull TextView textKeyFourth,
      @NonNull TextView textKeySecond, @NonNull TextView textKeySeventh,
      @NonNull TextView textKeyThird, @NonNull TextView textLastRevision,
      @NonNull TextView textLastRevisionLabel, @NonNull TextView textLastUpdate,
      @NonNull TextView textLastUpdateLabel, @NonNull TextView textNoPhotos,
      @NonNull TextView textNoteDesc, @NonNull TextView textRevisionTime,
      @NonNull TextView textStatus, @NonNull TextView textSubmissionDate,
      @NonNull TextView textSubmissionDateLabel, @NonNull TextView textSubmissionTitle,
      @NonNull TextView textTitleLeaveTime, @NonNull TextView textTitleLeaveType,
      @NonNull TextView textValueFirst, @NonNull TextView textValueFourth,
      @NonNull TextView textValueLeaveTime, @NonNull TextView textValueLeaveType,
      @NonNull TextView textValueSecond, @NonNull TextView textValueSeventh,
      @NonNull TextView textValueThird, @NonNull TextView titleNotes, @NonNull TextView tvCreator,
      @NonNull View view, @NonNull View view22, @NonNull View view9) {
    // Plain field copies with no further checks; rootView is kept as given, the same object bind
    // received.
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.linearSupportingPhotos = linearSupportingPhotos;
    this.llCreator = llCreator;
    this.llLastRevision = llLastRevision;
    this.llLastUpdate = llLastUpdate;
    this.llRevisionLimit = llRevisionLimit;
    this.llRevisionValue = llRevisionValue;
    this.llSubmissionDate = llSubmissionDate;
    this.llTotalHours = llTotalHours;
    this.sectionNotes = sectionNotes;
    this.textFourthTitle = textFourthTitle;
    this.textHeaderDetailKV = textHeaderDetailKV;
    this.textId = textId;
    this.textKeyFirst = textKeyFirst;
    this.textKeyFourth = textKeyFourth;
    this.textKeySecond = textKeySecond;
    this.textKeySeventh = textKeySeventh;
    this.textKeyThird = textKeyThird;
    this.textLastRevision = textLastRevision;
    this.textLastRevisionLabel = textLastRevisionLabel;
    this.textLastUpdate = textLastUpdate;
    this.textLastUpdateLabel = textLastUpdateLabel;
    this.textNoPhotos = textNoPhotos;
    this.textNoteDesc = textNoteDesc;
    this.textRevisionTime = textRevisionTime;
    this.textStatus = textStatus;
    this.textSubmissionDate = textSubmissionDate;
    this.textSubmissionDateLabel = textSubmissionDateLabel;
    this.textSubmissionTitle = textSubmissionTitle;
    this.textTitleLeaveTime = textTitleLeaveTime;
    this.textTitleLeaveType = textTitleLeaveType;
    this.textValueFirst = textValueFirst;
    this.textValueFourth = textValueFourth;
    this.textValueLeaveTime = textValueLeaveTime;
    this.textValueLeaveType = textValueLeaveType;
    this.textValueSecond = textValueSecond;
    this.textValueSeventh = textValueSeventh;
    this.textValueThird = textValueThird;
    this.titleNotes = titleNotes;
    this.tvCreator = tvCreator;
    this.view = view;
    this.view22 = view22;
    this.view9 = view9;
  }

  /**
   * Returns the NestedScrollView passed to bind, the same instance on every call; the
   * three-argument inflate attaches it only when asked, so otherwise placing it in a window or
   * parent is up to the caller.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach: LayoutInflater gives the
   * layout root no parent-based LayoutParams, and the caller must add getRoot() somewhere to show
   * it.
   */
  @NonNull
  public static DialogLeaveHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView;
   * with true and a null parent that call throws NullPointerException.
   */
  @NonNull
  public static DialogLeaveHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even with a parent: LayoutInflater still builds the
    // root's LayoutParams from parent but returns the layout's own root, whereas with true it
    // would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_leave_history_detail, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation so the LayoutParams built above apply; bind below runs on
      // root in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as long as it is the NestedScrollView at the top of this
   * layout. Views are searched in the fixed order below and the first null stops the search, so
   * when several ids are absent only the earliest is reported.
   */
  @NonNull
  public static DialogLeaveHistoryDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // break missingId leaves this block and skips its return, so control reaches the error code
    // after the block; the label and the later String variable share a name, which Java allows
    // because labels and variables are kept apart.
    missingId: {
      id = R.id.buttonAction;
      // findChildViewById returns null when no view under rootView has the id; its result is cast
      // to Button on assignment, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.linearSupportingPhotos;
      LinearLayout linearSupportingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (linearSupportingPhotos == null) {
        break missingId;
      }

      id = R.id.llCreator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.llLastRevision;
      LinearLayout llLastRevision = ViewBindings.findChildViewById(rootView, id);
      if (llLastRevision == null) {
        break missingId;
      }

      // Example of the stop-at-first rule: if both R.id.ll_last_update and R.id.textLastUpdate
      // were absent, the error would name ll_last_update, because its check comes earlier.
      id = R.id.ll_last_update;
      LinearLayout llLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdate == null) {
        break missingId;
      }

      id = R.id.ll_revision_limit;
      LinearLayout llRevisionLimit = ViewBindings.findChildViewById(rootView, id);
      if (llRevisionLimit == null) {
        break missingId;
      }

      id = R.id.llRevisionValue;
      LinearLayout llRevisionValue = ViewBindings.findChildViewById(rootView, id);
      if (llRevisionValue == null) {
        break missingId;
      }

      id = R.id.ll_submission_date;
      LinearLayout llSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (llSubmissionDate == null) {
        break missingId;
      }

      id = R.id.llTotalHours;
      LinearLayout llTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (llTotalHours == null) {
        break missingId;
      }

      id = R.id.sectionNotes;
      LinearLayout sectionNotes = ViewBindings.findChildViewById(rootView, id);
      if (sectionNotes == null) {
        break missingId;
      }

      // Each TextView lookup from here on follows the same pattern: any TextView or subclass under
      // the id is accepted, a null ends the block, and id keeps the value needed for the error.
      id = R.id.text_fourth_title;
      TextView textFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFourthTitle == null) {
        break missingId;
      }

      id = R.id.textHeaderDetailKV;
      TextView textHeaderDetailKV = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDetailKV == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.textKeyFirst;
      TextView textKeyFirst = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFirst == null) {
        break missingId;
      }

      id = R.id.textKeyFourth;
      TextView textKeyFourth = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFourth == null) {
        break missingId;
      }

      id = R.id.textKeySecond;
      TextView textKeySecond = ViewBindings.findChildViewById(rootView, id);
      if (textKeySecond == null) {
        break missingId;
      }

      id = R.id.textKeySeventh;
      TextView textKeySeventh = ViewBindings.findChildViewById(rootView, id);
      if (textKeySeventh == null) {
        break missingId;
      }

      id = R.id.textKeyThird;
      TextView textKeyThird = ViewBindings.findChildViewById(rootView, id);
      if (textKeyThird == null) {
        break missingId;
      }

      id = R.id.textLastRevision;
      TextView textLastRevision = ViewBindings.findChildViewById(rootView, id);
      if (textLastRevision == null) {
        break missingId;
      }

      id = R.id.textLastRevisionLabel;
      TextView textLastRevisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastRevisionLabel == null) {
        break missingId;
      }

      id = R.id.textLastUpdate;
      TextView textLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.textLastUpdateLabel;
      TextView textLastUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdateLabel == null) {
        break missingId;
      }

      id = R.id.textNoPhotos;
      TextView textNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textNoPhotos == null) {
        break missingId;
      }

      id = R.id.textNoteDesc;
      TextView textNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNoteDesc == null) {
        break missingId;
      }

      id = R.id.textRevisionTime;
      TextView textRevisionTime = ViewBindings.findChildViewById(rootView, id);
      if (textRevisionTime == null) {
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

      id = R.id.textSubmissionDateLabel;
      TextView textSubmissionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionDateLabel == null) {
        break missingId;
      }

      id = R.id.textSubmissionTitle;
      TextView textSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionTitle == null) {
        break missingId;
      }

      id = R.id.textTitleLeaveTime;
      TextView textTitleLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLeaveTime == null) {
        break missingId;
      }

      id = R.id.textTitleLeaveType;
      TextView textTitleLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLeaveType == null) {
        break missingId;
      }

      // Key and Value fields are bound separately, each from its own id, so the layout must define
      // both; a missing textValueFirst fails even when textKeyFirst was found.
      id = R.id.textValueFirst;
      TextView textValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (textValueFirst == null) {
        break missingId;
      }

      id = R.id.textValueFourth;
      TextView textValueFourth = ViewBindings.findChildViewById(rootView, id);
      if (textValueFourth == null) {
        break missingId;
      }

      id = R.id.textValueLeaveTime;
      TextView textValueLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (textValueLeaveTime == null) {
        break missingId;
      }

      id = R.id.textValueLeaveType;
      TextView textValueLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (textValueLeaveType == null) {
        break missingId;
      }

      id = R.id.textValueSecond;
      TextView textValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (textValueSecond == null) {
        break missingId;
      }

      id = R.id.textValueSeventh;
      TextView textValueSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textValueSeventh == null) {
        break missingId;
      }

      id = R.id.textValueThird;
      TextView textValueThird = ViewBindings.findChildViewById(rootView, id);
      if (textValueThird == null) {
        break missingId;
      }

      id = R.id.title_notes;
      TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      // Typed View, so this check only tests presence: any class under R.id.view, R.id.view22 or
      // R.id.view9 is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root's class is checked only by this cast, after all lookups succeed: a root that is
      // not a NestedScrollView throws ClassCastException even when every child is present, while a
      // missing child is reported first.
      return new DialogLeaveHistoryDetailBinding((NestedScrollView) rootView, buttonAction,
          linearSupportingPhotos, llCreator, llLastRevision, llLastUpdate, llRevisionLimit,
          llRevisionValue, llSubmissionDate, llTotalHours, sectionNotes, textFourthTitle,
          textHeaderDetailKV, textId, textKeyFirst, textKeyFourth, textKeySecond, textKeySeventh,
          textKeyThird, textLastRevision, textLastRevisionLabel, textLastUpdate, textLastUpdateLabel,
          textNoPhotos, textNoteDesc, textRevisionTime, textStatus, textSubmissionDate,
          textSubmissionDateLabel, textSubmissionTitle, textTitleLeaveTime, textTitleLeaveType,
          textValueFirst, textValueFourth, textValueLeaveTime, textValueLeaveType, textValueSecond,
          textValueSeventh, textValueThird, titleNotes, tvCreator, view, view22, view9);
    }
    // getResourceName turns the int in id back into a package:type/entry string, so a missing
    // view9 yields a name ending in id/view9.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so callers never receive a partly bound object; the message
    // is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
