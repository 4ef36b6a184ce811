/*
 * Exposes the two views of the dialog_otp_whatsapp layout, a button and a description text, under
 * a LinearLayout root. inflate builds the tree and delegates to bind. bind finds both children by
 * id and either returns a complete binding or throws a NullPointerException that names the missing
 * id.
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
import com.brirotec.features.auth.presentation.R;

public final class DialogOtpWhatsappBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final TextView textDesc;

  /**
   * Only bind calls this, after both lookups succeed, so the fields are never null.
   */
  private DialogOtpWhatsappBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnYes,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false defers attaching to the addView call below.
    View root = inflater.inflate(R.layout.dialog_otp_whatsapp, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpWhatsappBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // btn_yes is checked before textDesc, so if both are absent, the exception names btn_yes.
      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only once
      // both children have been found.
      return new DialogOtpWhatsappBinding((LinearLayout) rootView, btnYes, textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
