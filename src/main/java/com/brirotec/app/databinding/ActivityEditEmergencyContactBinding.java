/*
 * Holds typed references to the views of the emergency-contact edit layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. Bind finds every required child by id, wraps the toolbar in its own binding, and only then
 * calls the private constructor. Any absent view stops construction with an exception naming the
 * first missing id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecDropdown;

public final class ActivityEditEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final CustomEditText editEmergencyAddress;

  @NonNull
  public final CustomEditText editEmergencyName;

  @NonNull
  public final CustomEditText editEmergencyPhone;

  @NonNull
  public final BrirotecDropdown editEmergencyRelation;

  @NonNull
  public final ViewFlipper flipperRelation;

  @NonNull
  public final ViewFlipper flipperSave;

  /**
   * Private, so bind is the only way an instance is made, which means every argument has already
   * been checked for null.
   */
  private ActivityEditEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSave,
      @NonNull CustomEditText editEmergencyAddress, @NonNull CustomEditText editEmergencyName,
      @NonNull CustomEditText editEmergencyPhone, @NonNull BrirotecDropdown editEmergencyRelation,
      @NonNull ViewFlipper flipperRelation, @NonNull ViewFlipper flipperSave) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSave = buttonSave;
    this.editEmergencyAddress = editEmergencyAddress;
    this.editEmergencyName = editEmergencyName;
    this.editEmergencyPhone = editEmergencyPhone;
    this.editEmergencyRelation = editEmergencyRelation;
    this.flipperRelation = flipperRelation;
    this.flipperSave = flipperSave;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument; no lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * the returned root has no parent.
   */
  @NonNull
  public static ActivityEditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while inflate
    // returns the layout's own root rather than parent; attaching is then done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_emergency_contact, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures: each step stores its id before searching,
    // so breaking out leaves id holding the first view not found, in the order listed below.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped in its own binding rather
      // than stored directly.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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
      BrirotecDropdown editEmergencyRelation = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyRelation == null) {
        break missingId;
      }

      id = R.id.flipper_relation;
      ViewFlipper flipperRelation = ViewBindings.findChildViewById(rootView, id);
      if (flipperRelation == null) {
        break missingId;
      }

      id = R.id.flipper_save;
      ViewFlipper flipperSave = ViewBindings.findChildViewById(rootView, id);
      if (flipperSave == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ActivityEditEmergencyContactBinding((LinearLayout) rootView, binding_baseToolbar,
          buttonSave, editEmergencyAddress, editEmergencyName, editEmergencyPhone,
          editEmergencyRelation, flipperRelation, flipperSave);
    }
    // getResourceName turns the numeric id into its readable resource name, e.g. a missing
    // buttonSave gives a name ending in id/buttonSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
