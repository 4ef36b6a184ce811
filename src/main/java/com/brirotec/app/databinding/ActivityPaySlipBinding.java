/*
 * Wraps the inflated activity_pay_slip view tree in an object whose final fields point at its
 * toolbar, its swipe-to-refresh container, its RecyclerView and its included empty-state layout.
 * Both inflate overloads lead to bind. bind resolves every view by id once, in a fixed order, and
 * throws naming the first id it cannot find. Because the private constructor only stores those
 * results, every instance holds all of its views non-null.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Views of activity_pay_slip: toolbar, pull-to-refresh pay slip list and its empty state.
 */
public final class ActivityPaySlipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built by passing the view found under R.id.emptyState
   * to LayoutEmptyStateBinding.bind instead of keeping it as a plain View.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerPaySlip;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaySlipBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyStateBinding emptyState, @NonNull RecyclerView recyclerPaySlip, @NonNull SwipeRefreshLayout refreshPage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerPaySlip = recyclerPaySlip;
    this.refreshPage = refreshPage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that fit it, then adds the
   * view itself when attachToParent is true; that case needs a non-null parent, while the
   * one-argument overload passes null and false.
   */
  @NonNull
  public static ActivityPaySlipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout is bound here, before recyclerPaySlip, refreshPage and toolbar are
      // looked up, so its own lookups run first.
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);
      id = R.id.recyclerPaySlip;
      RecyclerView recyclerPaySlip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaySlip == null) {
        break missingId;
      }
      id = R.id.refreshPage;
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view has another type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityPaySlipBinding((LinearLayout) rootView, binding_emptyState, recyclerPaySlip, refreshPage, toolbar);
    }
    // Reached only through a break, so id still holds the last id tried; a layout lacking
    // refreshPage, for example, gets past emptyState and recyclerPaySlip and then reports the
    // resource name of R.id.refreshPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
