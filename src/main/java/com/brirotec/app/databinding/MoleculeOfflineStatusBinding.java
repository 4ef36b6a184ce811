/*
 * Wraps the offline status layout, whose LinearLayout root is the only view this binding exposes,
 * so there is no child lookup and nothing to report as missing.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotec.app.R;

/**
 * Typed access to the views of the molecule_offline_status layout that the code reads.
 */
public final class MoleculeOfflineStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MoleculeOfflineStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeOfflineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeOfflineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.molecule_offline_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeOfflineStatusBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; any root that is not a LinearLayout fails
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MoleculeOfflineStatusBinding((LinearLayout) rootView);
  }
}
