/*
 * Turns an inflated assignment-history tab into one object of typed views. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one it cannot find. The nested empty-state view is passed on to
 * LayoutEmptyStateBinding.bind, so the ids inside that layout are checked as well. The private
 * constructor sets every field once, and the fields are final, so a binding always points at the
 * tree it was built from.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed handles to the views of the fragment_assignment_history layout (one status tab of an
 * assignment's submission history): the pull-to-refresh list, its progress bar and the empty
 * state. The root must be a FrameLayout.
 */
public final class FragmentAssignmentHistoryBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns it with its concrete
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the nested layout's binding rather than a plain view, so callers reach its title
   * and description texts directly.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAssignmentHistory;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  private FragmentAssignmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAssignmentHistory, @NonNull SwipeRefreshLayout refreshPage) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.progressBar = progressBar;
    this.recyclerViewAssignmentHistory = recyclerViewAssignmentHistory;
    this.refreshPage = refreshPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here but still receives the parent, so it can build layout
    // params from that parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_assignment_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing id,
    // so the code after the block can name it. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Binding the nested layout at this point means a missing text inside the empty state fails
      // with an exception naming that inner id. That happens before the remaining outer views are
      // checked.
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAssignmentHistory;
      RecyclerView recyclerViewAssignmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssignmentHistory == null) {
        break missingId;
      }

      id = R.id.refreshPage;
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      // This line is reached only after all four children are found. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAssignmentHistoryBinding((FrameLayout) rootView, binding_emptyState,
          progressBar, recyclerViewAssignmentHistory, refreshPage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
