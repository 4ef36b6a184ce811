/*
 * Binds the two TextViews, textId and textStatus, of the
 * dialog_history_submission_detail_breakdown_item layout, whose root is a LinearLayout. It follows
 * the same inflate-then-bind path as the detail dialog's binding. inflate never lets the inflater
 * attach the view, and adds the root to the parent itself when asked. bind throws a
 * NullPointerException naming the first missing id.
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

public final class DialogHistorySubmissionDetailBreakdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textStatus;

  private DialogHistorySubmissionDetailBreakdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textId, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.textId = textId;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistorySubmissionDetailBreakdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistorySubmissionDetailBreakdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the item's own LinearLayout. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_history_submission_detail_breakdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistorySubmissionDetailBreakdownItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.textId;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when both textId and textStatus resolved. The cast requires the item layout's
      // root to be a LinearLayout.
      return new DialogHistorySubmissionDetailBreakdownItemBinding((LinearLayout) rootView, textId,
          textStatus);
    }
    // textId is looked up before textStatus, so when both are absent the message names textId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
