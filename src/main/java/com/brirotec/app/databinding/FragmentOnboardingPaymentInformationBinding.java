/*
 * Binds the onboarding payment-information layout to typed fields. It covers twenty-one required
 * child views, including five CustomEditText inputs, four BrirotecRadioButton views, two
 * BrirotecFile views, an AlertBanner, a ScrollView and several LinearLayout containers. Unlike the
 * other onboarding bindings here it holds only buttonNext and no buttonPrevious. As in those, both
 * inflate methods feed bind. bind looks up every child in a fixed order and either builds the
 * binding or throws with the first missing id. Every public field is final and non-null once an
 * instance exists, so callers can toggle or read any of these views directly.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.AlertBanner;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecFile;
import com.brirotec.app.presentation.widget.BrirotecRadioButton;

public final class FragmentOnboardingPaymentInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CustomEditText editTextAccountName;

  @NonNull
  public final CustomEditText editTextBankNumber;

  @NonNull
  public final CustomEditText editTextBpjsKesNumber;

  @NonNull
  public final CustomEditText editTextBpjsTkNumber;

  @NonNull
  public final CustomEditText editTextMotherName;

  @NonNull
  public final BrirotecFile fileBpjsKes;

  @NonNull
  public final BrirotecFile fileBpjsTk;

  @NonNull
  public final LinearLayoutCompat llBank;

  @NonNull
  public final BrirotecRadioButton radioBpjsKes;

  @NonNull
  public final BrirotecRadioButton radioContBpjsTk;

  @NonNull
  public final BrirotecRadioButton radioHaveBpjsTk;

  @NonNull
  public final BrirotecRadioButton radioRegisterBpjsKes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBank;

  @NonNull
  public final TextView tvTitleBank;

  @NonNull
  public final AlertBanner viewAlertBanner;

  @NonNull
  public final LinearLayout viewBpjsKes;

  @NonNull
  public final LinearLayout viewDontHaveBpjsTk;

  @NonNull
  public final LinearLayout viewHaveBpjsTk;

  @NonNull
  public final LinearLayout viewPKWT;

  /**
   * Takes the root plus twenty-one children; only bind calls it, after each lookup has succeeded.
   */
  private FragmentOnboardingPaymentInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull CustomEditText editTextAccountName,
      @NonNull CustomEditText editTextBankNumber, @NonNull CustomEditText editTextBpjsKesNumber,
      @NonNull CustomEditText editTextBpjsTkNumber, @NonNull CustomEditText editTextMotherName,
      @NonNull BrirotecFile fileBpjsKes, @NonNull BrirotecFile fileBpjsTk,
      @NonNull LinearLayoutCompat llBank, @NonNull BrirotecRadioButton radioBpjsKes,
      @NonNull BrirotecRadioButton radioContBpjsTk, @NonNull BrirotecRadioButton radioHaveBpjsTk,
      @NonNull BrirotecRadioButton radioRegisterBpjsKes, @NonNull ScrollView scrollView,
      @NonNull TextView textBank, @NonNull TextView tvTitleBank,
      @NonNull AlertBanner viewAlertBanner, @NonNull LinearLayout viewBpjsKes,
      @NonNull LinearLayout viewDontHaveBpjsTk, @NonNull LinearLayout viewHaveBpjsTk,
      @NonNull LinearLayout viewPKWT) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.editTextAccountName = editTextAccountName;
    this.editTextBankNumber = editTextBankNumber;
    this.editTextBpjsKesNumber = editTextBpjsKesNumber;
    this.editTextBpjsTkNumber = editTextBpjsTkNumber;
    this.editTextMotherName = editTextMotherName;
    this.fileBpjsKes = fileBpjsKes;
    this.fileBpjsTk = fileBpjsTk;
    this.llBank = llBank;
    this.radioBpjsKes = radioBpjsKes;
    this.radioContBpjsTk = radioContBpjsTk;
    this.radioHaveBpjsTk = radioHaveBpjsTk;
    this.radioRegisterBpjsKes = radioRegisterBpjsKes;
    this.scrollView = scrollView;
    this.textBank = textBank;
    this.tvTitleBank = tvTitleBank;
    this.viewAlertBanner = viewAlertBanner;
    this.viewBpjsKes = viewBpjsKes;
    this.viewDontHaveBpjsTk = viewDontHaveBpjsTk;
    this.viewHaveBpjsTk = viewHaveBpjsTk;
    this.viewPKWT = viewPKWT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPaymentInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView on parent does
    // it, so parent must be non-null in that case. Passing parent here still gives the root
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_payment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPaymentInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-one lookups run in this order, each setting id before it searches. Suppose every view
    // through fileBpjsTk is present but llBank is missing. The ninth check then breaks with id
    // equal to R.id.llBank. The radio buttons and containers after it are never searched, and only
    // llBank is reported.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editTextAccountName;
      CustomEditText editTextAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountName == null) {
        break missingId;
      }

      id = R.id.editTextBankNumber;
      CustomEditText editTextBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBankNumber == null) {
        break missingId;
      }

      id = R.id.editTextBpjsKesNumber;
      CustomEditText editTextBpjsKesNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBpjsKesNumber == null) {
        break missingId;
      }

      id = R.id.editTextBpjsTkNumber;
      CustomEditText editTextBpjsTkNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBpjsTkNumber == null) {
        break missingId;
      }

      id = R.id.editTextMotherName;
      CustomEditText editTextMotherName = ViewBindings.findChildViewById(rootView, id);
      if (editTextMotherName == null) {
        break missingId;
      }

      id = R.id.fileBpjsKes;
      BrirotecFile fileBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (fileBpjsKes == null) {
        break missingId;
      }

      id = R.id.fileBpjsTk;
      BrirotecFile fileBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (fileBpjsTk == null) {
        break missingId;
      }

      id = R.id.llBank;
      LinearLayoutCompat llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.radioBpjsKes;
      BrirotecRadioButton radioBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (radioBpjsKes == null) {
        break missingId;
      }

      id = R.id.radioContBpjsTk;
      BrirotecRadioButton radioContBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (radioContBpjsTk == null) {
        break missingId;
      }

      id = R.id.radioHaveBpjsTk;
      BrirotecRadioButton radioHaveBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (radioHaveBpjsTk == null) {
        break missingId;
      }

      id = R.id.radioRegisterBpjsKes;
      BrirotecRadioButton radioRegisterBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (radioRegisterBpjsKes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textBank;
      TextView textBank = ViewBindings.findChildViewById(rootView, id);
      if (textBank == null) {
        break missingId;
      }

      id = R.id.tvTitleBank;
      TextView tvTitleBank = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBank == null) {
        break missingId;
      }

      // The resource id is written with underscores while the field is camel case, so renaming
      // either side means updating this lookup too.
      id = R.id.view_alert_banner;
      AlertBanner viewAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBanner == null) {
        break missingId;
      }

      id = R.id.viewBpjsKes;
      LinearLayout viewBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (viewBpjsKes == null) {
        break missingId;
      }

      id = R.id.viewDontHaveBpjsTk;
      LinearLayout viewDontHaveBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (viewDontHaveBpjsTk == null) {
        break missingId;
      }

      id = R.id.viewHaveBpjsTk;
      LinearLayout viewHaveBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (viewHaveBpjsTk == null) {
        break missingId;
      }

      id = R.id.viewPKWT;
      LinearLayout viewPKWT = ViewBindings.findChildViewById(rootView, id);
      if (viewPKWT == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many share a type, such as
      // five CustomEditText, four BrirotecRadioButton and four LinearLayout views, so a swap would
      // compile yet bind the wrong view. The cast also requires a ConstraintLayout root.
      return new FragmentOnboardingPaymentInformationBinding((ConstraintLayout) rootView, buttonNext,
          editTextAccountName, editTextBankNumber, editTextBpjsKesNumber, editTextBpjsTkNumber,
          editTextMotherName, fileBpjsKes, fileBpjsTk, llBank, radioBpjsKes, radioContBpjsTk,
          radioHaveBpjsTk, radioRegisterBpjsKes, scrollView, textBank, tvTitleBank, viewAlertBanner,
          viewBpjsKes, viewDontHaveBpjsTk, viewHaveBpjsTk, viewPKWT);
    }
    // id holds the last value stored before the break, which is the first view found missing;
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
