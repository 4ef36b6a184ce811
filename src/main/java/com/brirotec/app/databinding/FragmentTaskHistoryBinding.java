/*
 * Binds the task history layout. bind resolves six views plus the included emptyState under a
 * ConstraintLayout root. emptyState is found as a plain View and wrapped by
 * LayoutEmptyStateBinding.bind, so its field is a nested binding. inflate builds
 * R.layout.fragment_task_history and hands the root to bind. The first id not found is named in a
 * NullPointerException.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class FragmentTaskHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonSyncSubmission;

  /**
   * Holds the nested binding for the included empty-state layout rather than a View, so its own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewTaskHistory;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final TextView textView;

  private FragmentTaskHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonSyncSubmission, @NonNull LayoutEmptyStateBinding emptyState,
      @NonNull ImageView imageView13, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewTaskHistory, @NonNull SwipeRefreshLayout refreshPage,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonSyncSubmission = buttonSyncSubmission;
    this.emptyState = emptyState;
    this.imageView13 = imageView13;
    this.progressBar = progressBar;
    this.recyclerViewTaskHistory = recyclerViewTaskHistory;
    this.refreshPage = refreshPage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent. Passing parent still
    // yields LayoutParams fitted to it.
    View root = inflater.inflate(R.layout.fragment_task_history, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskHistoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, where id names the first lookup that came back
    // null.
    missingId: {
      id = R.id.buttonSyncSubmission;
      CardView buttonSyncSubmission = ViewBindings.findChildViewById(rootView, id);
      if (buttonSyncSubmission == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Typed as plain View because this step only checks that the include is present before
      // handing it to its own binding.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Called before imageView13 and the later ids are looked up, so anything it raises comes
      // ahead of their checks.
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewTaskHistory;
      RecyclerView recyclerViewTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTaskHistory == null) {
        break missingId;
      }

      id = R.id.refreshPage;
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Passes the wrapped binding_emptyState, not the raw View. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTaskHistoryBinding((ConstraintLayout) rootView, buttonSyncSubmission,
          binding_emptyState, imageView13, progressBar, recyclerViewTaskHistory, refreshPage,
          textView);
    }
    // Resolves the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
