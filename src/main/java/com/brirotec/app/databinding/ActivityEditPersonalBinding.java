/*
 * Binds the personal-data edit layout, whose root is a ConstraintLayout, to fourteen typed view
 * references plus the nested toolbar binding. These are five dropdowns, one calendar, six text
 * inputs, one file view, and a submit button. inflate produces the tree and defers to bind. Bind
 * searches each id in the order the fields are declared, binds the toolbar include, and constructs
 * the instance only after every search succeeds. The first absent view ends bind with a
 * NullPointerException naming that view's resource, so a layout lacking one of these ids fails at
 * binding time rather than later during use.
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

public final class ActivityEditPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final BrirotecDropdown dropBirthPlace;

  @NonNull
  public final BrirotecDropdown dropBloodType;

  @NonNull
  public final BrirotecDropdown dropGender;

  @NonNull
  public final BrirotecDropdown dropMarriageStatus;

  @NonNull
  public final BrirotecDropdown dropReligion;

  @NonNull
  public final BrirotecCalendar etBirthday;

  @NonNull
  public final CustomEditText etClientId;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etBrirotecId;

  @NonNull
  public final CustomEditText etKtp;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final CustomEditText etPhone;

  @NonNull
  public final BrirotecFile fileKTP;

  /**
   * Private, so instances exist only after bind has resolved every argument.
   */
  private ActivityEditPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull BrirotecDropdown dropBirthPlace, @NonNull BrirotecDropdown dropBloodType,
      @NonNull BrirotecDropdown dropGender, @NonNull BrirotecDropdown dropMarriageStatus,
      @NonNull BrirotecDropdown dropReligion, @NonNull BrirotecCalendar etBirthday,
      @NonNull CustomEditText etClientId, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etBrirotecId, @NonNull CustomEditText etKtp,
      @NonNull CustomEditText etName, @NonNull CustomEditText etPhone,
      @NonNull BrirotecFile fileKTP) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.dropBirthPlace = dropBirthPlace;
    this.dropBloodType = dropBloodType;
    this.dropGender = dropGender;
    this.dropMarriageStatus = dropMarriageStatus;
    this.dropReligion = dropReligion;
    this.etBirthday = etBirthday;
    this.etClientId = etClientId;
    this.etEmail = etEmail;
    this.etBrirotecId = etBrirotecId;
    this.etKtp = etKtp;
    this.etName = etName;
    this.etPhone = etPhone;
    this.fileKTP = fileKTP;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root even when parent is given,
    // which bind relies on; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_personal, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id, then searches; a null result breaks straight to the error
    // path with id unchanged. For example, if etEmail and etKtp were both missing, etEmail is
    // reported because it is searched first.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding before any later lookup runs.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.dropBirthPlace;
      BrirotecDropdown dropBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (dropBirthPlace == null) {
        break missingId;
      }

      id = R.id.dropBloodType;
      BrirotecDropdown dropBloodType = ViewBindings.findChildViewById(rootView, id);
      if (dropBloodType == null) {
        break missingId;
      }

      id = R.id.dropGender;
      BrirotecDropdown dropGender = ViewBindings.findChildViewById(rootView, id);
      if (dropGender == null) {
        break missingId;
      }

      id = R.id.dropMarriageStatus;
      BrirotecDropdown dropMarriageStatus = ViewBindings.findChildViewById(rootView, id);
      if (dropMarriageStatus == null) {
        break missingId;
      }

      id = R.id.dropReligion;
      BrirotecDropdown dropReligion = ViewBindings.findChildViewById(rootView, id);
      if (dropReligion == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so the layout element for this id must be a
      // BrirotecCalendar; a mismatch throws ClassCastException at this assignment.
      id = R.id.etBirthday;
      BrirotecCalendar etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etClientId;
      CustomEditText etClientId = ViewBindings.findChildViewById(rootView, id);
      if (etClientId == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etBrirotecId;
      CustomEditText etBrirotecId = ViewBindings.findChildViewById(rootView, id);
      if (etBrirotecId == null) {
        break missingId;
      }

      id = R.id.etKtp;
      CustomEditText etKtp = ViewBindings.findChildViewById(rootView, id);
      if (etKtp == null) {
        break missingId;
      }

      id = R.id.etName;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CustomEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fileKTP;
      BrirotecFile fileKTP = ViewBindings.findChildViewById(rootView, id);
      if (fileKTP == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException here.
      return new ActivityEditPersonalBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonSubmit, dropBirthPlace, dropBloodType, dropGender, dropMarriageStatus, dropReligion,
          etBirthday, etClientId, etEmail, etBrirotecId, etKtp, etName, etPhone, fileKTP);
    }
    // The message carries the full resource name of the failed id, e.g. one ending in id/fileKTP
    // when only fileKTP is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
