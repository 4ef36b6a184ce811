/*
 * Binds the item_calendar layout, a FrameLayout root with a content ConstraintLayout, an event
 * LinearLayout, a shimmer placeholder, a label and a selector view. The inflate overloads create
 * the tree and delegate to bind. bind resolves the five children in order and returns a binding
 * only when every one of them is found.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brirotec.app.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vSelector;

  private ItemCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull LinearLayout llEvent,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView tvLabel,
      @NonNull View vSelector) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.llEvent = llEvent;
    this.shimmerView = shimmerView;
    this.tvLabel = tvLabel;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved until the caller adds the view
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not delegated to the inflater; the addView below applies attachToParent after
    // inflation.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before it searches. If constraintContent and llEvent are found but
    // shimmerView is not, id is R.id.shimmerView when the block exits, and tvLabel and vSelector
    // are never looked up.
    missingId: {
      id = R.id.constraintContent;
      ConstraintLayout constraintContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.llEvent;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // The lookup returns the Facebook Shimmer library's ShimmerFrameLayout, so the layout must
      // declare that class for this ID.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vSelector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new ItemCalendarBinding((FrameLayout) rootView, constraintContent, llEvent,
          shimmerView, tvLabel, vSelector);
    }
    // Only the first missing child is named, even when more than one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
