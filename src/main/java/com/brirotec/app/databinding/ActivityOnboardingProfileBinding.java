/*
 * Binds the onboarding profile layout's llIndicator container, its progress list, its progress
 * text and a NonSwipeableViewPager to typed fields. inflate produces the view tree and defers to
 * bind. bind checks four ids in a fixed order, llIndicator first and viewPager last, and builds
 * the binding only when all are found. Otherwise it throws a NullPointerException with the name of
 * the first missing id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.NonSwipeableViewPager;

public final class ActivityOnboardingProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llIndicator;

  @NonNull
  public final RecyclerView rvIndicatorProgress;

  @NonNull
  public final TextView textProgressIndicator;

  /**
   * Held as the app's own NonSwipeableViewPager class, so a view of any other class under this id
   * makes bind fail with ClassCastException at its lookup instead of the missing-view error.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityOnboardingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llIndicator, @NonNull RecyclerView rvIndicatorProgress,
      @NonNull TextView textProgressIndicator, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.rvIndicatorProgress = rvIndicatorProgress;
    this.textProgressIndicator = textProgressIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; when attachToParent is
    // true the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.activity_onboarding_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llIndicator;
      LinearLayoutCompat llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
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

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws after all four lookups
      // have succeeded.
      return new ActivityOnboardingProfileBinding((ConstraintLayout) rootView, llIndicator,
          rvIndicatorProgress, textProgressIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
