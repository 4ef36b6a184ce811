/*
 * Holds a typed reference to the single child view, kdType, of an inflated
 * molecule_form_drop_down2 layout with a LinearLayout root. inflate builds the layout and hands
 * its root to bind, which finds kdType or throws.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.BrirotecDropdown;

public final class MoleculeFormDropDown2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrirotecDropdown kdType;

  private MoleculeFormDropDown2Binding(@NonNull LinearLayout rootView,
      @NonNull BrirotecDropdown kdType) {
    this.rootView = rootView;
    this.kdType = kdType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormDropDown2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDropDown2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.molecule_form_drop_down2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDropDown2Binding bind(@NonNull View rootView) {
    // With only one view, a miss throws right away, naming the id through getResourceName.
    int id = R.id.kdType;
    BrirotecDropdown kdType = ViewBindings.findChildViewById(rootView, id);
    if (kdType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new MoleculeFormDropDown2Binding((LinearLayout) rootView, kdType);
  }
}
