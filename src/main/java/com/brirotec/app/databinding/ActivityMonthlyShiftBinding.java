/*
 * Holds typed references to the views of the monthly shift layout, so screen code reaches each one
 * through a field instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds every required child by id, wraps the toolbar child in its own
 * nested binding, and only then calls the private constructor. If any child is absent, bind throws
 * a NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityMonthlyShiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout,
   * so a layout whose top view has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built in bind from the view found under the base_toolbar id, not the view
   * itself.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final LinearLayoutCompat buttonScrollToday;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  @NonNull
  public final LinearLayoutCompat llActionCalendar;

  @NonNull
  public final RecyclerView rvShift;

  @NonNull
  public final TextView textActiveMonth;

  private ActivityMonthlyShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull LinearLayoutCompat buttonScrollToday,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPrevMonth,
      @NonNull LinearLayoutCompat llActionCalendar, @NonNull RecyclerView rvShift,
      @NonNull TextView textActiveMonth) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonScrollToday = buttonScrollToday;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.llActionCalendar = llActionCalendar;
    this.rvShift = rvShift;
    this.textActiveMonth = textActiveMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater use parent for the root's layout
    // params, while adding the view is left to attachToParent; passing true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_monthly_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyShiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so with ivNextMonth and
      // rvShift both missing the message names only ivNextMonth.
      id = R.id.base_toolbar;
      // findChildViewById searches below rootView, not the root itself, and returns null for every
      // id when rootView is not a ViewGroup.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonScrollToday;
      LinearLayoutCompat buttonScrollToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonScrollToday == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPrevMonth;
      ImageView ivPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      id = R.id.llActionCalendar;
      LinearLayoutCompat llActionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llActionCalendar == null) {
        break missingId;
      }

      id = R.id.rvShift;
      RecyclerView rvShift = ViewBindings.findChildViewById(rootView, id);
      if (rvShift == null) {
        break missingId;
      }

      id = R.id.textActiveMonth;
      TextView textActiveMonth = ViewBindings.findChildViewById(rootView, id);
      if (textActiveMonth == null) {
        break missingId;
      }

      return new ActivityMonthlyShiftBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonScrollToday, ivNextMonth, ivPrevMonth, llActionCalendar, rvShift, textActiveMonth);
    }
    // Turns the numeric id into its resource name, in package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
