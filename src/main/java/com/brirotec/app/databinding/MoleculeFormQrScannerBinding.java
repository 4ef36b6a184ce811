/*
 * bind checks six child ids in order: title, description, scan field, scan button, caption, error.
 * It returns a binding only if all are found, and the first missing one aborts with an exception
 * naming it. inflate builds molecule_form_qr_scanner and goes through the same bind, so both paths
 * enforce the same layout contract.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Holds the views of molecule_form_qr_scanner: title, description, the scanned text, the scan button, caption and error.
 */
public final class MoleculeFormQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as EditText, so bind rejects any other view type under etScan with
   * ClassCastException.
   */
  @NonNull
  public final EditText etScan;

  /**
   * Only the button is exposed here; this class sets no click listener on it.
   */
  @NonNull
  public final Button buttonScanQr;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvError;

  private MoleculeFormQrScannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvDesc,
      @NonNull EditText etScan,
      @NonNull Button buttonScanQr,
      @NonNull TextView tvCaption,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.etScan = etScan;
    this.buttonScanQr = buttonScanQr;
    this.tvCaption = tvCaption;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, and attaching is a separate step.
    View root = inflater.inflate(R.layout.molecule_form_qr_scanner, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id at the missing view, and the later views are not checked.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.etScan;
      EditText etScan = ViewBindings.findChildViewById(rootView, id);
      if (etScan == null) {
        break missingId;
      }

      // This lookup is reached only if the title, description and scan field were found.
      id = R.id.buttonScanQr;
      Button buttonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQr == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MoleculeFormQrScannerBinding((LinearLayout) rootView, tvTitle, tvDesc, etScan, buttonScanQr, tvCaption, tvError);
    }
    // Example: a layout lacking tvCaption gets past the first four lookups, and the message names
    // the caption id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
