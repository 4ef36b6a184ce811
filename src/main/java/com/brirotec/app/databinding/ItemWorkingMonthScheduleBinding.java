/*
 * Binds the item_working_month_schedule row: a LinearLayout root with an arrow ImageView, a month
 * TextView, a divider View and a nested RecyclerView for days. inflate builds and optionally
 * attaches the layout, then passes it to bind. bind looks up the four children by ID in order and
 * either constructs the binding or throws naming the first absent ID.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemWorkingMonthScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  /**
   * Only the view reference is bound. Any adapter or layout manager must be set on it by the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerViewDays;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final View view20;

  private ItemWorkingMonthScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageArrow, @NonNull RecyclerView recyclerViewDays,
      @NonNull TextView textMonth, @NonNull View view20) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.recyclerViewDays = recyclerViewDays;
    this.textMonth = textMonth;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingMonthScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingMonthScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is decided by attachToParent below, so bind
    // always gets this row's root.
    View root = inflater.inflate(R.layout.item_working_month_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingMonthScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id set to that lookup's ID. For example, if
    // recyclerViewDays is absent, textMonth and view20 are never searched and recyclerViewDays is
    // reported.
    missingId: {
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      id = R.id.textMonth;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // Runs only after all four children are found. It casts the root, which throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemWorkingMonthScheduleBinding((LinearLayout) rootView, imageArrow,
          recyclerViewDays, textMonth, view20);
    }
    // Turns the kept ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
