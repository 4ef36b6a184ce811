/*
 * Binds the QR scanner screen: a camera preview, an animation overlay, close and flash icons, a
 * bottom background and a manual-input button. bind resolves these six ids in order and builds the
 * object only when all exist. Otherwise it throws an exception naming the first missing id. The
 * two inflate methods just produce a root view and pass it to bind.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

public final class ActivityQrScannerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast applied to the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final MaterialButton buttonManualInput;

  /**
   * Holds the CameraX preview surface only; no camera use case is bound here.
   */
  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlash;

  /**
   * Private, so every instance comes from bind after all six lookups succeeded.
   */
  private ActivityQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View backgroundBottom,
      @NonNull MaterialButton buttonManualInput, @NonNull PreviewView cameraView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlash) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backgroundBottom = backgroundBottom;
    this.buttonManualInput = buttonManualInput;
    this.cameraView = cameraView;
    this.ivClose = ivClose;
    this.ivFlash = ivFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. Attachment is done by the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Code after this block runs only after a break, with the failing view's id left in id.
    missingId: {
      id = R.id.animation_view;
      // The generic lookup's result is cast when assigned, so a view of the wrong class under this
      // id throws ClassCastException rather than taking the missing-view path.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.background_bottom;
      View backgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.button_manual_input;
      MaterialButton buttonManualInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonManualInput == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // six lookups succeeded.
      return new ActivityQrScannerBinding((ConstraintLayout) rootView, animationView,
          backgroundBottom, buttonManualInput, cameraView, ivClose, ivFlash);
    }
    // For example, if only iv_flash is absent, the first five lookups succeed and the message ends
    // with "id/iv_flash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
