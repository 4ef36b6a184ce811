/*
 * Binds the benefit-list layout, whose root is a LinearLayout, to a toolbar binding, a banner
 * flipper, a tab row and a pager. inflate builds the tree and passes its root to bind. bind
 * resolves the four children by ID in order and throws naming the first one that is absent.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brirotec.app.R;

public final class ActivityBenefitListBinding implements ViewBinding {
  /**
   * The layout root; bind casts to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final ViewFlipper flipperBanner;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final ViewPager2 vpBenefit;

  private ActivityBenefitListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull ViewFlipper flipperBanner,
      @NonNull TabLayout tlCategory, @NonNull ViewPager2 vpBenefit) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.flipperBanner = flipperBanner;
    this.tlCategory = tlCategory;
    this.vpBenefit = vpBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_benefit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view; its own bind may throw for a child missing inside that
      // layout.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      // The layout ID is flipper_banner, in underscore form, while the field is flipperBanner.
      id = R.id.flipper_banner;
      ViewFlipper flipperBanner = ViewBindings.findChildViewById(rootView, id);
      if (flipperBanner == null) {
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

      // Reached only when none of the four lookups hit a null.
      return new ActivityBenefitListBinding((LinearLayout) rootView, binding_baseToolbar,
          flipperBanner, tlCategory, vpBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
