/*
 * Gives typed access to the dashboard layout's bottom navigation bar, two FrameLayouts, a
 * FragmentContainerView, a title TextView and two line views, all under a ConstraintLayout root.
 * Control flows from either inflate overload into bind, or straight into bind for a tree inflated
 * elsewhere. bind checks seven ids in declaration order and stops at the first one it cannot find,
 * so a layout lacking several views reports only the first. The finished binding only holds
 * references and does not change the views.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brirotec.app.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FragmentContainerView frameMap;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final TextView textFragmentTitle;

  @NonNull
  public final View viewLineNavigation;

  @NonNull
  public final View viewLineToolbar;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout frameContainer,
      @NonNull FragmentContainerView frameMap, @NonNull FrameLayout frameToolbar,
      @NonNull TextView textFragmentTitle, @NonNull View viewLineNavigation,
      @NonNull View viewLineToolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.frameContainer = frameContainer;
    this.frameMap = frameMap;
    this.frameToolbar = frameToolbar;
    this.textFragmentTitle = textFragmentTitle;
    this.viewLineNavigation = viewLineNavigation;
    this.viewLineToolbar = viewLineToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand lets a parent supply layout params without
    // forcing attachment; a null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameMap;
      // Only the container view is located here; this class performs no fragment transaction on
      // it.
      FragmentContainerView frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.frameToolbar;
      FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.textFragmentTitle;
      TextView textFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFragmentTitle == null) {
        break missingId;
      }

      id = R.id.viewLineNavigation;
      View viewLineNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNavigation == null) {
        break missingId;
      }

      id = R.id.viewLineToolbar;
      View viewLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, bottomNavigation,
          frameContainer, frameMap, frameToolbar, textFragmentTitle, viewLineNavigation,
          viewLineToolbar);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
