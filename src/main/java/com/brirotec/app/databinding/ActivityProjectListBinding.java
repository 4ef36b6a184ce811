/*
 * Binds the project list screen: a swipe-refresh container, a nested scroll area, a recycler view,
 * a circular progress bar, several text counters and two included layouts (an empty-state block
 * and a toolbar), each wrapped in its own binding. Objects are built only through bind, which
 * resolves fourteen ids in declaration order. It returns the finished object or throws naming the
 * first id that did not resolve. Two fields are named differently from their ids: layToolbar comes
 * from lay_toolbar and progressCircular from progress_circular.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityProjectListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout. Its root is the view found under R.id.emptyState, and its
   * fields reach the views inside it.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout frameProject;

  /**
   * Also an included layout's binding, built from the view found under R.id.lay_toolbar.
   */
  @NonNull
  public final BaseToolbarBinding layToolbar;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Despite its name, this is the SwipeRefreshLayout found under R.id.progress. The separate
   * spinner is progressCircular.
   */
  @NonNull
  public final SwipeRefreshLayout progress;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerViewJobList;

  @NonNull
  public final TextView textFinishedAssignment;

  @NonNull
  public final TextView textTotalTarget;

  @NonNull
  public final TextView textUnfinishedAssignment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private ActivityProjectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyState, @NonNull LinearLayout frameProject,
      @NonNull BaseToolbarBinding layToolbar, @NonNull NestedScrollView nestedScroll,
      @NonNull SwipeRefreshLayout progress, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView recyclerViewJobList, @NonNull TextView textFinishedAssignment,
      @NonNull TextView textTotalTarget, @NonNull TextView textUnfinishedAssignment,
      @NonNull TextView textView, @NonNull TextView textView4, @NonNull View view20,
      @NonNull View view21) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.frameProject = frameProject;
    this.layToolbar = layToolbar;
    this.nestedScroll = nestedScroll;
    this.progress = progress;
    this.progressCircular = progressCircular;
    this.recyclerViewJobList = recyclerViewJobList;
    this.textFinishedAssignment = textFinishedAssignment;
    this.textTotalTarget = textTotalTarget;
    this.textUnfinishedAssignment = textUnfinishedAssignment;
    this.textView = textView;
    this.textView4 = textView4;
    this.view20 = view20;
    this.view21 = view21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so it never attaches the root itself. If attachToParent
    // is true, the addView call below does so and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path returns inside this block, so reaching the code after it means a
    // lookup broke out with the failing id stored in id.
    missingId: {
      id = R.id.emptyState;
      // Found as a plain View because it is the root of an included layout. Its binding is built
      // on the next line, once presence is confirmed.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.frameProject;
      LinearLayout frameProject = ViewBindings.findChildViewById(rootView, id);
      if (frameProject == null) {
        break missingId;
      }

      // The lookup names the snake_case id directly, so renaming that id in the layout changes the
      // R.id constant this line needs.
      id = R.id.lay_toolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created during the walk. If a later id is missing, it is
      // discarded with the exception.
      BaseToolbarBinding binding_layToolbar = BaseToolbarBinding.bind(layToolbar);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      SwipeRefreshLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The snake_case id maps to the camelCase field progressCircular.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recyclerViewJobList;
      RecyclerView recyclerViewJobList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJobList == null) {
        break missingId;
      }

      id = R.id.textFinishedAssignment;
      TextView textFinishedAssignment = ViewBindings.findChildViewById(rootView, id);
      if (textFinishedAssignment == null) {
        break missingId;
      }

      id = R.id.textTotalTarget;
      TextView textTotalTarget = ViewBindings.findChildViewById(rootView, id);
      if (textTotalTarget == null) {
        break missingId;
      }

      id = R.id.textUnfinishedAssignment;
      TextView textUnfinishedAssignment = ViewBindings.findChildViewById(rootView, id);
      if (textUnfinishedAssignment == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. The two nested
      // bindings go to the constructor in place of their raw include views.
      return new ActivityProjectListBinding((ConstraintLayout) rootView, binding_emptyState,
          frameProject, binding_layToolbar, nestedScroll, progress, progressCircular,
          recyclerViewJobList, textFinishedAssignment, textTotalTarget, textUnfinishedAssignment,
          textView, textView4, view20, view21);
    }
    // For example, if the empty-state include is absent, the walk stops at the first lookup, no
    // other id is checked, and the message names the emptyState id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
