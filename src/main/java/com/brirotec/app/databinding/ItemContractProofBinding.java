/*
 * Binds the item_contract_proof layout to six child views: a delete image, a Material card, two
 * ViewFlippers, an image view and a text view. The two inflate overloads create the view tree from
 * the layout and forward it to bind. bind resolves the children in a fixed order and constructs
 * the binding only when every lookup succeeds. The fields are final and non-null after
 * construction, so callers can use them without checks, and the private root is reached through
 * getRoot.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brirotec.app.R;

public final class ItemContractProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final ViewFlipper flipperImage;

  @NonNull
  public final ViewFlipper flipperState;

  @NonNull
  public final ImageView ivContractProof;

  @NonNull
  public final TextView tvContractProof;

  private ItemContractProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull MaterialCardView cardImage,
      @NonNull ViewFlipper flipperImage, @NonNull ViewFlipper flipperState,
      @NonNull ImageView ivContractProof, @NonNull TextView tvContractProof) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardImage = cardImage;
    this.flipperImage = flipperImage;
    this.flipperState = flipperState;
    this.ivContractProof = ivContractProof;
    this.tvContractProof = tvContractProof;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent argument only computes layout params; adding to it happens in the next step,
    // so the view is never attached twice.
    View root = inflater.inflate(R.layout.item_contract_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractProofBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups share one id variable. Whichever fails first leaves its id in place for the
    // error message below, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_image;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so each flipper must be a descendant of the
      // root, not the root itself.
      id = R.id.flipper_image;
      ViewFlipper flipperImage = ViewBindings.findChildViewById(rootView, id);
      if (flipperImage == null) {
        break missingId;
      }

      id = R.id.flipper_state;
      ViewFlipper flipperState = ViewBindings.findChildViewById(rootView, id);
      if (flipperState == null) {
        break missingId;
      }

      id = R.id.iv_contract_proof;
      ImageView ivContractProof = ViewBindings.findChildViewById(rootView, id);
      if (ivContractProof == null) {
        break missingId;
      }

      id = R.id.tv_contract_proof;
      TextView tvContractProof = ViewBindings.findChildViewById(rootView, id);
      if (tvContractProof == null) {
        break missingId;
      }

      return new ItemContractProofBinding((ConstraintLayout) rootView, btnDelete, cardImage,
          flipperImage, flipperState, ivContractProof, tvContractProof);
    }
    // Reached only through a break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
