/*
 * Binds the item_attendance_history layout under a ConstraintLayout root: attendance and history
 * status cards, texts for the attendance status, heading name, history date and number, history
 * status and history title, and a plain View with the ID view. Both inflate overloads build the
 * tree and pass it to bind. bind looks up all eight children in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException that names the first absent ID.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemAttendanceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAttendanceStatus;

  @NonNull
  public final CardView cardHistoryStatus;

  @NonNull
  public final TextView textAttendanceStatus;

  @NonNull
  public final TextView textHeadingName;

  @NonNull
  public final TextView textHistoryDateAndNumber;

  @NonNull
  public final TextView textHistoryStatus;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ItemAttendanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAttendanceStatus, @NonNull CardView cardHistoryStatus,
      @NonNull TextView textAttendanceStatus, @NonNull TextView textHeadingName,
      @NonNull TextView textHistoryDateAndNumber, @NonNull TextView textHistoryStatus,
      @NonNull TextView textHistoryTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cardAttendanceStatus = cardAttendanceStatus;
    this.cardHistoryStatus = cardHistoryStatus;
    this.textAttendanceStatus = textAttendanceStatus;
    this.textHeadingName = textHeadingName;
    this.textHistoryDateAndNumber = textHistoryDateAndNumber;
    this.textHistoryStatus = textHistoryStatus;
    this.textHistoryTitle = textHistoryTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to produce layout params; attaching is left to the addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attendance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups follow the order of the fields. For example, if both cards and textAttendanceStatus
    // are found but textHeadingName is not, id is R.id.textHeadingName when the block exits, and
    // the last four views are not searched.
    missingId: {
      id = R.id.cardAttendanceStatus;
      CardView cardAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.cardHistoryStatus;
      CardView cardHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryStatus == null) {
        break missingId;
      }

      id = R.id.textAttendanceStatus;
      TextView textAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.textHeadingName;
      TextView textHeadingName = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingName == null) {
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

      // Typed as View, so whatever widget carries this ID is accepted without a narrower type
      // check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments are passed positionally, so their order has to match the constructor's parameter
      // list. The root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemAttendanceHistoryBinding((ConstraintLayout) rootView, cardAttendanceStatus,
          cardHistoryStatus, textAttendanceStatus, textHeadingName, textHistoryDateAndNumber,
          textHistoryStatus, textHistoryTitle, view);
    }
    // Reached only after a break, with id still holding the ID of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
