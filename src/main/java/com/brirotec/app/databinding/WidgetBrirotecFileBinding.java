/*
 * Gives typed access to one inflated file field layout: a picker button, image and document
 * preview areas with their own delete icons, and title, description and value texts. inflate feeds
 * the view tree to bind. bind checks nine children by id and takes the container directly from the
 * root before building the binding. Any missing child stops bind with an exception naming it.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Binds widget_brirotec_file: a RelativeLayout root with a picker button, image and file preview
 * areas, two delete icons, a preview image and three text views.
 */
public final class WidgetBrirotecFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPicker;

  @NonNull
  public final FrameLayout flPreviewImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteDoc;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayoutCompat llPreviewFile;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, and bind is the only caller, so the references are always complete and fixed for the
   * life of the binding.
   */
  private WidgetBrirotecFileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPicker,
      @NonNull FrameLayout flPreviewImage, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeleteDoc, @NonNull ImageView ivPreview,
      @NonNull LinearLayoutCompat llPreviewFile, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnPicker = btnPicker;
    this.flPreviewImage = flPreviewImage;
    this.ivDelete = ivDelete;
    this.ivDeleteDoc = ivDeleteDoc;
    this.ivPreview = ivPreview;
    this.llPreviewFile = llPreviewFile;
    this.rlContainer = rlContainer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBrirotecFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; callers must add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrirotecFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout root itself, which bind casts to
    // RelativeLayout. Had the inflater attached, it would return the parent instead.
    View root = inflater.inflate(R.layout.widget_brirotec_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrirotecFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Nine lookups run in constructor order. The first null breaks out with id pointing at it, so
    // later views are neither searched nor reported.
    missingId: {
      id = R.id.btnPicker;
      Button btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.flPreviewImage;
      FrameLayout flPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDeleteDoc;
      ImageView ivDeleteDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDoc == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llPreviewFile;
      LinearLayoutCompat llPreviewFile = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewFile == null) {
        break missingId;
      }

      // rlContainer is the root itself, not a lookup, so it can never be missing and id is left
      // unchanged here. The same object is stored both as rootView and rlContainer. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This root cast repeats the one made for rlContainer, so it cannot fail once that one
      // succeeded.
      return new WidgetBrirotecFileBinding((RelativeLayout) rootView, btnPicker, flPreviewImage,
          ivDelete, ivDeleteDoc, ivPreview, llPreviewFile, rlContainer, tvDesc, tvTitle, tvValue);
    }
    // Reached only by a break, with id holding the first missing view; for example, ivDeleteDoc's
    // name is reported when ivDelete was found but ivDeleteDoc was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
