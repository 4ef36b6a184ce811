/*
 * Binds the dialog_partner_phone layout to four typed fields. inflate builds the layout and passes
 * its root to bind, which looks up btn_close, btn_phone, btn_whatsapp and tv_title in that order.
 * bind stops at the first absent one with a NullPointerException naming it, and otherwise casts
 * the root to ConstraintLayout for the private constructor.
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

public final class DialogPartnerPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared TextView, so bind accepts any TextView or subclass, Button included, under
   * R.id.btn_phone; the same applies to btnWhatsapp.
   */
  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnWhatsapp;

  @NonNull
  public final TextView tvTitle;

  private DialogPartnerPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnPhone, @NonNull TextView btnWhatsapp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPhone = btnPhone;
    this.btnWhatsapp = btnWhatsapp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself, which bind needs for
    // its cast; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.dialog_partner_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerPhoneBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Field names drop the underscores of these ids: R.id.btn_close maps to btnClose and
      // R.id.tv_title to tvTitle.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp;
      TextView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPartnerPhoneBinding((ConstraintLayout) rootView, btnClose, btnPhone,
          btnWhatsapp, tvTitle);
    }
    // If btn_close and tv_title were both absent, id would still hold btn_close's value, since the
    // block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
