/*
 * Inflates the preview_attachment_file_read_only layout and binds its FrameLayout root to two
 * children: a LinearLayoutCompat container and a TextView. Callers go through inflate, or call
 * bind on an already inflated view, and then read the public final fields. None of those
 * references change after construction.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class PreviewAttachmentFileReadOnlyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llPreviewFile;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, and only after both lookups have returned non-null views.
   */
  private PreviewAttachmentFileReadOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llPreviewFile, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llPreviewFile = llPreviewFile;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAttachmentFileReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewAttachmentFileReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_attachment_file_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewAttachmentFileReadOnlyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // llPreviewFile is looked up first, so when both children are missing the message names
      // llPreviewFile rather than tvValue.
      id = R.id.llPreviewFile;
      LinearLayoutCompat llPreviewFile = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewFile == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PreviewAttachmentFileReadOnlyBinding((FrameLayout) rootView, llPreviewFile,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
