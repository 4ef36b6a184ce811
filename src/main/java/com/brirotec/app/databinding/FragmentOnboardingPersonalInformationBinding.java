/*
 * Binds the personal-information onboarding layout to typed fields. Either inflate overload builds
 * R.layout.fragment_onboarding_personal_information and hands the new root to bind. bind can also
 * be called on a tree that already exists. bind looks up fifteen required children by id, casts
 * the root to ConstraintLayout and passes everything to the private constructor. Every field is
 * final and non-null once built. Any path stops with NullPointerException naming the first id that
 * is not found.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecCalendar;
import com.brirotec.app.presentation.widget.BrirotecDropdown;
import com.brirotec.app.presentation.widget.BrirotecFile;
import com.brirotec.app.presentation.widget.BrirotecRadioButton;

public final class FragmentOnboardingPersonalInformationBinding implements ViewBinding {
  /**
   * Holds the layout root and is exposed only through getRoot, typed as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final BrirotecCalendar calenderBirthday;

  @NonNull
  public final BrirotecDropdown dropdownBirthplace;

  @NonNull
  public final BrirotecDropdown dropdownGender;

  @NonNull
  public final BrirotecDropdown dropdownMarriage;

  @NonNull
  public final BrirotecDropdown dropdownReligion;

  @NonNull
  public final BrirotecDropdown dropdownVaccine;

  @NonNull
  public final CustomEditText editTextKTP;

  @NonNull
  public final CustomEditText editTextPrivyId;

  @NonNull
  public final CustomEditText editTextWorkPosition;

  @NonNull
  public final BrirotecFile fileKTP;

  @NonNull
  public final BrirotecFile fileSaving;

  @NonNull
  public final BrirotecFile fileVaccine;

  @NonNull
  public final BrirotecRadioButton radioPhoneType;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument was found. The constructor itself only stores the references.
   */
  private FragmentOnboardingPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious,
      @NonNull BrirotecCalendar calenderBirthday, @NonNull BrirotecDropdown dropdownBirthplace,
      @NonNull BrirotecDropdown dropdownGender, @NonNull BrirotecDropdown dropdownMarriage,
      @NonNull BrirotecDropdown dropdownReligion, @NonNull BrirotecDropdown dropdownVaccine,
      @NonNull CustomEditText editTextKTP, @NonNull CustomEditText editTextPrivyId,
      @NonNull CustomEditText editTextWorkPosition, @NonNull BrirotecFile fileKTP,
      @NonNull BrirotecFile fileSaving, @NonNull BrirotecFile fileVaccine,
      @NonNull BrirotecRadioButton radioPhoneType) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.calenderBirthday = calenderBirthday;
    this.dropdownBirthplace = dropdownBirthplace;
    this.dropdownGender = dropdownGender;
    this.dropdownMarriage = dropdownMarriage;
    this.dropdownReligion = dropdownReligion;
    this.dropdownVaccine = dropdownVaccine;
    this.editTextKTP = editTextKTP;
    this.editTextPrivyId = editTextPrivyId;
    this.editTextWorkPosition = editTextWorkPosition;
    this.fileKTP = fileKTP;
    this.fileSaving = fileSaving;
    this.fileVaccine = fileVaccine;
    this.radioPhoneType = radioPhoneType;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, which matches the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * are not applied. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentOnboardingPersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPersonalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that LayoutInflater returns the layout's own root rather
    // than parent. Passing parent still lets it generate suitable LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_onboarding_personal_information, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws here even though its
    // root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPersonalInformationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block, skips the constructor call and reaches the exception
    // below. Reaching the return means all fifteen lookups succeeded. Lookups run in field order,
    // so only the first missing id is reported. For example, if buttonNext is found but
    // buttonPrevious is not, id still holds R.id.buttonPrevious when the block is left.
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

      id = R.id.calenderBirthday;
      BrirotecCalendar calenderBirthday = ViewBindings.findChildViewById(rootView, id);
      if (calenderBirthday == null) {
        break missingId;
      }

      id = R.id.dropdownBirthplace;
      BrirotecDropdown dropdownBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBirthplace == null) {
        break missingId;
      }

      id = R.id.dropdownGender;
      BrirotecDropdown dropdownGender = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGender == null) {
        break missingId;
      }

      id = R.id.dropdownMarriage;
      BrirotecDropdown dropdownMarriage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMarriage == null) {
        break missingId;
      }

      id = R.id.dropdownReligion;
      BrirotecDropdown dropdownReligion = ViewBindings.findChildViewById(rootView, id);
      if (dropdownReligion == null) {
        break missingId;
      }

      id = R.id.dropdownVaccine;
      BrirotecDropdown dropdownVaccine = ViewBindings.findChildViewById(rootView, id);
      if (dropdownVaccine == null) {
        break missingId;
      }

      id = R.id.editTextKTP;
      CustomEditText editTextKTP = ViewBindings.findChildViewById(rootView, id);
      if (editTextKTP == null) {
        break missingId;
      }

      id = R.id.editTextPrivyId;
      CustomEditText editTextPrivyId = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrivyId == null) {
        break missingId;
      }

      id = R.id.editTextWorkPosition;
      CustomEditText editTextWorkPosition = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkPosition == null) {
        break missingId;
      }

      id = R.id.fileKTP;
      BrirotecFile fileKTP = ViewBindings.findChildViewById(rootView, id);
      if (fileKTP == null) {
        break missingId;
      }

      id = R.id.fileSaving;
      BrirotecFile fileSaving = ViewBindings.findChildViewById(rootView, id);
      if (fileSaving == null) {
        break missingId;
      }

      id = R.id.fileVaccine;
      BrirotecFile fileVaccine = ViewBindings.findChildViewById(rootView, id);
      if (fileVaccine == null) {
        break missingId;
      }

      id = R.id.radioPhoneType;
      BrirotecRadioButton radioPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (radioPhoneType == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentOnboardingPersonalInformationBinding((ConstraintLayout) rootView,
          buttonNext, buttonPrevious, calenderBirthday, dropdownBirthplace, dropdownGender,
          dropdownMarriage, dropdownReligion, dropdownVaccine, editTextKTP, editTextPrivyId,
          editTextWorkPosition, fileKTP, fileSaving, fileVaccine, radioPhoneType);
    }
    // getResourceName turns the int id into its qualified resource name, so the message identifies
    // the view in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
