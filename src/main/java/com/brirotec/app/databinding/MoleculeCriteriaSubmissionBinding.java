/*
 * inflate creates the row and passes it to bind. bind requires textCriteria and then textTitle,
 * and returns a binding only when both are found. A missing view ends in a NullPointerException
 * whose message names the id. That way, a renamed id in the layout fails at the first bind instead
 * of leaving a null field.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed handles to the views of the molecule_criteria_submission layout (one criterion row of
 * the criteria screen: its title and its markdown help), whose root must be a LinearLayout.
 */
public final class MoleculeCriteriaSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so a view of another type under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView textCriteria;

  @NonNull
  public final TextView textTitle;

  private MoleculeCriteriaSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCriteria, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textCriteria = textCriteria;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeCriteriaSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeCriteriaSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_criteria_submission, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeCriteriaSubmissionBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: a break skips the return and falls through to the throw, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.textCriteria;
      TextView textCriteria = ViewBindings.findChildViewById(rootView, id);
      if (textCriteria == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws here.
      return new MoleculeCriteriaSubmissionBinding((LinearLayout) rootView, textCriteria, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
