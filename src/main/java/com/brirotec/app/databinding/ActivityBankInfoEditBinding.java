/*
 * Binds the bank-info edit layout to typed fields, one per required child view. inflate builds the
 * tree from R.layout.activity_bank_info_edit, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each child by ID and wraps the included toolbar in a BaseToolbarBinding.
 * It returns a complete object or throws naming the first missing ID.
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
import com.brirotec.app.presentation.widget.AlertBanner;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecDropdown;
import com.brirotec.app.presentation.widget.BrirotecFile;
import com.brirotec.app.presentation.widget.BrirotecRadioButton;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and each field is
 * non-null once it exists.
 */
public final class ActivityBankInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertBanner alertBanner;

  @NonNull
  public final LinearLayoutCompat bankContainer;

  /**
   * A nested binding for the included toolbar layout, not a view; its children are reached through
   * this object.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final BrirotecDropdown dropdownPayment;

  @NonNull
  public final CustomEditText edtBankNumber;

  @NonNull
  public final CustomEditText edtBankOwner;

  @NonNull
  public final CustomEditText edtWalletNumber;

  @NonNull
  public final BrirotecFile fileTabungan;

  @NonNull
  public final BrirotecRadioButton rbPaymentMethod;

  @NonNull
  public final LinearLayoutCompat walletContainer;

  /**
   * Assigns the references unchanged; the parameter order must line up with bind's constructor
   * call.
   */
  private ActivityBankInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertBanner alertBanner, @NonNull LinearLayoutCompat bankContainer,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull BrirotecDropdown dropdownPayment, @NonNull CustomEditText edtBankNumber,
      @NonNull CustomEditText edtBankOwner, @NonNull CustomEditText edtWalletNumber,
      @NonNull BrirotecFile fileTabungan, @NonNull BrirotecRadioButton rbPaymentMethod,
      @NonNull LinearLayoutCompat walletContainer) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.bankContainer = bankContainer;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.dropdownPayment = dropdownPayment;
    this.edtBankNumber = edtBankNumber;
    this.edtBankOwner = edtBankOwner;
    this.edtWalletNumber = edtWalletNumber;
    this.fileTabungan = fileTabungan;
    this.rbPaymentMethod = rbPaymentMethod;
    this.walletContainer = walletContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching, if
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInfoEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    // On each break, id still holds the ID of the lookup that just failed, because it is set
    // immediately before that lookup.
    missingId: {
      id = R.id.alertBanner;
      AlertBanner alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.bankContainer;
      LinearLayoutCompat bankContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankContainer == null) {
        break missingId;
      }

      // The layout ID base_toolbar uses underscores, unlike the baseToolbar field.
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Binding the included layout checks its own children, so a fault inside the toolbar layout
      // surfaces here with that layout's missing ID.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.dropdownPayment;
      BrirotecDropdown dropdownPayment = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPayment == null) {
        break missingId;
      }

      id = R.id.edtBankNumber;
      CustomEditText edtBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBankNumber == null) {
        break missingId;
      }

      id = R.id.edtBankOwner;
      CustomEditText edtBankOwner = ViewBindings.findChildViewById(rootView, id);
      if (edtBankOwner == null) {
        break missingId;
      }

      id = R.id.edtWalletNumber;
      CustomEditText edtWalletNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtWalletNumber == null) {
        break missingId;
      }

      id = R.id.fileTabungan;
      BrirotecFile fileTabungan = ViewBindings.findChildViewById(rootView, id);
      if (fileTabungan == null) {
        break missingId;
      }

      id = R.id.rbPaymentMethod;
      BrirotecRadioButton rbPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbPaymentMethod == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      LinearLayoutCompat walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ActivityBankInfoEditBinding((ConstraintLayout) rootView, alertBanner,
          bankContainer, binding_baseToolbar, buttonSubmit, dropdownPayment, edtBankNumber,
          edtBankOwner, edtWalletNumber, fileTabungan, rbPaymentMethod, walletContainer);
    }
    // Turns the numeric ID into its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
