/*
 * Binds the item_image layout, a ConstraintLayout root holding an ImageView and a TextView,
 * exposed as public final fields. Both inflate overloads inflate the layout and hand it to bind.
 * bind finds both children by id, then builds the object through the private constructor. A
 * missing child produces a NullPointerException with its resource name.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvImageName;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvImageName) {
    this.rootView = rootView;
    this.image = image;
    this.tvImageName = tvImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. Manual attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks to the exception with id pointing at the missing view; image is checked
    // before tv_image_name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout id tv_image_name is stored in the field tvImageName.
      id = R.id.tv_image_name;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemImageBinding((ConstraintLayout) rootView, image, tvImageName);
    }
    // The id is converted to its resource name so the exception message identifies which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
