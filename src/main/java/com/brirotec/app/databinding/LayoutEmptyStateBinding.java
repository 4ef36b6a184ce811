/*
 * Wraps an inflated empty-state layout and checks, on bind, that both its title and description
 * text views exist. It can be inflated on its own. It can also be applied with bind to an already
 * inflated nested view, as the assignment-history binding does. Either way, the root must be a
 * LinearLayout.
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

/**
 * Typed access to the views of the layout_empty_state layout that the code reads.
 */
public final class LayoutEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEmptyTitle;
  @NonNull
  public final TextView textEmptyDesc;

  private LayoutEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull TextView textEmptyTitle, @NonNull TextView textEmptyDesc) {
    this.rootView = rootView;
    this.textEmptyTitle = textEmptyTitle;
    this.textEmptyDesc = textEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    // On this branch parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the description, so if both are missing the exception names
    // textEmptyTitle.
    missingId: {
      id = R.id.textEmptyTitle;
      TextView textEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTitle == null) {
        break missingId;
      }

      id = R.id.textEmptyDesc;
      TextView textEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyDesc == null) {
        break missingId;
      }
      // The cast is the last step, so a root that is not a LinearLayout fails with
      // ClassCastException only after both children are found.
      return new LayoutEmptyStateBinding((LinearLayout) rootView, textEmptyTitle, textEmptyDesc);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
