/*
 * Gives typed access to the assignment list screen. Its LinearLayout root holds a toolbar, a
 * search field, a filter control, two RecyclerViews inside a NestedScrollView, a progress bar with
 * its texts, an empty-state layout, plain Views and an included offline-status section. Both
 * inflate overloads end in bind, which looks up the twenty required children one by one in a fixed
 * order and throws on the first one absent. Only after all are found does bind call the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityAssignmentListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * get LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonFilter;

  /**
   * Declared as TextView, so callers reach it only through the TextView API.
   */
  @NonNull
  public final TextView buttonSchedule;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearAssignmentDetail;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for the included section. Its inner views are reached through this object's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ProgressBar progressBarTasks;

  @NonNull
  public final RecyclerView recyclerViewAssignment;

  @NonNull
  public final RecyclerView recyclerViewStatus;

  @NonNull
  public final TextView textNumberOfWorkDay;

  @NonNull
  public final TextView textProgressTasks;

  @NonNull
  public final TextView textProjectTitle;

  @NonNull
  public final TextView textTasksReceived;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewEmptyAssignment;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Argument order must match the call at the end of bind exactly. Several parameters share a
   * type, such as five TextViews, three plain Views and three LinearLayouts, so a swap still
   * compiles but wires the wrong view into a field.
   */
  private ActivityAssignmentListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonFilter, @NonNull TextView buttonSchedule,
      @NonNull EditText editTextSearch, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearAssignmentDetail, @NonNull LinearLayout linearStatus,
      @NonNull NestedScrollView nestedScrollView, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull ProgressBar progressBarTasks, @NonNull RecyclerView recyclerViewAssignment,
      @NonNull RecyclerView recyclerViewStatus, @NonNull TextView textNumberOfWorkDay,
      @NonNull TextView textProgressTasks, @NonNull TextView textProjectTitle,
      @NonNull TextView textTasksReceived, @NonNull Toolbar toolbar,
      @NonNull LinearLayout viewEmptyAssignment, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonSchedule = buttonSchedule;
    this.editTextSearch = editTextSearch;
    this.imageView7 = imageView7;
    this.linearAssignmentDetail = linearAssignmentDetail;
    this.linearStatus = linearStatus;
    this.nestedScrollView = nestedScrollView;
    this.offlineStatus = offlineStatus;
    this.progressBarTasks = progressBarTasks;
    this.recyclerViewAssignment = recyclerViewAssignment;
    this.recyclerViewStatus = recyclerViewStatus;
    this.textNumberOfWorkDay = textNumberOfWorkDay;
    this.textProgressTasks = textProgressTasks;
    this.textProjectTitle = textProjectTitle;
    this.textTasksReceived = textTasksReceived;
    this.toolbar = toolbar;
    this.viewEmptyAssignment = viewEmptyAssignment;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params here. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_assignment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignmentListBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched, which is what the error path after the block
    // reports.
    int id;
    missingId: {
      id = R.id.buttonFilter;
      // findChildViewById returns whatever type the assignment asks for. If the view with this id
      // has another type, a ClassCastException is raised here rather than the missing-view error.
      AppCompatButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonSchedule;
      TextView buttonSchedule = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedule == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearAssignmentDetail;
      LinearLayout linearAssignmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearAssignmentDetail == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // Looked up as a plain View because the included layout's root is handed whole to the nested
      // binding.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups. A failure inside the nested bind
      // surfaces as its own exception, naming a child of the included layout rather than of this
      // one.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.progressBarTasks;
      ProgressBar progressBarTasks = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTasks == null) {
        break missingId;
      }

      id = R.id.recyclerViewAssignment;
      RecyclerView recyclerViewAssignment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAssignment == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatus;
      RecyclerView recyclerViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatus == null) {
        break missingId;
      }

      id = R.id.textNumberOfWorkDay;
      TextView textNumberOfWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfWorkDay == null) {
        break missingId;
      }

      id = R.id.textProgressTasks;
      TextView textProgressTasks = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTasks == null) {
        break missingId;
      }

      id = R.id.textProjectTitle;
      TextView textProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProjectTitle == null) {
        break missingId;
      }

      id = R.id.textTasksReceived;
      TextView textTasksReceived = ViewBindings.findChildViewById(rootView, id);
      if (textTasksReceived == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewEmptyAssignment;
      LinearLayout viewEmptyAssignment = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyAssignment == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the inflated root to be
      // a LinearLayout.
      return new ActivityAssignmentListBinding((LinearLayout) rootView, buttonFilter,
          buttonSchedule, editTextSearch, imageView7, linearAssignmentDetail, linearStatus,
          nestedScrollView, binding_offlineStatus, progressBarTasks, recyclerViewAssignment,
          recyclerViewStatus, textNumberOfWorkDay, textProgressTasks, textProjectTitle,
          textTasksReceived, toolbar, viewEmptyAssignment, viewLine, viewLine2, viewLine3);
    }
    // Example: if viewEmptyAssignment is absent but every view before it exists, id equals
    // R.id.viewEmptyAssignment at the break. The message then ends in
    // package:id/viewEmptyAssignment, and viewLine and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
