/*
 * Gives typed access to the twelve views of the item_assignment layout under a CardView root: a
 * status card and row, two action rows with their labels, and heading, title, description,
 * target-count, revision and status texts. Either inflate overload creates the tree and delegates
 * to bind. bind looks up every view in a fixed order and returns a binding only when all of them
 * are present. Callers then read the public final fields, which are set once and never change.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemAssignmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final TextView textAction1;

  @NonNull
  public final TextView textAction2;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextView textNumberOfTarget;

  @NonNull
  public final TextView textRevised;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout viewAction1;

  @NonNull
  public final LinearLayout viewAction2;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ItemAssignmentBinding(@NonNull CardView rootView, @NonNull CardView cardStatus,
      @NonNull LinearLayout linearStatus, @NonNull TextView textAction1,
      @NonNull TextView textAction2, @NonNull TextView textDesc, @NonNull TextView textHeading,
      @NonNull TextView textNumberOfTarget, @NonNull TextView textRevised,
      @NonNull TextView textStatus, @NonNull TextView textTitle, @NonNull LinearLayout viewAction1,
      @NonNull LinearLayout viewAction2) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.linearStatus = linearStatus;
    this.textAction1 = textAction1;
    this.textAction2 = textAction2;
    this.textDesc = textDesc;
    this.textHeading = textHeading;
    this.textNumberOfTarget = textNumberOfTarget;
    this.textRevised = textRevised;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.viewAction1 = viewAction1;
    this.viewAction2 = viewAction2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not resolved against a
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is attached through addView only
    // after inflation finishes.
    View root = inflater.inflate(R.layout.item_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so when a break happens id names the failed
    // view. For example, if cardStatus, linearStatus and textAction1 are found but textAction2 is
    // not, the block exits with id equal to R.id.textAction2, and textDesc and the later views are
    // never searched.
    missingId: {
      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.textAction1;
      TextView textAction1 = ViewBindings.findChildViewById(rootView, id);
      if (textAction1 == null) {
        break missingId;
      }

      id = R.id.textAction2;
      TextView textAction2 = ViewBindings.findChildViewById(rootView, id);
      if (textAction2 == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textHeading;
      TextView textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.textNumberOfTarget;
      TextView textNumberOfTarget = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfTarget == null) {
        break missingId;
      }

      id = R.id.textRevised;
      TextView textRevised = ViewBindings.findChildViewById(rootView, id);
      if (textRevised == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewAction1;
      LinearLayout viewAction1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAction1 == null) {
        break missingId;
      }

      id = R.id.viewAction2;
      LinearLayout viewAction2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAction2 == null) {
        break missingId;
      }

      // The constructor order must match the field order above, and the root is cast to CardView,
      // which throws ClassCastException for any other root type.
      return new ItemAssignmentBinding((CardView) rootView, cardStatus, linearStatus, textAction1,
          textAction2, textDesc, textHeading, textNumberOfTarget, textRevised, textStatus,
          textTitle, viewAction1, viewAction2);
    }
    // Only the first missing view is reported; other views that are also absent never appear in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
