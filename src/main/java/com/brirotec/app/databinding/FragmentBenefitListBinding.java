/*
 * Wraps an inflated layout holding a list view and an included empty-state layout, giving typed
 * access to both. inflate creates the layout and passes its root to bind. bind finds both children
 * in order and only then builds the instance, throwing with the missing view's ID name otherwise.
 * The root must be a FrameLayout, because bind casts it.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class FragmentBenefitListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the included layout's binding, not its View.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView rvBenefit;

  private FragmentBenefitListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyState, @NonNull RecyclerView rvBenefit) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.rvBenefit = rvBenefit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the new root, not the parent, reaches bind; parent only
    // supplies layout parameters, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_benefit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // emptyState is checked and wrapped first, so when both views are missing the error names
      // emptyState.
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.rvBenefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBenefitListBinding((FrameLayout) rootView, binding_emptyState, rvBenefit);
    }
    // id holds whichever lookup failed, for example the rvBenefit ID when only the list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
