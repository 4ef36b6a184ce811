/*
 * Binds the task report draft layout, rooted in a ConstraintLayout, to nine child references,
 * including a search field, a ViewFlipper and a RecyclerView. The included toolbar gets its own
 * nested binding. inflate passes the tree to bind, which looks up each id in order, throws on the
 * first one not found, and otherwise builds the object with every field set.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

public final class ActivityTaskReportDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View badgeFilterReportDate;

  @NonNull
  public final MaterialButton btnDeleteDraft;

  @NonNull
  public final ImageView buttonFilterDate;

  /**
   * Typed as a TextView, so bind accepts any TextView under checkbox_select_all. Methods of a
   * subclass are reachable only through a cast.
   */
  @NonNull
  public final TextView checkboxSelectAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ViewFlipper flipperDraft;

  /**
   * Holds a nested binding rather than the raw View. The included view is found first and then
   * passed to BaseToolbarBinding.bind.
   */
  @NonNull
  public final BaseToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recyclerDraft;

  @NonNull
  public final View separatorSection;

  private ActivityTaskReportDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View badgeFilterReportDate, @NonNull MaterialButton btnDeleteDraft,
      @NonNull ImageView buttonFilterDate, @NonNull TextView checkboxSelectAll,
      @NonNull EditText etSearch, @NonNull ViewFlipper flipperDraft,
      @NonNull BaseToolbarBinding layToolbar, @NonNull RecyclerView recyclerDraft,
      @NonNull View separatorSection) {
    this.rootView = rootView;
    this.badgeFilterReportDate = badgeFilterReportDate;
    this.btnDeleteDraft = btnDeleteDraft;
    this.buttonFilterDate = buttonFilterDate;
    this.checkboxSelectAll = checkboxSelectAll;
    this.etSearch = etSearch;
    this.flipperDraft = flipperDraft;
    this.layToolbar = layToolbar;
    this.recyclerDraft = recyclerDraft;
    this.separatorSection = separatorSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReportDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReportDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation plus a manual addView keeps root as the layout root. A true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_task_report_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReportDraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The snake_case ids map to camelCase fields, for example et_search to etSearch.
    missingId: {
      id = R.id.badge_filter_report_date;
      View badgeFilterReportDate = ViewBindings.findChildViewById(rootView, id);
      if (badgeFilterReportDate == null) {
        break missingId;
      }

      id = R.id.btn_delete_draft;
      MaterialButton btnDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDraft == null) {
        break missingId;
      }

      id = R.id.button_filter_date;
      ImageView buttonFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterDate == null) {
        break missingId;
      }

      id = R.id.checkbox_select_all;
      TextView checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flipper_draft;
      ViewFlipper flipperDraft = ViewBindings.findChildViewById(rootView, id);
      if (flipperDraft == null) {
        break missingId;
      }

      // The include's view must be found before it is bound, so an absent toolbar is reported
      // under lay_toolbar.
      id = R.id.lay_toolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // An exception thrown by this call propagates unchanged. Only a null lookup in this method
      // leads to the missing-id message below.
      BaseToolbarBinding binding_layToolbar = BaseToolbarBinding.bind(layToolbar);

      id = R.id.recycler_draft;
      RecyclerView recyclerDraft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDraft == null) {
        break missingId;
      }

      id = R.id.separator_section;
      View separatorSection = ViewBindings.findChildViewById(rootView, id);
      if (separatorSection == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed, and the nested
      // toolbar binding is stored in place of the raw view.
      return new ActivityTaskReportDraftBinding((ConstraintLayout) rootView, badgeFilterReportDate,
          btnDeleteDraft, buttonFilterDate, checkboxSelectAll, etSearch, flipperDraft,
          binding_layToolbar, recyclerDraft, separatorSection);
    }
    // If recycler_draft is the only absent view, id holds its id here and the message ends in
    // id/recycler_draft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
