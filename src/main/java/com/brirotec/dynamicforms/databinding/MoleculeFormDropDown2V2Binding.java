/*
 * Wraps the view tree of the molecule_form_drop_down2_v2 layout and gives typed access to its
 * single child widget, kdType, which is a type from the widget package. The inflate overloads load
 * the layout and pass its root to bind. Code that already holds an inflated tree can call bind
 * directly. bind resolves kdType by id and, if the lookup comes back null, throws a
 * NullPointerException that names the id.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;
import com.brirotec.dynamicforms.widget.BrirotecDropdown;

public final class MoleculeFormDropDown2V2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrirotecDropdown kdType;

  private MoleculeFormDropDown2V2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormDropDown2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDropDown2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching here with
    // true would make inflate return the parent instead of the layout's own top view, and bind
    // needs that top view.
    View root = inflater.inflate(R.layout.molecule_form_drop_down2_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDropDown2V2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.kdType;
      BrirotecDropdown kdType = ViewBindings.findChildViewById(rootView, id);
      if (kdType == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root class fails
      // here with a ClassCastException.
      return new MoleculeFormDropDown2V2Binding((LinearLayout) rootView, kdType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
