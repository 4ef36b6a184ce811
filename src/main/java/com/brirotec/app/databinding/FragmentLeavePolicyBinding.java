/*
 * Wraps the fragment_leave_policy layout, whose root is a FrameLayout, and binds no child views.
 * inflate builds the layout and hands its root to bind, which only checks for null and casts.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotec.app.R;

public final class FragmentLeavePolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLeavePolicyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeavePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeavePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leave_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeavePolicyBinding bind(@NonNull View rootView) {
    // The only check here, since no child ids are looked up. A null rootView fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Apart from the null check, the only requirement: this cast throws ClassCastException unless
    // the view is a FrameLayout.
    return new FragmentLeavePolicyBinding((FrameLayout) rootView);
  }
}
