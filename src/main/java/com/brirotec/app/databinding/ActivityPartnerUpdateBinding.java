/*
 * Finds the partner-update layout's views and keeps typed references to them, so the screen does
 * no repeated lookups. inflate creates the layout and always hands the root to bind. bind looks
 * each id up once, builds the included location form's own binding and passes everything to the
 * private constructor, which only stores them. Once bound, every public field is final and
 * non-null, so callers read views directly; the binding holds no other state and never queries the
 * hierarchy again.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecDropdown;
import com.brirotec.app.presentation.widget.BrirotecMultiFile;

/**
 * Holds the views of activity_partner_update (the add-partner form with a status dropdown instead of notes); bind either returns an instance with all twenty-one
 * views and the included location form, or throws.
 */
public final class ActivityPartnerUpdateBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, typed as the layout's root ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the layout ids in camel case, so button_add_partner becomes buttonAddPartner;
   * renaming an id renames the field for every caller.
   */
  @NonNull
  public final MaterialButton buttonAddPartner;

  @NonNull
  public final BrirotecDropdown dropdownCity;

  @NonNull
  public final BrirotecDropdown dropdownDistrict;

  @NonNull
  public final BrirotecDropdown dropdownProvince;

  /**
   * dropdownStatus and dropdownStep share a type, so only the id picked in bind tells them apart.
   */
  @NonNull
  public final BrirotecDropdown dropdownStatus;

  @NonNull
  public final BrirotecDropdown dropdownStep;

  @NonNull
  public final CustomEditText etAddress;

  @NonNull
  public final CustomEditText etChannelType;

  @NonNull
  public final CustomEditText etDescription;

  @NonNull
  public final CustomEditText etNamePartner;

  @NonNull
  public final CustomEditText etPartnerExternalId;

  @NonNull
  public final CustomEditText etPartnerPicName;

  @NonNull
  public final CustomEditText etPicEmail;

  @NonNull
  public final CustomEditText etPicPhoneNumber;

  @NonNull
  public final CustomEditText etPicWhatsapp;

  /**
   * Bound and non-null whether or not the screen shows it; visibility is left to the screen.
   */
  @NonNull
  public final CustomEditText etStepOther;

  @NonNull
  public final BrirotecMultiFile filePartnerPhoto;

  @NonNull
  public final ViewFlipper flipperButtonAddPartner;

  /**
   * The include's own binding rather than a view; its inner views are reached through this field.
   */
  @NonNull
  public final MoleculeFormLocationBinding location;

  @NonNull
  public final ProgressBar progressGeneral;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments match by position, and many share a type (five dropdowns, ten text fields), so
   * swapping two still compiles and silently crosses views; keep this order equal to the call in
   * bind.
   */
  private ActivityPartnerUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddPartner, @NonNull BrirotecDropdown dropdownCity,
      @NonNull BrirotecDropdown dropdownDistrict, @NonNull BrirotecDropdown dropdownProvince, @NonNull BrirotecDropdown dropdownStatus,
      @NonNull BrirotecDropdown dropdownStep, @NonNull CustomEditText etAddress,
      @NonNull CustomEditText etChannelType, @NonNull CustomEditText etDescription,
      @NonNull CustomEditText etNamePartner, @NonNull CustomEditText etPartnerExternalId, @NonNull CustomEditText etPartnerPicName,
      @NonNull CustomEditText etPicEmail, @NonNull CustomEditText etPicPhoneNumber,
      @NonNull CustomEditText etPicWhatsapp, @NonNull CustomEditText etStepOther,
      @NonNull BrirotecMultiFile filePartnerPhoto, @NonNull ViewFlipper flipperButtonAddPartner,
      @NonNull MoleculeFormLocationBinding location, @NonNull ProgressBar progressGeneral,
      @NonNull MaterialToolbar toolbar) {
    // Plain stores with no checks; non-null rests on bind having rejected any missing view.
    this.rootView = rootView;
    this.buttonAddPartner = buttonAddPartner;
    this.dropdownCity = dropdownCity;
    this.dropdownDistrict = dropdownDistrict;
    this.dropdownProvince = dropdownProvince;
    this.dropdownStatus = dropdownStatus;
    this.dropdownStep = dropdownStep;
    this.etAddress = etAddress;
    this.etChannelType = etChannelType;
    this.etDescription = etDescription;
    this.etNamePartner = etNamePartner;
    this.etPartnerExternalId = etPartnerExternalId;
    this.etPartnerPicName = etPartnerPicName;
    this.etPicEmail = etPicEmail;
    this.etPicPhoneNumber = etPicPhoneNumber;
    this.etPicWhatsapp = etPicWhatsapp;
    this.etStepOther = etStepOther;
    this.filePartnerPhoto = filePartnerPhoto;
    this.flipperButtonAddPartner = flipperButtonAddPartner;
    this.location = location;
    this.progressGeneral = progressGeneral;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; no new view is created.
    return rootView;
  }

  @NonNull
  public static ActivityPartnerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving layout params of the root unresolved until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when requested, the root is added afterwards so bind
    // always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.activity_partner_update, parent, false);
    // parent is nullable in the signature but is dereferenced when attachToParent is true, so that
    // combination throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means a missing id fails at inflation, not later when a field is
    // first used.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; it inflates nothing itself.
   */
  @NonNull
  public static ActivityPartnerUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so a layout missing several ids
    // reports only the earliest in this order.
    missingId: {
      // Every lookup assigns id before searching, which keeps the error message after the block
      // pointing at the view that was not found.
      id = R.id.button_add_partner;
      // The result is cast to the variable's type on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      MaterialButton buttonAddPartner = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddPartner == null) {
        break missingId;
      }

      // The three region dropdowns are independent lookups; nothing in the binding links their
      // contents.
      id = R.id.dropdown_city;
      BrirotecDropdown dropdownCity = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCity == null) {
        break missingId;
      }

      id = R.id.dropdown_district;
      BrirotecDropdown dropdownDistrict = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDistrict == null) {
        break missingId;
      }

      id = R.id.dropdown_province;
      BrirotecDropdown dropdownProvince = ViewBindings.findChildViewById(rootView, id);
      if (dropdownProvince == null) {
        break missingId;
      }

      // Every block repeats the same three steps: set id, look up, break on null. A new view must
      // follow that pattern and sit before the final return.
      id = R.id.dropdown_status;
      BrirotecDropdown dropdownStatus = ViewBindings.findChildViewById(rootView, id);
      if (dropdownStatus == null) {
        break missingId;
      }

      id = R.id.dropdown_step;
      BrirotecDropdown dropdownStep = ViewBindings.findChildViewById(rootView, id);
      if (dropdownStep == null) {
        break missingId;
      }

      id = R.id.et_address;
      CustomEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_channel_type;
      CustomEditText etChannelType = ViewBindings.findChildViewById(rootView, id);
      if (etChannelType == null) {
        break missingId;
      }

      id = R.id.et_description;
      CustomEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_name_partner;
      CustomEditText etNamePartner = ViewBindings.findChildViewById(rootView, id);
      if (etNamePartner == null) {
        break missingId;
      }


      id = R.id.et_partner_external_id;
      CustomEditText etPartnerExternalId = ViewBindings.findChildViewById(rootView, id);
      if (etPartnerExternalId == null) {
        break missingId;
      }

      id = R.id.et_partner_pic_name;
      CustomEditText etPartnerPicName = ViewBindings.findChildViewById(rootView, id);
      if (etPartnerPicName == null) {
        break missingId;
      }

      id = R.id.et_pic_email;
      CustomEditText etPicEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPicEmail == null) {
        break missingId;
      }

      id = R.id.et_pic_phone_number;
      CustomEditText etPicPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPicPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pic_whatsapp;
      CustomEditText etPicWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etPicWhatsapp == null) {
        break missingId;
      }

      // Required like every other view, so a layout without this id fails bind even if the screen
      // never shows the field.
      id = R.id.et_step_other;
      CustomEditText etStepOther = ViewBindings.findChildViewById(rootView, id);
      if (etStepOther == null) {
        break missingId;
      }

      // App widgets need only be View subclasses under the expected id for the lookup to succeed.
      id = R.id.file_partner_photo;
      BrirotecMultiFile filePartnerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (filePartnerPhoto == null) {
        break missingId;
      }

      // Only the flipper itself is bound; its children get no fields and are reached through it.
      id = R.id.flipper_button_add_partner;
      ViewFlipper flipperButtonAddPartner = ViewBindings.findChildViewById(rootView, id);
      if (flipperButtonAddPartner == null) {
        break missingId;
      }

      id = R.id.location;
      // The location include is looked up as a plain View because its contents are bound
      // separately below.
      View location = ViewBindings.findChildViewById(rootView, id);
      // A missing include breaks out with id still set to R.id.location, so the message names the
      // include and not an inner view.
      if (location == null) {
        break missingId;
      }
      // Binding the included form can throw its own missing-view error, naming an id inside the
      // include instead of one from this layout.
      MoleculeFormLocationBinding binding_location = MoleculeFormLocationBinding.bind(location);

      // The progress bar and toolbar are checked only after the location form has bound without
      // error.
      id = R.id.progress_general;
      ProgressBar progressGeneral = ViewBindings.findChildViewById(rootView, id);
      if (progressGeneral == null) {
        break missingId;
      }

      // Last lookup, so reaching the return means every id was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; if the layout root changes type, this cast fails
      // with a ClassCastException.
      return new ActivityPartnerUpdateBinding((ConstraintLayout) rootView, buttonAddPartner,
          dropdownCity, dropdownDistrict, dropdownProvince, dropdownStatus, dropdownStep, etAddress, etChannelType,
          etDescription, etNamePartner, etPartnerExternalId, etPartnerPicName, etPicEmail,
          etPicPhoneNumber, etPicWhatsapp, etStepOther, filePartnerPhoto, flipperButtonAddPartner,
          binding_location, progressGeneral, toolbar);
    }
    // Reached only by a break, so id is always the resource that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, such as a
    // package-qualified id entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
