/*
 * Binds the item_benefit layout, a MaterialCardView root that holds one image with the resource ID
 * item_thumb_benefit. Inflating builds the tree and passes it to bind, which returns a binding
 * when the image is present and throws a NullPointerException naming the ID when it is not.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brirotec.app.R;

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemThumbBenefit;

  private ItemBenefitBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemThumbBenefit) {
    this.rootView = rootView;
    this.itemThumbBenefit = itemThumbBenefit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the explicit addView below handles the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The resource ID is item_thumb_benefit, but the field is itemThumbBenefit; search the
      // layout for the ID name, not the field name.
      id = R.id.item_thumb_benefit;
      ImageView itemThumbBenefit = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbBenefit == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; any other root type throws ClassCastException.
      return new ItemBenefitBinding((MaterialCardView) rootView, itemThumbBenefit);
    }
    // id can only be item_thumb_benefit here, since that is the only view searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
