/*
 * Inflates or wraps the molecule_form_file_photo2 view tree and exposes its LinearLayout root and
 * its one required child as final fields. Both inflate overloads funnel into bind, which performs
 * the lookup and is the only caller of the private constructor.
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
import com.brirotec.app.presentation.widget.BrirotecMultiFile;

/**
 * Binds molecule_form_file_photo2, whose only required child is a BrirotecMultiFile with ID
 * fileSaving.
 */
public final class MoleculeFormFilePhoto2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrirotecMultiFile fileSaving;

  private MoleculeFormFilePhoto2Binding(@NonNull LinearLayout rootView,
      @NonNull BrirotecMultiFile fileSaving) {
    this.rootView = rootView;
    this.fileSaving = fileSaving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormFilePhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormFilePhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the root afterwards means bind always gets the
    // inflated root itself; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.molecule_form_file_photo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormFilePhoto2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fileSaving;
      BrirotecMultiFile fileSaving = ViewBindings.findChildViewById(rootView, id);
      if (fileSaving == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after the fileSaving
      // lookup has succeeded.
      return new MoleculeFormFilePhoto2Binding((LinearLayout) rootView, fileSaving);
    }
    // With only one lookup, id here is always R.id.fileSaving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
