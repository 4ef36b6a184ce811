/*
 * Binds the custom onboarding layout into typed references: two buttons, a LinearLayout, a
 * LinearLayoutCompat, two RecyclerViews and two TextViews under a ConstraintLayout root. The
 * inflate overloads build the tree from R.layout.activity_custom_onboarding and hand it to bind,
 * which is also the entry point for a tree inflated elsewhere. bind resolves all eight views in
 * one fixed order and either returns a complete binding or throws. Because the fields are final
 * and set once, callers read views through them instead of repeating lookups.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityCustomOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayoutCompat llIndicator;

  @NonNull
  public final RecyclerView rvDataPoints;

  @NonNull
  public final RecyclerView rvIndicatorProgress;

  @NonNull
  public final TextView textProgressIndicator;

  @NonNull
  public final TextView textViewTitle;

  private ActivityCustomOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayoutCompat llIndicator,
      @NonNull RecyclerView rvDataPoints, @NonNull RecyclerView rvIndicatorProgress,
      @NonNull TextView textProgressIndicator, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.linearLayout5 = linearLayout5;
    this.llIndicator = llIndicator;
    this.rvDataPoints = rvDataPoints;
    this.rvIndicatorProgress = rvIndicatorProgress;
    this.textProgressIndicator = textProgressIndicator;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form attaches nothing; it suits callers that set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only shapes the root's layout params; attaching happens below,
    // and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_custom_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the last id tried, which
    // leads to the throw after the block.
    missingId: {
      id = R.id.buttonNext;
      // The result type is inferred from the variable, so a view of another class at this id
      // throws ClassCastException rather than reaching the null check.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayoutCompat llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rvDataPoints;
      RecyclerView rvDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvDataPoints == null) {
        break missingId;
      }

      id = R.id.rvIndicatorProgress;
      RecyclerView rvIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicatorProgress == null) {
        break missingId;
      }

      id = R.id.textProgressIndicator;
      TextView textProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textProgressIndicator == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityCustomOnboardingBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, linearLayout5, llIndicator, rvDataPoints, rvIndicatorProgress,
          textProgressIndicator, textViewTitle);
    }
    // Worked case: if only textViewTitle is absent, the seven earlier lookups succeed, id holds
    // R.id.textViewTitle, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
