/*
 * Binds the molecule_form_linear_scale layout, a LinearLayout root holding one required
 * StaffincLinearScale child, and exposes both as final fields. Inflation goes through either
 * inflate overload into bind, which does the single lookup and is the only path to the private
 * constructor.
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
import com.brirotec.app.presentation.widget.linear_scale.StaffincLinearScale;

public final class MoleculeFormLinearScaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaffincLinearScale linearScale;

  private MoleculeFormLinearScaleBinding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormLinearScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormLinearScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.molecule_form_linear_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormLinearScaleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.linearScale;
      StaffincLinearScale linearScale = ViewBindings.findChildViewById(rootView, id);
      if (linearScale == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after the lookup, so a root of another type throws a
      // ClassCastException rather than the missing-view exception.
      return new MoleculeFormLinearScaleBinding((LinearLayout) rootView, linearScale);
    }
    // Only the linearScale lookup can break out, so id here is always R.id.linearScale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
