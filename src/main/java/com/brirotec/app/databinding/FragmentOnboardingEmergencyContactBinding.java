/*
 * Binds the onboarding emergency contact layout to typed fields: two buttons, four CustomEditText
 * inputs and the bottom LinearLayoutCompat. Callers get an instance from either inflate method or
 * by passing an existing root to bind. bind is the only path to the private constructor. It either
 * returns a binding whose seven child fields are all non-null or throws before building anything.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;

public final class FragmentOnboardingEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final CustomEditText editEmergencyAddress;

  @NonNull
  public final CustomEditText editEmergencyName;

  @NonNull
  public final CustomEditText editEmergencyPhone;

  @NonNull
  public final CustomEditText editEmergencyRelation;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * Only bind calls this, after confirming all seven children exist.
   */
  private FragmentOnboardingEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious,
      @NonNull CustomEditText editEmergencyAddress, @NonNull CustomEditText editEmergencyName,
      @NonNull CustomEditText editEmergencyPhone, @NonNull CustomEditText editEmergencyRelation,
      @NonNull LinearLayoutCompat llBottom) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.editEmergencyAddress = editEmergencyAddress;
    this.editEmergencyName = editEmergencyName;
    this.editEmergencyPhone = editEmergencyPhone;
    this.editEmergencyRelation = editEmergencyRelation;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is instead decided by attachToParent and done
    // with addView, which needs a non-null parent when that flag is true. The parent is still
    // given to the inflater so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_onboarding_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingEmergencyContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed check ends the block, so later views are never searched. If
    // editEmergencyName and editEmergencyPhone are both absent, id still holds
    // R.id.editEmergencyName at the break and only that name is reported.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.editEmergencyAddress;
      CustomEditText editEmergencyAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyAddress == null) {
        break missingId;
      }

      id = R.id.editEmergencyName;
      CustomEditText editEmergencyName = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyName == null) {
        break missingId;
      }

      id = R.id.editEmergencyPhone;
      CustomEditText editEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.editEmergencyRelation;
      CustomEditText editEmergencyRelation = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyRelation == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Constructor arguments must follow its parameter order; four are CustomEditText, so
      // swapping two of them would still compile but bind the wrong fields.
      return new FragmentOnboardingEmergencyContactBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, editEmergencyAddress, editEmergencyName, editEmergencyPhone,
          editEmergencyRelation, llBottom);
    }
    // id here is whatever the failing check last stored, turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
