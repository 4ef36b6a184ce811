/*
 * Binds a layout whose only required child is a StaffincMultiSelectDropdown, under a LinearLayout
 * root. inflate builds molecule_form_multi_drop_down, and bind looks up that single id. If the
 * view is absent, bind throws with the id's resource name.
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

import com.brirotec.app.presentation.widget.StaffincMultiSelectDropdown;
import com.brirotec.app.R;

/**
 * Holds the views of molecule_form_multi_drop_down: one multi-select dropdown.
 */
public final class MoleculeFormMultiDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a StaffincMultiSelectDropdown, or the assignment in bind throws ClassCastException.
   * This class only holds the widget and configures nothing on it.
   */
  @NonNull
  public final StaffincMultiSelectDropdown kdType;

  private MoleculeFormMultiDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull StaffincMultiSelectDropdown kdType) {
    this.rootView = rootView;
    this.kdType = kdType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormMultiDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormMultiDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is explicit below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.molecule_form_multi_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormMultiDropDownBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can be reported missing is kdType.
    missingId: {
      id = R.id.kdType;
      StaffincMultiSelectDropdown kdType = ViewBindings.findChildViewById(rootView, id);
      if (kdType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new MoleculeFormMultiDropDownBinding((LinearLayout) rootView, kdType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
