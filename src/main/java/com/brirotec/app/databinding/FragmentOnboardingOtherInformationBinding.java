/*
 * Binds the onboarding other-information layout to typed fields: two buttons, two BrirotecDropdown
 * views, two CustomEditText inputs, two BrirotecFile views and the bottom LinearLayoutCompat. Both
 * inflate overloads end in bind, and bind can also take a root the caller inflated elsewhere. bind
 * checks all nine children before building the binding. The constructor therefore never sees a
 * null, and callers can use every public field without null checks.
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
import com.brirotec.app.presentation.widget.BrirotecDropdown;
import com.brirotec.app.presentation.widget.BrirotecFile;

public final class FragmentOnboardingOtherInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final BrirotecDropdown dropBloodType;

  @NonNull
  public final BrirotecDropdown dropStatusPTKP;

  @NonNull
  public final CustomEditText etKK;

  @NonNull
  public final CustomEditText etNPWP;

  @NonNull
  public final BrirotecFile fileKK;

  @NonNull
  public final BrirotecFile fileNPWP;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * Private; bind is the single caller and passes children in the same order as these parameters.
   */
  private FragmentOnboardingOtherInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious,
      @NonNull BrirotecDropdown dropBloodType, @NonNull BrirotecDropdown dropStatusPTKP,
      @NonNull CustomEditText etKK, @NonNull CustomEditText etNPWP, @NonNull BrirotecFile fileKK,
      @NonNull BrirotecFile fileNPWP, @NonNull LinearLayoutCompat llBottom) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.dropBloodType = dropBloodType;
    this.dropStatusPTKP = dropStatusPTKP;
    this.etKK = etKK;
    this.etNPWP = etNPWP;
    this.fileKK = fileKK;
    this.fileNPWP = fileNPWP;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingOtherInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingOtherInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added to
    // parent afterwards, so a null parent with true cannot work. Handing parent to the inflater
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_other_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingOtherInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and each stores its id first. If etKK is the first absent view,
    // the block exits at the fifth check with id equal to R.id.etKK, and fileKK and later views
    // are never searched.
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

      id = R.id.dropBloodType;
      BrirotecDropdown dropBloodType = ViewBindings.findChildViewById(rootView, id);
      if (dropBloodType == null) {
        break missingId;
      }

      id = R.id.dropStatusPTKP;
      BrirotecDropdown dropStatusPTKP = ViewBindings.findChildViewById(rootView, id);
      if (dropStatusPTKP == null) {
        break missingId;
      }

      id = R.id.etKK;
      CustomEditText etKK = ViewBindings.findChildViewById(rootView, id);
      if (etKK == null) {
        break missingId;
      }

      id = R.id.etNPWP;
      CustomEditText etNPWP = ViewBindings.findChildViewById(rootView, id);
      if (etNPWP == null) {
        break missingId;
      }

      id = R.id.fileKK;
      BrirotecFile fileKK = ViewBindings.findChildViewById(rootView, id);
      if (fileKK == null) {
        break missingId;
      }

      id = R.id.fileNPWP;
      BrirotecFile fileNPWP = ViewBindings.findChildViewById(rootView, id);
      if (fileNPWP == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout. Two pairs here share a type:
      // etKK and etNPWP, and fileKK and fileNPWP. The argument order is the only thing keeping
      // each pair on its matching field.
      return new FragmentOnboardingOtherInformationBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, dropBloodType, dropStatusPTKP, etKK, etNPWP, fileKK, fileNPWP, llBottom);
    }
    // Only reached after a break; the numeric id becomes a readable package:type/entry name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
