/*
 * Binds the dialog_working_days_schedule layout, exposing a close icon and a RecyclerView for the
 * working days. inflate builds the tree and passes its root to bind, which needs both children and
 * throws naming the first one it cannot find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the views of the dialog_working_days_schedule layout that the code reads.
 */
public final class DialogWorkingDaysScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView recyclerViewWorkingDays;

  /**
   * Called only from bind once both lookups have succeeded, so neither field is ever null.
   */
  private DialogWorkingDaysScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose, @NonNull RecyclerView recyclerViewWorkingDays) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerViewWorkingDays = recyclerViewWorkingDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkingDaysScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkingDaysScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the layout root, which is what bind casts;
    // attaching, if requested, happens next and needs a parent.
    View root = inflater.inflate(R.layout.dialog_working_days_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkingDaysScheduleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // There are only two lookups, buttonClose first and then recyclerViewWorkingDays, so a layout
    // lacking both reports buttonClose.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewWorkingDays;
      RecyclerView recyclerViewWorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkingDays == null) {
        break missingId;
      }

      // Casting to LinearLayout ties the binding to a layout whose root is a LinearLayout.
      return new DialogWorkingDaysScheduleBinding((LinearLayout) rootView, buttonClose, recyclerViewWorkingDays);
    }
    // id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
