/*
 * Wraps the molecule_form_file_photo2_v2 layout and exposes its one child, fileSaving, a
 * BrirotecMultiFile from the widget package, beside the LinearLayout root. inflate loads the
 * layout and hands the root to bind, which looks up fileSaving by id. If that lookup fails, bind
 * throws a NullPointerException with the id's resource name.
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
import com.brirotec.dynamicforms.widget.BrirotecMultiFile;

public final class MoleculeFormFilePhoto2V2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrirotecMultiFile fileSaving;

  private MoleculeFormFilePhoto2V2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormFilePhoto2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormFilePhoto2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is its own top view, which bind needs for the
    // lookup and the cast.
    View root = inflater.inflate(R.layout.molecule_form_file_photo2_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormFilePhoto2V2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fileSaving;
      BrirotecMultiFile fileSaving = ViewBindings.findChildViewById(rootView, id);
      if (fileSaving == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another class fails
      // here with ClassCastException.
      return new MoleculeFormFilePhoto2V2Binding((LinearLayout) rootView, fileSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
