/*
 * Binds the dialog_file_photo layout, whose ConstraintLayout root holds camera and gallery
 * FrameLayouts, ImageViews and TextViews, plus a close ImageView, a title and a divider. inflate
 * passes the new tree to bind, which looks up twelve children by ID, takes the root itself as
 * constraintLayoutPopupSelectPhoto, and either builds the binding or throws naming the first
 * missing ID. The private constructor only stores what bind found, so every field is set whenever
 * a binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class DialogFilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The camera, gallery and close controls are declared ImageView, not Button, so the layout must
   * supply ImageViews or subclasses under those IDs.
   */
  @NonNull
  public final ImageView buttonCamera;

  @NonNull
  public final ImageView buttonClosePopupSelectPhoto;

  @NonNull
  public final ImageView buttonGallery;

  /**
   * Refers to the same object as rootView and getRoot(); it is never looked up separately.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPopupSelectPhoto;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final FrameLayout frameGallery;

  /**
   * A separate child FrameLayout found by its own ID, distinct from the root.
   */
  @NonNull
  public final FrameLayout framePopupSelectPhoto;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconGallery;

  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textGallery;

  @NonNull
  public final TextView textTitleSelectPhoto;

  private DialogFilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCamera, @NonNull ImageView buttonClosePopupSelectPhoto,
      @NonNull ImageView buttonGallery, @NonNull ConstraintLayout constraintLayoutPopupSelectPhoto,
      @NonNull View divider, @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameGallery,
      @NonNull FrameLayout framePopupSelectPhoto, @NonNull ImageView iconCamera,
      @NonNull ImageView iconGallery, @NonNull TextView textCamera, @NonNull TextView textGallery,
      @NonNull TextView textTitleSelectPhoto) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonClosePopupSelectPhoto = buttonClosePopupSelectPhoto;
    this.buttonGallery = buttonGallery;
    this.constraintLayoutPopupSelectPhoto = constraintLayoutPopupSelectPhoto;
    this.divider = divider;
    this.frameCamera = frameCamera;
    this.frameGallery = frameGallery;
    this.framePopupSelectPhoto = framePopupSelectPhoto;
    this.iconCamera = iconCamera;
    this.iconGallery = iconGallery;
    this.textCamera = textCamera;
    this.textGallery = textGallery;
    this.textTitleSelectPhoto = textTitleSelectPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater; the root is added by hand only when
   * attachToParent is true, which requires a non-null parent, while a given parent still supplies
   * layout params.
   */
  @NonNull
  public static DialogFilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_file_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilePhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the fields' declaration order, so a layout missing both buttonCamera and
      // textGallery reports buttonCamera; every lookup after the first miss is skipped.
      id = R.id.buttonCamera;
      ImageView buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.buttonClosePopupSelectPhoto;
      ImageView buttonClosePopupSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonClosePopupSelectPhoto == null) {
        break missingId;
      }

      id = R.id.buttonGallery;
      ImageView buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      // The root is taken as this field instead of searched for, since findChildViewById looks
      // only below the root; if the root is not a ConstraintLayout this cast throws
      // ClassCastException before divider is checked.
      ConstraintLayout constraintLayoutPopupSelectPhoto = (ConstraintLayout) rootView;

      // Typed as plain View, so any widget under this ID is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frameCamera;
      FrameLayout frameCamera = ViewBindings.findChildViewById(rootView, id);
      if (frameCamera == null) {
        break missingId;
      }

      id = R.id.frameGallery;
      FrameLayout frameGallery = ViewBindings.findChildViewById(rootView, id);
      if (frameGallery == null) {
        break missingId;
      }

      id = R.id.framePopupSelectPhoto;
      FrameLayout framePopupSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (framePopupSelectPhoto == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iconGallery;
      ImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.textCamera;
      TextView textCamera = ViewBindings.findChildViewById(rootView, id);
      if (textCamera == null) {
        break missingId;
      }

      id = R.id.textGallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      id = R.id.textTitleSelectPhoto;
      TextView textTitleSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTitleSelectPhoto == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as constraintLayoutPopupSelectPhoto;
      // the repeated cast cannot fail here because the same cast already succeeded above.
      return new DialogFilePhotoBinding((ConstraintLayout) rootView, buttonCamera,
          buttonClosePopupSelectPhoto, buttonGallery, constraintLayoutPopupSelectPhoto, divider,
          frameCamera, frameGallery, framePopupSelectPhoto, iconCamera, iconGallery, textCamera,
          textGallery, textTitleSelectPhoto);
    }
    // id still holds the last constant assigned before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
