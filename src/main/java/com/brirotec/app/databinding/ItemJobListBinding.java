/*
 * Binds the item_job_list layout: a ConstraintLayout root holding two TextViews for title and
 * type, a badge TextView, an ImageView, a LinearLayout and a plain View, all kept as public final
 * fields. Both inflate overloads inflate the layout and pass it to bind. bind looks up the six
 * children by id in a fixed order and passes them to the private constructor. If any child is
 * absent, it throws a NullPointerException naming the first one missing.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemJobListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the layout id badge_draft. The field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView badgeDraft;

  @NonNull
  public final ImageView imageJobType;

  /**
   * Filled from the layout id lay_title.
   */
  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final TextView textJobTitle;

  @NonNull
  public final TextView textJobType;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it passes views only after each has been found.
   */
  private ItemJobListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeDraft,
      @NonNull ImageView imageJobType, @NonNull LinearLayout layTitle,
      @NonNull TextView textJobTitle, @NonNull TextView textJobType, @NonNull View view) {
    this.rootView = rootView;
    this.badgeDraft = badgeDraft;
    this.imageJobType = imageJobType;
    this.layTitle = layTitle;
    this.textJobTitle = textJobTitle;
    this.textJobType = textJobType;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself. If attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break jumps past the constructor call to the exception, leaving id on the view that
    // failed. The lookup order (badge_draft, imageJobType, lay_title, textJobTitle, textJobType,
    // view) decides which id is reported when several are missing.
    missingId: {
      id = R.id.badge_draft;
      TextView badgeDraft = ViewBindings.findChildViewById(rootView, id);
      if (badgeDraft == null) {
        break missingId;
      }

      id = R.id.imageJobType;
      ImageView imageJobType = ViewBindings.findChildViewById(rootView, id);
      if (imageJobType == null) {
        break missingId;
      }

      id = R.id.lay_title;
      // The result is cast to LinearLayout at this assignment, so an element with this id of
      // another class throws a ClassCastException instead of the missing-view error.
      LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.textJobTitle;
      TextView textJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textJobTitle == null) {
        break missingId;
      }

      id = R.id.textJobType;
      TextView textJobType = ViewBindings.findChildViewById(rootView, id);
      if (textJobType == null) {
        break missingId;
      }

      id = R.id.view;
      // Only View is required here, so any widget class with this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemJobListBinding((ConstraintLayout) rootView, badgeDraft, imageJobType, layTitle,
          textJobTitle, textJobType, view);
    }
    // getResourceName turns the numeric id into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
