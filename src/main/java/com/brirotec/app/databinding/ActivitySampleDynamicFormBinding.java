/*
 * Binds the activity_sample_dynamic_form view tree, whose top view is itself a SwipeRefreshLayout,
 * to typed fields for its forward and previous MaterialButtons and its RecyclerView. inflate
 * always goes through bind, which finds the three child views by id in order. It stops at the
 * first missing one with a NullPointerException naming it. The refresh container is never looked
 * up by id: it is the root view itself, so getRoot and swipeRefresh return the same object.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

/**
 * Holds the views of activity_sample_dynamic_form (DynamicFormSampleActivity): the form's list, its
 * previous and forward buttons, and the pull-to-refresh around them; bind throws on a missing one.
 */
public final class ActivitySampleDynamicFormBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton buttonForward;

  @NonNull
  public final MaterialButton buttonPrevious;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, because bind fills both from the one root. Refresh state set
   * through either reference is shared.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySampleDynamicFormBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton buttonForward, @NonNull MaterialButton buttonPrevious,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.buttonForward = buttonForward;
    this.buttonPrevious = buttonPrevious;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDynamicFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for its layout params but never attaches the view. Attaching happens
   * through addView only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivitySampleDynamicFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_dynamic_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDynamicFormBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of missingId it holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.button_forward;
      MaterialButton buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.button_previous;
      MaterialButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup by id here: the root itself serves as the refresh view, so no missing-id error
      // can come from it. A root that is not a SwipeRefreshLayout throws ClassCastException at
      // this cast.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivitySampleDynamicFormBinding((SwipeRefreshLayout) rootView, buttonForward,
          buttonPrevious, recyclerView, swipeRefresh);
    }
    // Turns the failed id into its resource name for the message. For example, a layout without
    // button_previous passes the button_forward lookup and then reports button_previous.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
