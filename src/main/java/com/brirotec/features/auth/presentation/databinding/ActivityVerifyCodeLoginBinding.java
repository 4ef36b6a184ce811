/*
 * Binds the activity_verify_code_login layout, which has four separate code input boxes plus
 * buttons, banner and text views. The inflate overloads create the tree and delegate to bind. bind
 * resolves every required child by id in a fixed order and builds the binding only when all are
 * present. If any is absent, bind throws a NullPointerException that names the first missing id.
 * Unlike the login binding, there is no container field, and the ScrollView root is reachable only
 * through getRoot.
 */
package com.brirotec.features.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brirotec.features.auth.presentation.R;

public final class ActivityVerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonBannerAction;

  @NonNull
  public final TextView buttonHelp;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final MaterialButton buttonResendCodeBySms;

  /**
   * All four code inputs share the EditText type, and they are declared in alphabetical name order
   * (first, fourth, second, third), not in on-screen digit order.
   */
  @NonNull
  public final EditText firstCodeInput;

  @NonNull
  public final EditText fourthCodeInput;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ShapeableImageView imageView8;

  @NonNull
  public final EditText secondCodeInput;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final EditText thirdCodeInput;

  /**
   * Parameters follow the alphabetical field order, so fourthCodeInput comes before
   * secondCodeInput; because all four inputs are EditText, swapping two arguments still compiles
   * and would silently bind the wrong box.
   */
  private ActivityVerifyCodeLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonBannerAction, @NonNull TextView buttonHelp,
      @NonNull MaterialButton buttonNext, @NonNull MaterialButton buttonResendCodeBySms,
      @NonNull EditText firstCodeInput, @NonNull EditText fourthCodeInput,
      @NonNull FrameLayout frameBanner, @NonNull ShapeableImageView imageView8,
      @NonNull EditText secondCodeInput, @NonNull TextView textBanner, @NonNull TextView textDesc,
      @NonNull TextView textError, @NonNull TextView textTitle, @NonNull EditText thirdCodeInput) {
    this.rootView = rootView;
    this.buttonBannerAction = buttonBannerAction;
    this.buttonHelp = buttonHelp;
    this.buttonNext = buttonNext;
    this.buttonResendCodeBySms = buttonResendCodeBySms;
    this.firstCodeInput = firstCodeInput;
    this.fourthCodeInput = fourthCodeInput;
    this.frameBanner = frameBanner;
    this.imageView8 = imageView8;
    this.secondCodeInput = secondCodeInput;
    this.textBanner = textBanner;
    this.textDesc = textDesc;
    this.textError = textError;
    this.textTitle = textTitle;
    this.thirdCodeInput = thirdCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for inflating without a container; the result is detached and carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create fitting layout params; false stops the
    // inflater from attaching, so the attach step below controls that alone.
    View root = inflater.inflate(R.layout.activity_verify_code_login, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookup order decides the error text: the first id in this sequence that is absent is the
      // one reported, even if later ids are missing too.
      id = R.id.buttonBannerAction;
      TextView buttonBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerAction == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonResendCodeBySms;
      MaterialButton buttonResendCodeBySms = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendCodeBySms == null) {
        break missingId;
      }

      // The code inputs are looked up in alphabetical order as well, so if firstCodeInput and
      // thirdCodeInput are both absent, the exception names firstCodeInput.
      id = R.id.firstCodeInput;
      EditText firstCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (firstCodeInput == null) {
        break missingId;
      }

      id = R.id.fourthCodeInput;
      EditText fourthCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthCodeInput == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ShapeableImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.secondCodeInput;
      EditText secondCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (secondCodeInput == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.thirdCodeInput;
      EditText thirdCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdCodeInput == null) {
        break missingId;
      }

      // The root is cast only here, once every child has been found, so a root that is not a
      // ScrollView raises ClassCastException rather than the missing-id exception.
      return new ActivityVerifyCodeLoginBinding((ScrollView) rootView, buttonBannerAction,
          buttonHelp, buttonNext, buttonResendCodeBySms, firstCodeInput, fourthCodeInput,
          frameBanner, imageView8, secondCodeInput, textBanner, textDesc, textError, textTitle,
          thirdCodeInput);
    }
    // Converts the integer id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
