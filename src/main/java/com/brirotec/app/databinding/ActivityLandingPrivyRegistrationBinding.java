/*
 * Gives typed access to the activity_landing_privy_registration layout: a ConstraintLayout root
 * plus a button, two images and a content container. Callers either inflate a fresh copy or pass
 * an existing root to bind. bind resolves the four children in order and throws naming the first
 * id it cannot find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityLandingPrivyRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llContent;

  private ActivityLandingPrivyRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull ImageView ivIllustration, @NonNull ImageView ivLogo,
      @NonNull LinearLayoutCompat llContent) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.ivIllustration = ivIllustration;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPrivyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPrivyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind always gets the inflated
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_landing_privy_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPrivyRegistrationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
    // and the lookups run in the order written, so if both ivLogo and llContent were missing only
    // ivLogo would be reported.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llContent;
      // findChildViewById is generic and the cast to LinearLayoutCompat happens on assignment, so
      // a view with this id of another type throws ClassCastException rather than returning null.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityLandingPrivyRegistrationBinding((ConstraintLayout) rootView, buttonAction,
          ivIllustration, ivLogo, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
