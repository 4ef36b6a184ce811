/*
 * Wraps the molecule_form_linear_scale_v2 layout and gives typed access to its one child,
 * linearScale, a widget from the widget package's linear_scale subpackage. inflate loads the
 * layout and passes its root to bind. bind finds linearScale by id and pairs it with the
 * LinearLayout root. A null lookup makes bind throw a NullPointerException naming linearScale, so
 * a returned binding always holds both views.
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
import com.brirotec.dynamicforms.widget.linear_scale.StaffincLinearScale;

public final class MoleculeFormLinearScaleV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaffincLinearScale linearScale;

  private MoleculeFormLinearScaleV2Binding(@NonNull LinearLayout rootView,
      @NonNull StaffincLinearScale linearScale) {
    this.rootView = rootView;
    this.linearScale = linearScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormLinearScaleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormLinearScaleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached because inflating with true would return the parent, which
    // is not the view bind must wrap.
    View root = inflater.inflate(R.layout.molecule_form_linear_scale_v2, parent, false);
    // This branch calls addView on parent directly, so a true flag with a null parent ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormLinearScaleV2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.linearScale;
      StaffincLinearScale linearScale = ViewBindings.findChildViewById(rootView, id);
      if (linearScale == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; otherwise it throws
      // ClassCastException even though linearScale was found.
      return new MoleculeFormLinearScaleV2Binding((LinearLayout) rootView, linearScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
