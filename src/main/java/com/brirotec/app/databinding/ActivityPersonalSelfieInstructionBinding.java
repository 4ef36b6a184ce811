/*
 * Connects the selfie instruction screen's layout, R.layout.activity_personal_selfie_instruction,
 * to typed fields for its toolbar, photo button and example image. inflate builds the tree and
 * passes the root to bind, which looks up each id in turn and throws a NullPointerException naming
 * the first one missing. The toolbar is not stored as a raw view: its subtree is handed to
 * BaseToolbarBinding.bind, so this binding nests another binding and exposes it as baseToolbar.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityPersonalSelfieInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id base_toolbar; the views inside the toolbar are
   * reached through this object, not through fields here.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final ImageView ivSelfieExample;

  private ActivityPersonalSelfieInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button btnPhoto,
      @NonNull ImageView ivSelfieExample) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.btnPhoto = btnPhoto;
    this.ivSelfieExample = ivSelfieExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSelfieInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSelfieInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done separately so that bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_personal_selfie_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSelfieInstructionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The resource id is base_toolbar while the field is baseToolbar; the view stays untyped
      // because only the nested binding uses it.
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Built right after its view is found and before btnPhoto and ivSelfieExample are looked up;
      // any exception it throws leaves this method directly, not through the missingId path.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.ivSelfieExample;
      ImageView ivSelfieExample = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieExample == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new ActivityPersonalSelfieInstructionBinding((ConstraintLayout) rootView,
          binding_baseToolbar, btnPhoto, ivSelfieExample);
    }
    // id still holds the lookup that broke out; for example, if the toolbar is found but btnPhoto
    // is not, the message names btnPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
