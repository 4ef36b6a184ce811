/*
 * Inflates the preview_image_file_read_only layout and holds its FrameLayout root, a nested
 * FrameLayout and an ImageView. The two inflate overloads differ only in whether a parent is given
 * and whether the root is added to it. Both end in bind, which requires both children to be
 * present and throws naming the first one that is absent.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class PreviewImageFileReadOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreviewImage;

  @NonNull
  public final ImageView ivPreview;

  private PreviewImageFileReadOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreviewImage, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.flPreviewImage = flPreviewImage;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageFileReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageFileReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the inflated root. When
    // attachToParent is true, addView below attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.preview_image_file_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageFileReadOnlyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flPreviewImage;
      FrameLayout flPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewImage == null) {
        break missingId;
      }

      // This is reached only when flPreviewImage was found; if ivPreview is absent, id already
      // holds R.id.ivPreview for the error message.
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root and flPreviewImage are both FrameLayouts, but they come from different steps: the
      // root from this cast, flPreviewImage from an id lookup.
      return new PreviewImageFileReadOnlyBinding((FrameLayout) rootView, flPreviewImage, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
