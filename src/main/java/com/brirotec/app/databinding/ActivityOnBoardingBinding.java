/*
 * Gives typed access to the three required views of the onboarding layout: the login button, the
 * action container and the contact text. Either inflate overload creates the tree and hands its
 * root to bind. bind looks up each child by id and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final TextView textContactUs;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLogin, @NonNull LinearLayout linearAction,
      @NonNull TextView textContactUs) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.linearAction = linearAction;
    this.textContactUs = textContactUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps parent only as the source of layout params; attachment happens below,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      // findChildViewById searches below rootView, not the root itself, and returns null for every
      // id when rootView is not a ViewGroup, which ends the block at this first lookup.
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.linearAction;
      LinearLayout linearAction = ViewBindings.findChildViewById(rootView, id);
      if (linearAction == null) {
        break missingId;
      }

      id = R.id.textContactUs;
      TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
      if (textContactUs == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all three lookups succeed; any
      // other root type throws ClassCastException here.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, buttonLogin, linearAction,
          textContactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
