/*
 * Binds the views of the onboarding address layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate methods finish in bind. bind also accepts a root that was
 * already inflated. It finds each of the eight required child views and passes them to the private
 * constructor. The resulting object keeps the root and those children as final references for as
 * long as the caller holds it.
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

public final class FragmentOnboardingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final BrirotecDropdown dropCity;

  @NonNull
  public final BrirotecDropdown dropProvince;

  @NonNull
  public final CustomEditText etDomisiliAddress;

  @NonNull
  public final CustomEditText etPostalCode;

  @NonNull
  public final BrirotecFile fileDomisili;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * Private, so instances come only from bind, which has already rejected every null child before
   * calling here.
   */
  private FragmentOnboardingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious,
      @NonNull BrirotecDropdown dropCity, @NonNull BrirotecDropdown dropProvince,
      @NonNull CustomEditText etDomisiliAddress, @NonNull CustomEditText etPostalCode,
      @NonNull BrirotecFile fileDomisili, @NonNull LinearLayoutCompat llBottom) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.dropCity = dropCity;
    this.dropProvince = dropProvince;
    this.etDomisiliAddress = etDomisiliAddress;
    this.etPostalCode = etPostalCode;
    this.fileDomisili = fileDomisili;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and with no layout params
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches. Passing parent still lets it
    // build layout params for the root. Attaching is done by hand just below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a null result breaks out with id
    // naming the first missing view in this order. For example, if both buttons exist but dropCity
    // does not, the third check breaks and the message reports dropCity.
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

      id = R.id.dropCity;
      BrirotecDropdown dropCity = ViewBindings.findChildViewById(rootView, id);
      if (dropCity == null) {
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

      id = R.id.etPostalCode;
      CustomEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = R.id.fileDomisili;
      BrirotecFile fileDomisili = ViewBindings.findChildViewById(rootView, id);
      if (fileDomisili == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it fails here.
      return new FragmentOnboardingAddressBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, dropCity, dropProvince, etDomisiliAddress, etPostalCode, fileDomisili,
          llBottom);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
