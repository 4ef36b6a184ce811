/*
 * Binds the item_working_day_schedule row, a LinearLayout root holding a value TextView and a
 * plain View. inflate creates the layout, optionally attaches it, and delegates to bind. bind
 * finds both children by ID and fails naming the first one that is absent.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemWorkingDayScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final View view21;

  private ItemWorkingDayScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textValue, @NonNull View view21) {
    this.rootView = rootView;
    this.textValue = textValue;
    this.view21 = view21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays detached. It is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_working_day_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingDayScheduleBinding bind(@NonNull View rootView) {
    int id;
    // If textValue is absent the block exits before view21 is searched, and id names textValue in
    // the exception.
    missingId: {
      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemWorkingDayScheduleBinding((LinearLayout) rootView, textValue, view21);
    }
    // Resolves the stored ID to its package:type/entry name so the exception names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
