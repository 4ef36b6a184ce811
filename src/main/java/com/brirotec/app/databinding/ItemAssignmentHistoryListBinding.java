/*
 * Binds the item_assignment_history_list layout: a ConstraintLayout root with a status image, a
 * LinearLayout, texts for the revised date, status and title, and a plain View with the ID view.
 * The inflate overloads produce the tree and pass it to bind. bind resolves the six children in
 * order and throws on the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemAssignmentHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textRevisedDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view;

  private ItemAssignmentHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageStatus, @NonNull LinearLayout linearLayout,
      @NonNull TextView textRevisedDate, @NonNull TextView textStatus, @NonNull TextView textTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.linearLayout = linearLayout;
    this.textRevisedDate = textRevisedDate;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to the flag below lets the root receive its layout
    // params without being added twice.
    View root = inflater.inflate(R.layout.item_assignment_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentHistoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and the first null exits the block with id set to that view's
    // ID.
    missingId: {
      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textRevisedDate;
      TextView textRevisedDate = ViewBindings.findChildViewById(rootView, id);
      if (textRevisedDate == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The view is kept as a plain View with no specific type, so any widget with this ID
      // satisfies the lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemAssignmentHistoryListBinding((ConstraintLayout) rootView, imageStatus,
          linearLayout, textRevisedDate, textStatus, textTitle, view);
    }
    // The resource name comes from the root's Resources, so the message shows the full
    // package-qualified name of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
