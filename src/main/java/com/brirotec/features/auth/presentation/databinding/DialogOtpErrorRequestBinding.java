/*
 * Typed view access for the dialog_otp_error_request layout: a LinearLayout root with a button, an
 * image, a title and a description. The inflate overloads build the tree and pass it to bind. bind
 * looks up each id in a fixed order and constructs the binding only when all are found; otherwise
 * it throws with the name of the first missing id. The btn_yes and textDesc ids also appear in
 * other bindings here, but each lookup searches only under its own root, so the layouts do not
 * interfere.
 */
package com.brirotec.features.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brirotec.features.auth.presentation.R;

public final class DialogOtpErrorRequestBinding implements ViewBinding {
  /**
   * Root of the dialog layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private DialogOtpErrorRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnYes, @NonNull ShapeableImageView imageView,
      @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imageView = imageView;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpErrorRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpErrorRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root for that container
    // without attaching it.
    View root = inflater.inflate(R.layout.dialog_otp_error_request, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpErrorRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing id stops the rest; with btn_yes and
      // textTitle both absent, only btn_yes is named.
      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // shows up as ClassCastException here.
      return new DialogOtpErrorRequestBinding((LinearLayout) rootView, btnYes, imageView, textDesc,
          textTitle);
    }
    // getResourceName turns the remaining id into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
