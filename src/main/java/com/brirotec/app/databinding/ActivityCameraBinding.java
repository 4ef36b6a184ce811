/*
 * Binds the camera layout to its back, info and capture image views, a frame, a title and a
 * PreviewView. inflate builds the tree and passes its root to bind, which resolves the children by
 * ID and throws naming the first missing one. The root appears twice: once as the private root
 * returned by getRoot, and once as the public rootView field.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The instance getRoot returns; it is the same object that rootView holds.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Refers to the same object as root, because bind passes the one root view for both; it is not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnCamera,
      @NonNull ImageView buttonBack, @NonNull ImageView buttonInfo,
      @NonNull FrameLayout frameLayout3, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull PreviewView viewFinder) {
    this.root = root;
    this.btnCamera = btnCamera;
    this.buttonBack = buttonBack;
    this.buttonInfo = buttonInfo;
    this.frameLayout3 = frameLayout3;
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      // This field gets no ID lookup because the root itself fills it. The cast runs before the
      // remaining lookups, so a root that is not a ConstraintLayout throws ClassCastException at
      // this point.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Receives the root twice, first as root and then as rootView_, after all six child lookups
      // have succeeded.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnCamera, buttonBack,
          buttonInfo, frameLayout3, rootView_, tvTitle, viewFinder);
    }
    // Builds the message from the last ID tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
