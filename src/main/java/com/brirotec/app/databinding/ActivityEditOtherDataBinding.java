/*
 * Collects typed handles to the other-data edit layout: one BrirotecDropdown, one CustomEditText,
 * one BrirotecFile, and five BrirotecRadioButton views, beside the toolbar and save button. Views
 * reach the holder only through bind. inflate creates the tree, and bind looks up all ten required
 * views in declaration order and passes them to the private constructor. Every field is final and
 * non-null, so code holding an instance never needs to check for absent views; the check happens
 * once, in bind, which throws on the first gap.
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
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecDropdown;
import com.brirotec.app.presentation.widget.BrirotecFile;
import com.brirotec.app.presentation.widget.BrirotecRadioButton;

public final class ActivityEditOtherDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final BrirotecDropdown dropdownVaccine;

  @NonNull
  public final CustomEditText editTextPrivyId;

  @NonNull
  public final BrirotecFile fileVaccine;

  @NonNull
  public final BrirotecRadioButton radioContinueOldBpjsTk;

  @NonNull
  public final BrirotecRadioButton radioHaveBpjsKes;

  @NonNull
  public final BrirotecRadioButton radioHaveBpjsTk;

  @NonNull
  public final BrirotecRadioButton radioPhoneType;

  @NonNull
  public final BrirotecRadioButton radioToBeRegisteredBpjsKes;

  /**
   * Receives views already verified by bind, so no null checks are repeated here.
   */
  private ActivityEditOtherDataBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSave,
      @NonNull BrirotecDropdown dropdownVaccine, @NonNull CustomEditText editTextPrivyId,
      @NonNull BrirotecFile fileVaccine, @NonNull BrirotecRadioButton radioContinueOldBpjsTk,
      @NonNull BrirotecRadioButton radioHaveBpjsKes, @NonNull BrirotecRadioButton radioHaveBpjsTk,
      @NonNull BrirotecRadioButton radioPhoneType,
      @NonNull BrirotecRadioButton radioToBeRegisteredBpjsKes) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSave = buttonSave;
    this.dropdownVaccine = dropdownVaccine;
    this.editTextPrivyId = editTextPrivyId;
    this.fileVaccine = fileVaccine;
    this.radioContinueOldBpjsTk = radioContinueOldBpjsTk;
    this.radioHaveBpjsKes = radioHaveBpjsKes;
    this.radioHaveBpjsTk = radioHaveBpjsTk;
    this.radioPhoneType = radioPhoneType;
    this.radioToBeRegisteredBpjsKes = radioToBeRegisteredBpjsKes;
  }

  /**
   * Typed as LinearLayout rather than View, so callers get layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back unattached and without a
   * parent's layout parameters.
   */
  @NonNull
  public static ActivityEditOtherDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditOtherDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because attaching during inflation would make
    // inflate return parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_other_data, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditOtherDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If both radioHaveBpjsKes and radioPhoneType were absent, the
    // error would name radioHaveBpjsKes, because the block exits on the first null.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Builds the nested toolbar binding from the found include root before the remaining lookups
      // run.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dropdownVaccine;
      BrirotecDropdown dropdownVaccine = ViewBindings.findChildViewById(rootView, id);
      if (dropdownVaccine == null) {
        break missingId;
      }

      id = R.id.editTextPrivyId;
      CustomEditText editTextPrivyId = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrivyId == null) {
        break missingId;
      }

      id = R.id.fileVaccine;
      BrirotecFile fileVaccine = ViewBindings.findChildViewById(rootView, id);
      if (fileVaccine == null) {
        break missingId;
      }

      id = R.id.radioContinueOldBpjsTk;
      BrirotecRadioButton radioContinueOldBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (radioContinueOldBpjsTk == null) {
        break missingId;
      }

      id = R.id.radioHaveBpjsKes;
      BrirotecRadioButton radioHaveBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (radioHaveBpjsKes == null) {
        break missingId;
      }

      id = R.id.radioHaveBpjsTk;
      BrirotecRadioButton radioHaveBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (radioHaveBpjsTk == null) {
        break missingId;
      }

      id = R.id.radioPhoneType;
      BrirotecRadioButton radioPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (radioPhoneType == null) {
        break missingId;
      }

      id = R.id.radioToBeRegisteredBpjsKes;
      // This is the last required lookup; reaching the return below means all ten references are
      // non-null.
      BrirotecRadioButton radioToBeRegisteredBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (radioToBeRegisteredBpjsKes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-id message.
      return new ActivityEditOtherDataBinding((LinearLayout) rootView, binding_baseToolbar,
          buttonSave, dropdownVaccine, editTextPrivyId, fileVaccine, radioContinueOldBpjsTk,
          radioHaveBpjsKes, radioHaveBpjsTk, radioPhoneType, radioToBeRegisteredBpjsKes);
    }
    // Reached only through a break, so id is the failed lookup's id, and getResourceName resolves
    // it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
