/*
 * Binds the selfie preview layout to typed references for its retake button, two image views, an
 * alert banner and an inner LinearLayout. inflate builds the view tree and always hands it to
 * bind. bind finds each child by id in a fixed order and builds the object only once all five are
 * found, so every public field is non-null.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.BrirotecAlertBanner;

public final class ActivitySelfieOnboardingPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRetakePhoto;

  @NonNull
  public final ImageView imageFailed;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final BrirotecAlertBanner brirotecAlertBanner;

  @NonNull
  public final LinearLayout viewFailed;

  /**
   * Private, so the only way to get an instance is through bind, after every view has passed its
   * null check.
   */
  private ActivitySelfieOnboardingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRetakePhoto, @NonNull ImageView imageFailed,
      @NonNull ImageView imagePreview, @NonNull BrirotecAlertBanner brirotecAlertBanner,
      @NonNull LinearLayout viewFailed) {
    this.rootView = rootView;
    this.buttonRetakePhoto = buttonRetakePhoto;
    this.imageFailed = imageFailed;
    this.imagePreview = imagePreview;
    this.brirotecAlertBanner = brirotecAlertBanner;
    this.viewFailed = viewFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieOnboardingPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfieOnboardingPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, because LayoutInflater returns the
    // parent rather than the layout root when asked to attach. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_selfie_onboarding_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieOnboardingPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With imagePreview and viewFailed both absent, the search stops at imagePreview, because it
    // is checked first, so that is the only id reported.
    missingId: {
      id = R.id.buttonRetakePhoto;
      Button buttonRetakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetakePhoto == null) {
        break missingId;
      }

      id = R.id.imageFailed;
      ImageView imageFailed = ViewBindings.findChildViewById(rootView, id);
      if (imageFailed == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.brirotecAlertBanner;
      BrirotecAlertBanner brirotecAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (brirotecAlertBanner == null) {
        break missingId;
      }

      id = R.id.viewFailed;
      LinearLayout viewFailed = ViewBindings.findChildViewById(rootView, id);
      if (viewFailed == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelfieOnboardingPreviewBinding((LinearLayout) rootView,
          buttonRetakePhoto, imageFailed, imagePreview, brirotecAlertBanner, viewFailed);
    }
    // getResourceName gives a readable name ending in id/ plus the entry, such as id/imageFailed,
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
