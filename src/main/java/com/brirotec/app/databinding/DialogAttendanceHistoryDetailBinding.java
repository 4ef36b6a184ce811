/*
 * Binds dialog_attendance_history_detail, whose NestedScrollView root must contain thirty-four
 * views: a Button, a CardView, five LinearLayouts, twenty-five TextViews and two plain Views.
 * Either inflate overload builds the tree and passes its root to bind. bind looks each view up by
 * id in a fixed order, then hands all of them to the private constructor. The first lookup that
 * returns null ends bind with a NullPointerException naming that id, so a binding exists only when
 * every view was found. Callers then read the public final fields directly, and getRoot gives the
 * scroll view itself.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * getRoot is declared with the NestedScrollView type, so callers get scroll methods on the root
 * without a cast.
 */
public final class DialogAttendanceHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every field here except textFourthTitle, this is set once in the constructor to the view
   * bind found under the id of the same name.
   */
  @NonNull
  public final Button buttonSubmit;

  /**
   * CardView is the AndroidX class from androidx.cardview, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final LinearLayout linearFooterKV;

  @NonNull
  public final LinearLayout linearRejectedReason;

  @NonNull
  public final LinearLayout linearSupportingPhotos;

  @NonNull
  public final LinearLayout llLastRevision;

  @NonNull
  public final LinearLayout llTotalHours;

  /**
   * Filled from R.id.text_fourth_title, the one id in this class spelled differently from its
   * field. Renaming either side means changing the lookup in bind by hand.
   */
  @NonNull
  public final TextView textFourthTitle;

  @NonNull
  public final TextView textHeaderDetailKV;

  @NonNull
  public final TextView textId;

  /**
   * The seven textKey fields, like the seven textValue fields, are declared in alphabetical rather
   * than numeric order (Fifth, First, Fourth, Second, Seventh, Sixth, Third). The constructor
   * parameters and bind follow that same order.
   */
  @NonNull
  public final TextView textKeyFifth;

  @NonNull
  public final TextView textKeyFirst;

  @NonNull
  public final TextView textKeyFourth;

  @NonNull
  public final TextView textKeySecond;

  @NonNull
  public final TextView textKeySeventh;

  @NonNull
  public final TextView textKeySixth;

  @NonNull
  public final TextView textKeyThird;

  @NonNull
  public final TextView textLastRevision;

  @NonNull
  public final TextView textLastRevisionLabel;

  @NonNull
  public final TextView textNoPhotos;

  @NonNull
  public final TextView textRejectedReason;

  @NonNull
  public final TextView textRejectionHeader;

  @NonNull
  public final TextView textShiftName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionTitle;

  /**
   * These seven share one type with the seven key fields and eleven other TextViews. A swapped
   * argument in the constructor call still compiles but wires the wrong view.
   */
  @NonNull
  public final TextView textValueFifth;

  @NonNull
  public final TextView textValueFirst;

  @NonNull
  public final TextView textValueFourth;

  @NonNull
  public final TextView textValueSecond;

  @NonNull
  public final TextView textValueSeventh;

  @NonNull
  public final TextView textValueSixth;

  @NonNull
  public final TextView textValueThird;

  /**
   * view and view9 are kept as plain View; anything beyond View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view9;

  /**
   * Thirty-five positional parameters, twenty-five of them TextView. Keep their order identical to
   * the field list and to the call at the end of bind.
   */
  private DialogAttendanceHistoryDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSubmit, @NonNull CardView cardStatus,
      @NonNull LinearLayout linearFooterKV, @NonNull LinearLayout linearRejectedReason,
      @NonNull LinearLayout linearSupportingPhotos, @NonNull LinearLayout llLastRevision,
      @NonNull LinearLayout llTotalHours, @NonNull TextView textFourthTitle,
      @NonNull TextView textHeaderDetailKV, @NonNull TextView textId, @NonNull TextView textKeyFifth,
      @NonNull TextView textKeyFirst, @NonNull TextView textKeyFourth,
      @NonNull TextView textKeySecond, @NonNull TextView textKeySeventh,
      @NonNull TextView textKeySixth, @NonNull TextView textKeyThird,
      @NonNull TextView textLastRevision, @NonNull TextView textLastRevisionLabel,
      @NonNull TextView textNoPhotos, @NonNull TextView textRejectedReason,
      @NonNull TextView textRejectionHeader, @NonNull TextView textShiftName,
      @NonNull TextView textStatus, @NonNull TextView textSubmissionTitle,
      @NonNull TextView textValueFifth, @NonNull TextView textValueFirst,
      @NonNull TextView textValueFourth, @NonNull TextView textValueSecond,
      @NonNull TextView textValueSeventh, @NonNull TextView textValueSixth,
      @NonNull TextView textValueThird, @NonNull View view, @NonNull View view9) {
    // rootView is stored as given; getRoot returns this same object.
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.cardStatus = cardStatus;
    this.linearFooterKV = linearFooterKV;
    this.linearRejectedReason = linearRejectedReason;
    this.linearSupportingPhotos = linearSupportingPhotos;
    this.llLastRevision = llLastRevision;
    this.llTotalHours = llTotalHours;
    this.textFourthTitle = textFourthTitle;
    this.textHeaderDetailKV = textHeaderDetailKV;
    this.textId = textId;
    this.textKeyFifth = textKeyFifth;
    this.textKeyFirst = textKeyFirst;
    this.textKeyFourth = textKeyFourth;
    this.textKeySecond = textKeySecond;
    this.textKeySeventh = textKeySeventh;
    this.textKeySixth = textKeySixth;
    this.textKeyThird = textKeyThird;
    this.textLastRevision = textLastRevision;
    this.textLastRevisionLabel = textLastRevisionLabel;
    this.textNoPhotos = textNoPhotos;
    this.textRejectedReason = textRejectedReason;
    this.textRejectionHeader = textRejectionHeader;
    this.textShiftName = textShiftName;
    this.textStatus = textStatus;
    this.textSubmissionTitle = textSubmissionTitle;
    this.textValueFifth = textValueFifth;
    this.textValueFirst = textValueFirst;
    this.textValueFourth = textValueFourth;
    this.textValueSecond = textValueSecond;
    this.textValueSeventh = textValueSeventh;
    this.textValueSixth = textValueSixth;
    this.textValueThird = textValueThird;
    this.view = view;
    this.view9 = view9;
  }

  /**
   * Returns the view given to bind, the same object that inflate attached to parent when asked to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendanceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToParent false, so the returned root is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendanceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, leaving parent to supply layout parameters only. The addView below
    // runs by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_attendance_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogAttendanceHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id before its lookup, so on a break id names exactly the view that
    // was missing. Every lookup searches again from rootView.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.linearFooterKV;
      // findChildViewById returns the found view as the requested type. If the view under this id
      // is not a LinearLayout, the assignment throws ClassCastException instead of reaching the
      // null check.
      LinearLayout linearFooterKV = ViewBindings.findChildViewById(rootView, id);
      if (linearFooterKV == null) {
        break missingId;
      }

      id = R.id.linearRejectedReason;
      LinearLayout linearRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (linearRejectedReason == null) {
        break missingId;
      }

      id = R.id.linearSupportingPhotos;
      LinearLayout linearSupportingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (linearSupportingPhotos == null) {
        break missingId;
      }

      id = R.id.llLastRevision;
      LinearLayout llLastRevision = ViewBindings.findChildViewById(rootView, id);
      if (llLastRevision == null) {
        break missingId;
      }

      id = R.id.llTotalHours;
      LinearLayout llTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (llTotalHours == null) {
        break missingId;
      }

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

      id = R.id.textKeyFifth;
      TextView textKeyFifth = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFifth == null) {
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

      id = R.id.textKeySixth;
      TextView textKeySixth = ViewBindings.findChildViewById(rootView, id);
      if (textKeySixth == null) {
        break missingId;
      }

      // textKeyThird is checked last among the key views, after Sixth, because the lookups follow
      // alphabetical order. With textKeySecond and textKeyThird both absent, textKeySecond is
      // reported.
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

      id = R.id.textNoPhotos;
      TextView textNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textNoPhotos == null) {
        break missingId;
      }

      id = R.id.textRejectedReason;
      TextView textRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (textRejectedReason == null) {
        break missingId;
      }

      id = R.id.textRejectionHeader;
      TextView textRejectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRejectionHeader == null) {
        break missingId;
      }

      id = R.id.textShiftName;
      TextView textShiftName = ViewBindings.findChildViewById(rootView, id);
      if (textShiftName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSubmissionTitle;
      TextView textSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionTitle == null) {
        break missingId;
      }

      id = R.id.textValueFifth;
      TextView textValueFifth = ViewBindings.findChildViewById(rootView, id);
      if (textValueFifth == null) {
        break missingId;
      }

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

      id = R.id.textValueSixth;
      TextView textValueSixth = ViewBindings.findChildViewById(rootView, id);
      if (textValueSixth == null) {
        break missingId;
      }

      id = R.id.textValueThird;
      TextView textValueThird = ViewBindings.findChildViewById(rootView, id);
      if (textValueThird == null) {
        break missingId;
      }

      // If more than one view in the tree uses this id, only one of them is bound.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // view9 is the final lookup, so it is reached only after all thirty-three earlier views were
      // found.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView. The arguments
      // must stay in the constructor's parameter order.
      return new DialogAttendanceHistoryDetailBinding((NestedScrollView) rootView, buttonSubmit,
          cardStatus, linearFooterKV, linearRejectedReason, linearSupportingPhotos, llLastRevision,
          llTotalHours, textFourthTitle, textHeaderDetailKV, textId, textKeyFifth, textKeyFirst,
          textKeyFourth, textKeySecond, textKeySeventh, textKeySixth, textKeyThird, textLastRevision,
          textLastRevisionLabel, textNoPhotos, textRejectedReason, textRejectionHeader,
          textShiftName, textStatus, textSubmissionTitle, textValueFifth, textValueFirst,
          textValueFourth, textValueSecond, textValueSeventh, textValueSixth, textValueThird, view,
          view9);
    }
    // Example: a layout lacking both textNoPhotos and textStatus fails at textNoPhotos, which is
    // looked up first. The message names textNoPhotos, and textStatus is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
