/*
 * Binds the item_filter layout, rooted at a LinearLayout, to a footer text, a check image, a name
 * text, a view12 child, and the root itself as linearItem. The inflate overloads create the tree
 * and pass it to bind. bind looks up four children by id and fails on the first one missing.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageCheck;

  /**
   * Same object as the root returned by getRoot; it is not found by id.
   */
  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View view12;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText,
      @NonNull ImageView imageCheck, @NonNull LinearLayout linearItem,
      @NonNull TextView textName, @NonNull View view12) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.imageCheck = imageCheck;
    this.linearItem = linearItem;
    this.textName = textName;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, parent, false) returns a binding whose root has the parent's
    // layout params but is not yet in the parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused, so id keeps R.id.imageCheck. The cast throws
      // ClassCastException for a root that is not a LinearLayout, before textName and view12 are
      // checked.
      LinearLayout linearItem = (LinearLayout) rootView;

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // rootView and linearItem refer to the same view here, passed once as the root and once as
      // the field.
      return new ItemFilterBinding((LinearLayout) rootView, footerText, imageCheck, linearItem,
          textName, view12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
