/*
 * Binds the item_task_report_summary row: a separator View and two TextViews under a
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind resolves the
 * children in order and throws on the first ID that is not found.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemTaskReportSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskReportSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull TextView tvSent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.tvSent = tvSent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order separator, tv_sent, tv_title. Each records its ID in id first, so
      // the break that follows a null result leaves that ID for the error message.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView tvSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. A root that is not a ConstraintLayout causes
      // a ClassCastException here.
      return new ItemTaskReportSummaryBinding((ConstraintLayout) rootView, separator, tvSent,
          tvTitle);
    }
    // Converts the numeric ID left in id into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
