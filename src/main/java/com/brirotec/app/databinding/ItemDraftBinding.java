/*
 * Binds the item_draft layout to seven child views: a delete image, an image named checkboxTitle,
 * a plain separator view and four text views (tvDate, tvIdDraft, tvTitleDate, tvTitleDraft). The
 * two inflate overloads produce the view tree and call bind. bind checks the children one by one
 * in a fixed order and builds the binding only if all are present. The fields are public and
 * final, so callers read them directly but cannot replace them.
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

public final class ItemDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView checkboxTitle;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdDraft;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvTitleDraft;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemDraftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView checkboxTitle, @NonNull View separator, @NonNull TextView tvDate,
      @NonNull TextView tvIdDraft, @NonNull TextView tvTitleDate, @NonNull TextView tvTitleDraft) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.checkboxTitle = checkboxTitle;
    this.separator = separator;
    this.tvDate = tvDate;
    this.tvIdDraft = tvIdDraft;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleDraft = tvTitleDraft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; whether the root joins it is decided by
    // attachToParent just after.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Expected to be an ImageView; any other view with this id fails with ClassCastException at
      // this assignment.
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

      id = R.id.tv_id_draft;
      TextView tvIdDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvIdDraft == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seven views were found.
      id = R.id.tv_title_draft;
      TextView tvTitleDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDraft == null) {
        break missingId;
      }

      return new ItemDraftBinding((ConstraintLayout) rootView, btnDelete, checkboxTitle, separator,
          tvDate, tvIdDraft, tvTitleDate, tvTitleDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
