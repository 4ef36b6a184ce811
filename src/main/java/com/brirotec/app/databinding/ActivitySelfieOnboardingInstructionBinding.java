/*
 * Gives typed access to the one view this screen needs, its btnPhoto Button, under a LinearLayout
 * root. Inflation and binding follow a single path: bind looks up btnPhoto by id and then either
 * builds the binding or throws a NullPointerException naming that id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Views of activity_selfie_onboarding_instruction: the selfie instructions and the button that opens the camera.
 */
public final class ActivitySelfieOnboardingInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhoto;

  private ActivitySelfieOnboardingInstructionBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhoto) {
    this.rootView = rootView;
    this.btnPhoto = btnPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfieOnboardingInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Parent is also passed to the inflater so
   * the root gets layout params that fit it, and it is added to parent only once, by addView.
   */
  @NonNull
  public static ActivitySelfieOnboardingInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selfie_onboarding_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfieOnboardingInstructionBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.btnPhoto when the throw below is reached.
    int id;
    missingId: {
      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise it fails with
      // ClassCastException, not the missing-view error.
      return new ActivitySelfieOnboardingInstructionBinding((LinearLayout) rootView, btnPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
