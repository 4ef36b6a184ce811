/*
 * Binds the partner map layout's map fragment container, progress bar, partner list and toolbar to
 * typed fields. Either inflate overload builds the tree and calls bind. bind resolves the four ids
 * in order and constructs the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityPartnerMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frameMap;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerPartner;

  /**
   * A plain Toolbar view found directly by the toolbar id, unlike the layouts here that wrap
   * theirs in a nested BaseToolbarBinding.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityPartnerMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frameMap, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerPartner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameMap = frameMap;
    this.progressBar = progressBar;
    this.recyclerPartner = recyclerPartner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params only; attachment follows when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_partner_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.frameMap;
      FragmentContainerView frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      // Ids progress_bar and recycler_partner map to camel-case fields; the error message uses the
      // id's resource name, not the field name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_partner;
      RecyclerView recyclerPartner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPartner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all lookups succeed.
      return new ActivityPartnerMapBinding((ConstraintLayout) rootView, frameMap, progressBar,
          recyclerPartner, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
