/*
 * Binds the molecule_form_edit_text2 layout, a LinearLayout root holding a CustomEditText and an
 * error TextView, both required. Either inflate overload ends in bind, which finds the two
 * children by ID and builds the binding through the private constructor.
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

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;

public final class MoleculeFormEditText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText cetType;

  @NonNull
  public final TextView tvError;

  /**
   * Only reached from bind, once both lookups are non-null.
   */
  private MoleculeFormEditText2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormEditText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormEditText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind always receives the inflated layout's own root; a given
    // parent still decides the root's layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.molecule_form_edit_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormEditText2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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

      return new MoleculeFormEditText2Binding((LinearLayout) rootView, cetType, tvError);
    }
    // If tvError is the missing one, cetType was found first and id is R.id.tvError, so the
    // message names tvError's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
