/*
 * Binds the edit address form: an included toolbar as BaseToolbarBinding, a submit Button, three
 * BrirotecDropdown views and a CustomEditText under a ConstraintLayout root. inflate creates the
 * tree from R.layout.activity_edit_address, and bind resolves the views, returning a binding only
 * when all six are found. The dropdown and edit text classes come from this app's widget package,
 * so the layout must declare those exact classes at their ids. Lookups run toolbar, button,
 * dropCity, dropDistrict, dropProvince, then etDomisiliAddress, and that order fixes which id an
 * error names when several are absent.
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
import com.brirotec.app.presentation.widget.BrirotecDropdown;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final BrirotecDropdown dropCity;

  @NonNull
  public final BrirotecDropdown dropDistrict;

  @NonNull
  public final BrirotecDropdown dropProvince;

  @NonNull
  public final CustomEditText etDomisiliAddress;

  private ActivityEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull BrirotecDropdown dropCity, @NonNull BrirotecDropdown dropDistrict,
      @NonNull BrirotecDropdown dropProvince, @NonNull CustomEditText etDomisiliAddress) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.dropCity = dropCity;
    this.dropDistrict = dropDistrict;
    this.dropProvince = dropProvince;
    this.etDomisiliAddress = etDomisiliAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the form without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar include is turned into its nested binding before the button lookup runs.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.dropCity;
      // The three dropdowns must all be BrirotecDropdown; a different view type at these ids fails
      // with ClassCastException rather than the missing-view message.
      BrirotecDropdown dropCity = ViewBindings.findChildViewById(rootView, id);
      if (dropCity == null) {
        break missingId;
      }

      id = R.id.dropDistrict;
      BrirotecDropdown dropDistrict = ViewBindings.findChildViewById(rootView, id);
      if (dropDistrict == null) {
        break missingId;
      }

      id = R.id.dropProvince;
      BrirotecDropdown dropProvince = ViewBindings.findChildViewById(rootView, id);
      if (dropProvince == null) {
        break missingId;
      }

      id = R.id.etDomisiliAddress;
      CustomEditText etDomisiliAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDomisiliAddress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityEditAddressBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonSubmit, dropCity, dropDistrict, dropProvince, etDomisiliAddress);
    }
    // Worked case: with both dropDistrict and dropProvince absent, the break happens at
    // dropDistrict, so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
