/*
 * Wraps molecule_form_camera_selfie_v2, a LinearLayout holding an example ImageView and an
 * instruction TextView, and exposes both as final fields. The inflate overloads inflate the layout
 * and delegate to bind. bind finds ivSelfieExample, then tvInstructionDesc, by id and throws
 * NullPointerException naming the first one that is missing.
 */
package com.brirotec.dynamicforms.databinding;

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

import com.brirotec.dynamicforms.R;

public final class MoleculeFormCameraSelfieV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelfieExample;

  @NonNull
  public final TextView tvInstructionDesc;

  private MoleculeFormCameraSelfieV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelfieExample, @NonNull TextView tvInstructionDesc) {
    this.rootView = rootView;
    this.ivSelfieExample = ivSelfieExample;
    this.tvInstructionDesc = tvInstructionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormCameraSelfieV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormCameraSelfieV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent. The parent
    // still supplies layout parameters, and addView attaches the root afterward. A null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.molecule_form_camera_selfie_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormCameraSelfieV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If ivSelfieExample is missing, the tvInstructionDesc lookup never runs, so only the first
      // missing id is reported even when both are absent.
      id = R.id.ivSelfieExample;
      ImageView ivSelfieExample = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieExample == null) {
        break missingId;
      }

      id = R.id.tvInstructionDesc;
      TextView tvInstructionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new MoleculeFormCameraSelfieV2Binding((LinearLayout) rootView, ivSelfieExample,
          tvInstructionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
