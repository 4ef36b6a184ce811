/*
 * Binds the edit additional data layout: an included toolbar wrapped as BaseToolbarBinding, a
 * submit Button and a RecyclerView under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_edit_additional_data and passes it to bind, and callers with an existing tree
 * call bind directly. bind checks base_toolbar, buttonSubmit and rvComponents in that order and
 * throws for the first one it cannot find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityEditAdditionalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final RecyclerView rvComponents;

  private ActivityEditAdditionalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull RecyclerView rvComponents) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.rvComponents = rvComponents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following lines, so a null parent is accepted when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_edit_additional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAdditionalDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The nested bind runs before buttonSubmit is looked up, so problems with the toolbar
      // include surface first.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.rvComponents;
      RecyclerView rvComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvComponents == null) {
        break missingId;
      }

      // Worked case: a tree lacking rvComponents passes the first two checks and ends in the throw
      // with id set to R.id.rvComponents.
      return new ActivityEditAdditionalDataBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonSubmit, rvComponents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
