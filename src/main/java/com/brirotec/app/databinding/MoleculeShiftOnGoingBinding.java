/*
 * Gives typed access to a shift card whose root is a LinearLayout: six text views for the start
 * and end dates, times and time titles, plus one action button. bind checks all seven ids in order
 * and builds the binding only when every lookup succeeds, so no field is ever null. The inflate
 * overloads create the view and pass it to bind, and getRoot returns the root bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Typed access to the views of the molecule_shift_on_going layout that the code reads.
 */
public final class MoleculeShiftOnGoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textStartDate;
  @NonNull
  public final TextView textEndDate;
  @NonNull
  public final TextView textStartTime;
  @NonNull
  public final TextView textEndTime;
  @NonNull
  public final TextView textStartTimeTitle;
  @NonNull
  public final TextView textEndTimeTitle;
  @NonNull
  public final Button buttonAction;

  private MoleculeShiftOnGoingBinding(@NonNull LinearLayout rootView, @NonNull TextView textStartDate, @NonNull TextView textEndDate, @NonNull TextView textStartTime, @NonNull TextView textEndTime, @NonNull TextView textStartTimeTitle, @NonNull TextView textEndTimeTitle, @NonNull Button buttonAction) {
    this.rootView = rootView;
    this.textStartDate = textStartDate;
    this.textEndDate = textEndDate;
    this.textStartTime = textStartTime;
    this.textEndTime = textEndTime;
    this.textStartTimeTitle = textStartTimeTitle;
    this.textEndTimeTitle = textEndTimeTitle;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeShiftOnGoingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, so the code that adds
    // the view must set its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeShiftOnGoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root, not the parent; addView then
    // attaches it, and fails when attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.molecule_shift_on_going, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeShiftOnGoingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed, and
    // getResourceName can name it; with textStartTime and buttonAction both absent, the message
    // names textStartTime.
    int id;
    missingId: {
      id = R.id.textStartDate;
      TextView textStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.textEndDate;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textStartTimeTitle;
      TextView textStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.textEndTimeTitle;
      TextView textEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      // findChildViewById is generic, so a view with this id that is not a Button throws
      // ClassCastException at this assignment rather than producing the missing-view error.
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }
      // The LinearLayout cast fails the same way when the root has another type.
      return new MoleculeShiftOnGoingBinding((LinearLayout) rootView, textStartDate, textEndDate, textStartTime, textEndTime, textStartTimeTitle, textEndTimeTitle, buttonAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
