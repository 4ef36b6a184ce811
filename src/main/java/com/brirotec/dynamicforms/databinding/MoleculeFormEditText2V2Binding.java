/*
 * Gives typed access to the two children of the molecule_form_edit_text2_v2 layout: cetType, a
 * CustomEditText from the widget package, and the TextView tvError. inflate loads the layout and
 * passes its root to bind. bind resolves cetType first and tvError second, then wraps both
 * together with the LinearLayout root. If either lookup returns null, bind throws a
 * NullPointerException naming that id, so a caller never receives a half-filled binding.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;
import com.brirotec.dynamicforms.widget.CustomEditText;

public final class MoleculeFormEditText2V2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText cetType;

  @NonNull
  public final TextView tvError;

  private MoleculeFormEditText2V2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText cetType, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.cetType = cetType;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormEditText2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormEditText2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to the parent below when
    // asked, so root stays the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.molecule_form_edit_text2_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormEditText2V2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If cetType is missing, the block is left before tvError is ever searched for, so the error
    // names cetType even when both are absent.
    missingId: {
      id = R.id.cetType;
      CustomEditText cetType = ViewBindings.findChildViewById(rootView, id);
      if (cetType == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new MoleculeFormEditText2V2Binding((LinearLayout) rootView, cetType, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
