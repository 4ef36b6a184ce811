/*
 * Holds typed references to the two child views of an inflated molecule_form_camera_selfie layout,
 * an ImageView and a TextView, under a LinearLayout root. inflate creates the layout and hands its
 * root to bind, which finds both views before building the immutable binding. bind also accepts a
 * root inflated elsewhere.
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

public final class MoleculeFormCameraSelfieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelfieExample;

  @NonNull
  public final TextView tvInstructionDesc;

  private MoleculeFormCameraSelfieBinding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormCameraSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormCameraSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root. The optional parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.molecule_form_camera_selfie, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormCameraSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks ivSelfieExample before tvInstructionDesc, so if both are missing, only
    // ivSelfieExample is reported.
    missingId: {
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

      return new MoleculeFormCameraSelfieBinding((LinearLayout) rootView, ivSelfieExample,
          tvInstructionDesc);
    }
    // id holds the id whose lookup failed, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
