/*
 * Gives typed access to the seven identified children of the submission-draft layout, whose root
 * is a ConstraintLayout. Both inflate methods end in bind. bind checks the seven ids in
 * declaration order and throws, naming the first one that is absent; otherwise it builds the
 * object. The included toolbar layout is wrapped in a BaseToolbarBinding.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityJobTaskSubmissionDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteDraft;

  @NonNull
  public final TextView checkboxSelectAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ViewFlipper flipperDraft;

  /**
   * bind wraps the view found under R.id.lay_toolbar in this binding; the toolbar View itself is
   * not stored.
   */
  @NonNull
  public final BaseToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recyclerDraft;

  @NonNull
  public final View separatorSection;

  private ActivityJobTaskSubmissionDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteDraft, @NonNull TextView checkboxSelectAll,
      @NonNull EditText etSearch, @NonNull ViewFlipper flipperDraft,
      @NonNull BaseToolbarBinding layToolbar, @NonNull RecyclerView recyclerDraft,
      @NonNull View separatorSection) {
    this.rootView = rootView;
    this.btnDeleteDraft = btnDeleteDraft;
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
  public static ActivityJobTaskSubmissionDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobTaskSubmissionDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root here. It must be non-null when attachToParent is
    // true, because the addView call below uses it.
    View root = inflater.inflate(R.layout.activity_job_task_submission_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTaskSubmissionDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // Layout ids are snake_case while the fields are camelCase, so btn_delete_draft is stored as
      // btnDeleteDraft. Any search of the layout must use the snake_case id.
      id = R.id.btn_delete_draft;
      MaterialButton btnDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDraft == null) {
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

      id = R.id.lay_toolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // This runs before recycler_draft and separator_section are checked, so a missing later id
      // still throws after the nested bind has been done.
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

      // The root must be a ConstraintLayout. A root of any other type fails here with a
      // ClassCastException, even after all seven lookups succeed.
      return new ActivityJobTaskSubmissionDraftBinding((ConstraintLayout) rootView, btnDeleteDraft,
          checkboxSelectAll, etSearch, flipperDraft, binding_layToolbar, recyclerDraft,
          separatorSection);
    }
    // id names the first failed lookup. For example, if btn_delete_draft and checkbox_select_all
    // exist but et_search does not, the message names et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
