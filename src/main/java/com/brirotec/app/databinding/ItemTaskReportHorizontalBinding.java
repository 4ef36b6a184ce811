/*
 * Binds the item_task_report_horizontal row: a ConstraintLayout root holding a trailing ImageView
 * and two TextViews. Both inflate overloads lead to bind. bind finds the three children by ID, in
 * order, and either returns a binding holding all of them or throws naming the first one not
 * found.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemTaskReportHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrailing;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskReportHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTrailing, @NonNull TextView tvTarget, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTrailing = ivTrailing;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReportHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReportHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The explicit
    // addView then honors attachToParent, and bind still receives the row's own root.
    View root = inflater.inflate(R.layout.item_task_report_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReportHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so breaking out leaves the ID of the failed lookup.
    // For example, a missing tv_target stops the search before tv_title is tried.
    missingId: {
      id = R.id.iv_trailing;
      ImageView ivTrailing = ViewBindings.findChildViewById(rootView, id);
      if (ivTrailing == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all three children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTaskReportHorizontalBinding((ConstraintLayout) rootView, ivTrailing, tvTarget,
          tvTitle);
    }
    // The failure path converts the kept ID into its resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
