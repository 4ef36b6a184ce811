/*
 * bind looks up the preview image, the file row, the title and the value text, in that order. It
 * throws at the first id that is absent from the tree. Both the preview and the file row are
 * required when binding, so the layout must declare both. This class sets no visibility on either
 * of them.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Views of molecule_account_attachment: a labelled attachment, shown as an image preview or as a file row.
 */
public final class MoleculeAccountAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so a view of another type under ivPreview makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView ivPreview;

  /**
   * Declared as LinearLayout. If the view with this id is another type, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private MoleculeAccountAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview, @NonNull LinearLayout llFile, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.llFile = llFile;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeAccountAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeAccountAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, and attaching is a separate step.
    View root = inflater.inflate(R.layout.molecule_account_attachment, parent, false);
    // With attachToParent set to true and a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeAccountAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left early it names the view that
    // was missing.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }
      id = R.id.llFile;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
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

      // All four lookups have passed at this point, and the root itself must be a LinearLayout for
      // the cast.
      return new MoleculeAccountAttachmentBinding((LinearLayout) rootView, ivPreview, llFile, tvTitle, tvValue);
    }
    // The message carries the resource name, for example one ending in id/llFile when the file row
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
