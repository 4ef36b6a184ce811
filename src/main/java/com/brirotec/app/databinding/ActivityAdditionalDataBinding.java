/*
 * Binds the additional-data layout to typed references through an inflate-then-bind path. inflate
 * loads the layout; bind finds seven required children by id in order and throws naming the first
 * absent one. Two children, the toolbar and the error state, are included layouts and are wrapped
 * in their own bindings, so their inner views are reached through BaseToolbarBinding and
 * LayoutEmptyStateBinding. Every field is final and non-null once an instance exists.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityAdditionalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  /**
   * A ConstraintLayout with its own id, separate from the root; the root is also a
   * ConstraintLayout but is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Nested binding for the included error-state layout; its inner views are not fields of this
   * class.
   */
  @NonNull
  public final LayoutEmptyStateBinding errorState;

  @NonNull
  public final ImageView ivIconEdit;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final RecyclerView rvComponents;

  @NonNull
  public final TextView tvEditBank;

  /**
   * Private, so only bind creates instances; baseToolbar and errorState arrive as bindings already
   * built from their included views.
   */
  private ActivityAdditionalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutEmptyStateBinding errorState, @NonNull ImageView ivIconEdit,
      @NonNull LinearLayout linearEdit, @NonNull RecyclerView rvComponents,
      @NonNull TextView tvEditBank) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.constraintLayout = constraintLayout;
    this.errorState = errorState;
    this.ivIconEdit = ivIconEdit;
    this.linearEdit = linearEdit;
    this.rvComponents = rvComponents;
    this.tvEditBank = tvEditBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent supplies layout params only; attaching happens
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_additional_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      // Searched for among the root's children, so this id matches a nested view and never the
      // root itself.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so an exception from LayoutEmptyStateBinding.bind
      // leaves iv_icon_edit, linear_edit, rvComponents and tv_edit_bank unchecked.
      LayoutEmptyStateBinding binding_errorState = LayoutEmptyStateBinding.bind(errorState);

      id = R.id.iv_icon_edit;
      ImageView ivIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEdit == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.rvComponents;
      RecyclerView rvComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvComponents == null) {
        break missingId;
      }

      id = R.id.tv_edit_bank;
      TextView tvEditBank = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBank == null) {
        break missingId;
      }

      // The two nested bindings take the places of their raw views in the constructor's argument
      // order.
      return new ActivityAdditionalDataBinding((ConstraintLayout) rootView, binding_baseToolbar,
          constraintLayout, binding_errorState, ivIconEdit, linearEdit, rvComponents, tvEditBank);
    }
    // id holds the failed lookup's value, so the message names that resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
