/*
 * Binds the dialog_preview_image layout to typed fields for its flipper, preview image, close icon
 * and download button. inflate builds the tree and passes the root to bind. bind looks each child
 * up in turn and constructs the object only when all four exist, so every field is non-null
 * afterwards.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the views of the dialog_preview_image layout that the code reads.
 */
public final class DialogPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper flipperImage;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Typed as ImageView, unlike buttonDownload; bind assigns its lookup to this same type, so the
   * layout's widget and this declaration must change together.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final Button buttonDownload;

  private DialogPreviewImageBinding(@NonNull ConstraintLayout rootView, @NonNull ViewFlipper flipperImage, @NonNull ImageView imagePreview, @NonNull ImageView buttonClose, @NonNull Button buttonDownload) {
    this.rootView = rootView;
    this.flipperImage = flipperImage;
    this.imagePreview = imagePreview;
    this.buttonClose = buttonClose;
    this.buttonDownload = buttonDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching returns the layout's root itself, which
    // is what bind expects; addView then attaches it separately.
    View root = inflater.inflate(R.layout.dialog_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.flipperImage;
      // The generic lookup is cast to the declared type at this assignment, so a view with this id
      // but another widget type raises ClassCastException instead of reaching the missing-id path.
      ViewFlipper flipperImage = ViewBindings.findChildViewById(rootView, id);
      if (flipperImage == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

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

      return new DialogPreviewImageBinding((ConstraintLayout) rootView, flipperImage, imagePreview, buttonClose, buttonDownload);
    }
    // id still holds the failed lookup's identifier; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
