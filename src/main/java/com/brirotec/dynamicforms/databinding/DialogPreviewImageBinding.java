/*
 * View binding for the image preview dialog, whose root must be a ConstraintLayout. inflate
 * inflates dialog_preview_image and hands the root to bind. bind finds the close and download
 * buttons, the flipper and the preview image in that order, and throws naming the first one
 * missing.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * Holds the views of dialog_preview_image: close and download buttons and a flipper whose first child is the image and whose second says there is none.
 */
public final class DialogPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ViewFlipper flipperImage;

  @NonNull
  public final ImageView imagePreview;

  private DialogPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose,
      @NonNull Button buttonDownload,
      @NonNull ViewFlipper flipperImage,
      @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDownload = buttonDownload;
    this.flipperImage = flipperImage;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout's own root, never the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before checking, so after a break id names the view that
    // was not found.
    missingId: {
      // findChildViewById searches only the root's descendants; a root that is not a ViewGroup
      // fails at this first lookup.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.flipperImage;
      ViewFlipper flipperImage = ViewBindings.findChildViewById(rootView, id);
      if (flipperImage == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new DialogPreviewImageBinding((ConstraintLayout) rootView, buttonClose, buttonDownload, flipperImage, imagePreview);
    }
    // For example, a layout with both buttons but no flipperImage reports a name ending in
    // :id/flipperImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
