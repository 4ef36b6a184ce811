/*
 * Binds a BrirotecRadioButton and a caption text under a LinearLayout root. inflate builds
 * molecule_form_radio2 and calls bind. bind finds krbType and then textCaption, and throws naming
 * the first absent id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.presentation.widget.BrirotecRadioButton;
import com.brirotec.app.R;

/**
 * Holds the views of molecule_form_radio2: the radio group widget and its caption.
 */
public final class MoleculeFormRadio2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a BrirotecRadioButton. A different view type under krbType makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final BrirotecRadioButton krbType;

  @NonNull
  public final TextView textCaption;

  private MoleculeFormRadio2Binding(@NonNull LinearLayout rootView,
      @NonNull BrirotecRadioButton krbType,
      @NonNull TextView textCaption) {
    this.rootView = rootView;
    this.krbType = krbType;
    this.textCaption = textCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormRadio2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.molecule_form_radio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormRadio2Binding bind(@NonNull View rootView) {
    int id;
    // krbType is looked up first, so a layout missing both views reports krbType.
    missingId: {
      id = R.id.krbType;
      BrirotecRadioButton krbType = ViewBindings.findChildViewById(rootView, id);
      if (krbType == null) {
        break missingId;
      }

      id = R.id.textCaption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and is reached only after both lookups succeed.
      return new MoleculeFormRadio2Binding((LinearLayout) rootView, krbType, textCaption);
    }
    // The message uses the resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
