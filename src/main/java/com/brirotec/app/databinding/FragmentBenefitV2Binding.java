/*
 * Gives typed access to four views inside an inflated layout with a LinearLayout root: a
 * ViewFlipper, a ProgressBar, a TabLayout and a ViewPager2. inflate produces the root and passes
 * it to bind, which looks the views up in declaration order and throws with the failing ID's name
 * if one is absent. A returned binding therefore always has all four set, and the private
 * constructor is reached only from bind.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brirotec.app.R;

public final class FragmentBenefitV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the layout ID flipper_banner; the field name is that ID in camel case, so search
   * the layout for the underscored form.
   */
  @NonNull
  public final ViewFlipper flipperBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final ViewPager2 vpBenefit;

  private FragmentBenefitV2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper flipperBanner, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tlCategory, @NonNull ViewPager2 vpBenefit) {
    this.rootView = rootView;
    this.flipperBanner = flipperBanner;
    this.progressBar = progressBar;
    this.tlCategory = tlCategory;
    this.vpBenefit = vpBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new root rather than the parent;
    // attaching is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_benefit_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flipper_banner;
      ViewFlipper flipperBanner = ViewBindings.findChildViewById(rootView, id);
      if (flipperBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      TabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.vpBenefit;
      ViewPager2 vpBenefit = ViewBindings.findChildViewById(rootView, id);
      if (vpBenefit == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, and the cast requires the root to
      // be a LinearLayout.
      return new FragmentBenefitV2Binding((LinearLayout) rootView, flipperBanner, progressBar,
          tlCategory, vpBenefit);
    }
    // If, say, tlCategory is absent, the flipper and progress bar have already been found and id
    // holds the tab layout's ID, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
