/*
 * View binding for the criteria submission dialog. inflate builds the layout and hands its root to
 * bind. bind locates the children and fails fast with the resource name of the first one missing.
 * Once constructed, the object only hands out the views it found.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * Typed handles to the views of the dialog_criteria_submission layout, whose root must be a
 * LinearLayout. Every child field is non-null once built, because bind refuses to construct the
 * object if any is absent.
 */
public final class DialogCriteriaSubmissionBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCriteria;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances exist only through bind, which has already checked
   * every argument.
   */
  private DialogCriteriaSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCriteria, @NonNull TextView textTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.textCriteria = textCriteria;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCriteriaSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; callers that need them
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCriteriaSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated; attaching is done by
    // hand below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_criteria_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the binding holds the same root view that now sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogCriteriaSubmissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order fixes which ID is named when several are missing: the first one checked
      // wins.
      id = R.id.textCriteria;
      // findChildViewById searches only below the root, so a root that is not a ViewGroup reports
      // textCriteria as missing.
      TextView textCriteria = ViewBindings.findChildViewById(rootView, id);
      if (textCriteria == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new DialogCriteriaSubmissionBinding((LinearLayout) rootView, textCriteria, textTitle,
          viewLine);
    }
    // id still holds the ID that failed. getResourceName turns it into the full package:type/name
    // form, such as a name ending in :id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so it reaches whoever called inflate or bind
    // without any declared throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
