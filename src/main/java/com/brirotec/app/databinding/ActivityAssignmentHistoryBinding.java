/*
 * Holds typed references to the assignment history screen's views: a toolbar, a tab layout, a view
 * pager, two plain Views and an included offline-status section. Inflation always ends in bind,
 * which checks the six required children in a fixed order and throws on the first one that is
 * absent. The included section is found as a plain View and then wrapped in its own
 * MoleculeOfflineStatusBinding. Its inner views are therefore reached through offlineStatus rather
 * than through fields of this class.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brirotec.app.R;

public final class ActivityAssignmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout. Its root view is itself a child found under this
   * layout's root.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAssignmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoleculeOfflineStatusBinding offlineStatus, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.offlineStatus = offlineStatus;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips parent layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, and with attachToParent true
    // a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_assignment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentHistoryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.offlineStatus;
      // Looked up as a plain View because the included layout's root is handed whole to the nested
      // binding.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Wrapping happens before tabLayout is checked. If MoleculeOfflineStatusBinding.bind fails
      // on one of its own children, its exception escapes instead of the message built below.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityAssignmentHistoryBinding((ConstraintLayout) rootView,
          binding_offlineStatus, tabLayout, toolbar, viewLine1, viewLine2, viewPager);
    }
    // Example: if viewPager is absent but the others exist, id still equals R.id.viewPager, so the
    // message ends in package:id/viewPager. The views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
