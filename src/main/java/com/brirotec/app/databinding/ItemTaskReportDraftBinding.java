/*
 * Binds the ten child views of the item_task_report_draft row, rooted at a ConstraintLayout, into
 * public final fields. inflate creates the layout and can attach it to a parent, then calls bind.
 * bind resolves each child by ID in declaration order and constructs the binding only if every one
 * exists. The first absent child ends the search and causes a NullPointerException naming that ID.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemTaskReportDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView checkboxTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFormTitle;

  @NonNull
  public final TextView tvIdDraft;

  @NonNull
  public final TextView tvReportDate;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleDraft;

  @NonNull
  public final TextView tvTitleReportDate;

  private ItemTaskReportDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView checkboxTitle, @NonNull View separator,
      @NonNull TextView tvDate, @NonNull TextView tvFormTitle, @NonNull TextView tvIdDraft,
      @NonNull TextView tvReportDate, @NonNull TextView tvTitleDate,
      @NonNull TextView tvTitleDraft, @NonNull TextView tvTitleReportDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkboxTitle = checkboxTitle;
    this.separator = separator;
    this.tvDate = tvDate;
    this.tvFormTitle = tvFormTitle;
    this.tvIdDraft = tvIdDraft;
    this.tvReportDate = tvReportDate;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleDraft = tvTitleDraft;
    this.tvTitleReportDate = tvTitleReportDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReportDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReportDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false yields correct layout params without adding the view.
    // Attachment happens below only on request, so bind is always handed the row root.
    View root = inflater.inflate(R.layout.item_task_report_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReportDraftBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block acts as a single exit for failure. Every break jumps past the return to
    // the error code, with id still holding the ID just searched for.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if both tv_date and
      // tv_title_draft are absent, only tv_date is named, because its break comes first.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      ImageView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_draft;
      TextView tvIdDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvIdDraft == null) {
        break missingId;
      }

      id = R.id.tv_report_date;
      TextView tvReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDate == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_draft;
      TextView tvTitleDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDraft == null) {
        break missingId;
      }

      id = R.id.tv_title_report_date;
      TextView tvTitleReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReportDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemTaskReportDraftBinding((ConstraintLayout) rootView, btnDelete, checkboxTitle,
          separator, tvDate, tvFormTitle, tvIdDraft, tvReportDate, tvTitleDate, tvTitleDraft,
          tvTitleReportDate);
    }
    // getResourceName maps the stored int back to its package:type/entry name for the message. The
    // throw then reports the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
