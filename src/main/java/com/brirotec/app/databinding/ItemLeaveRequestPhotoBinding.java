/*
 * Binds the item_leave_request_photo layout: a ConstraintLayout root with two ImageViews, one for
 * a close icon and one for the image preview, exposed as public final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds both ImageViews by id and
 * builds the binding through the private constructor. If either is missing, bind throws a
 * NullPointerException naming that view.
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

public final class ItemLeaveRequestPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIconClose;

  @NonNull
  public final ImageView itemImagePreview;

  /**
   * Private, so instances come only from bind, after both views are found.
   */
  private ItemLeaveRequestPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIconClose, @NonNull ImageView itemImagePreview) {
    this.rootView = rootView;
    this.itemIconClose = itemIconClose;
    this.itemImagePreview = itemImagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveRequestPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveRequestPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_leave_request_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveRequestPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null result breaks to the exception with id still naming the missing view. item_icon_close
    // is checked first, so it is reported when both views are absent.
    missingId: {
      id = R.id.item_icon_close;
      // Both lookups expect ImageView, so an element with this id of another class fails with a
      // ClassCastException at this assignment.
      ImageView itemIconClose = ViewBindings.findChildViewById(rootView, id);
      if (itemIconClose == null) {
        break missingId;
      }

      id = R.id.item_image_preview;
      ImageView itemImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePreview == null) {
        break missingId;
      }

      // This line is reached only when both views are found. The cast requires a ConstraintLayout
      // root.
      return new ItemLeaveRequestPhotoBinding((ConstraintLayout) rootView, itemIconClose,
          itemImagePreview);
    }
    // The numeric id becomes its resource name, so the error states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
