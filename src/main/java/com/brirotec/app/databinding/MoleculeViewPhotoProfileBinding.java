/*
 * Inflates the molecule_view_photo_profile layout and holds typed references to its root
 * ConstraintLayout and two ImageView children. Both inflate overloads end in bind, which finds
 * each child by resource id and builds the binding. Callers may also call bind directly on a view
 * they inflated themselves, as long as its root is a ConstraintLayout.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class MoleculeViewPhotoProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageApproved;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Private, so every instance comes from bind after both children have been found.
   */
  private MoleculeViewPhotoProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageApproved, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.imageApproved = imageApproved;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeViewPhotoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeViewPhotoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes are resolved against it.
    // Attaching is deferred, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.molecule_view_photo_profile, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeViewPhotoProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageApproved;
      ImageView imageApproved = ViewBindings.findChildViewById(rootView, id);
      if (imageApproved == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MoleculeViewPhotoProfileBinding((ConstraintLayout) rootView, imageApproved,
          ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
