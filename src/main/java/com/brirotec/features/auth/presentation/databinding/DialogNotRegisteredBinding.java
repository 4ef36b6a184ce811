/*
 * Gives typed access to the dialog_not_registered layout, whose root is a LinearLayout holding a
 * button, an image and two text views. inflate creates the tree, optionally attaches it to a
 * parent, then calls bind. bind checks each required id in turn and throws a NullPointerException
 * that names the first one missing. The binding is only ever created with all four children
 * present.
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

public final class DialogNotRegisteredBinding implements ViewBinding {
  /**
   * Root of the dialog layout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the id btn_yes; the field name is the camel-case form of that id.
   */
  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ShapeableImageView imageView15;

  @NonNull
  public final TextView textDownloadSampingan;

  @NonNull
  public final TextView textView5;

  /**
   * Reachable only through bind, which guarantees that none of these arguments is null.
   */
  private DialogNotRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnYes, @NonNull ShapeableImageView imageView15,
      @NonNull TextView textDownloadSampingan, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.imageView15 = imageView15;
    this.textDownloadSampingan = textDownloadSampingan;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the resulting root is standalone and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_not_registered, parent, false);
    // When this flag is true, a null parent leads to a NullPointerException from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotRegisteredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The first absent id in this sequence is the one reported; for example, with both
      // imageView15 and textView5 missing, the message names imageView15.
      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ShapeableImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.textDownloadSampingan;
      TextView textDownloadSampingan = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadSampingan == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new DialogNotRegisteredBinding((LinearLayout) rootView, btnYes, imageView15,
          textDownloadSampingan, textView5);
    }
    // The full resource name makes the message point at the exact id in this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
