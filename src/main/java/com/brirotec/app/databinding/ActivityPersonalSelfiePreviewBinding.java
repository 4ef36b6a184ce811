/*
 * Connects the selfie preview screen's layout, R.layout.activity_personal_selfie_preview, to typed
 * fields for its toolbar, retake and submit buttons and the preview image. inflate builds the tree
 * and calls bind on its root, which finds each id in order, wraps the toolbar subtree in a
 * BaseToolbarBinding, and throws a NullPointerException naming the first id missing. Setting the
 * preview image and reacting to either button are left to the holder of the binding.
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

public final class ActivityPersonalSelfiePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the view with id base_toolbar, through which the toolbar's own views
   * are reached.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  /**
   * Neither button gets a listener here; retake and submit behaviour must be wired up by the
   * caller.
   */
  @NonNull
  public final Button btnRetake;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivPhotoPreview;

  private ActivityPersonalSelfiePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button btnRetake,
      @NonNull Button btnSubmit, @NonNull ImageView ivPhotoPreview) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.btnRetake = btnRetake;
    this.btnSubmit = btnSubmit;
    this.ivPhotoPreview = ivPhotoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_personal_selfie_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalSelfiePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Created before the buttons and the image are looked up, so any exception from the nested
      // bind propagates unchanged and ahead of the missing-id checks that follow.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.btnRetake;
      Button btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivPhotoPreview;
      ImageView ivPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPreview == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new ActivityPersonalSelfiePreviewBinding((ConstraintLayout) rootView, binding_baseToolbar,
          btnRetake, btnSubmit, ivPhotoPreview);
    }
    // id is the last value assigned before the break; for example, with the toolbar and btnRetake
    // present but btnSubmit absent, the message names btnSubmit and ivPhotoPreview is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
