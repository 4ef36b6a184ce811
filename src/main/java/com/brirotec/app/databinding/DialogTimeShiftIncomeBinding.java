/*
 * Binds the dialog_time_shift_income layout to fields for its amount, frequency, payment and
 * additional-information texts, plus a FrameLayout. inflate creates the tree, and bind fetches the
 * five children from it. bind returns a binding only when none is missing; otherwise it throws
 * with the missing view's resource name.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the views of the dialog_time_shift_income layout that the code reads.
 */
public final class DialogTimeShiftIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textFrequency;

  /**
   * The only container among the fields; it is held as FrameLayout, so a different widget type
   * under this id fails the cast in bind.
   */
  @NonNull
  public final FrameLayout frameProRateInformation;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textAdditionalInformation;

  /**
   * Stores the views exactly as bind found them; no field is ever reassigned.
   */
  private DialogTimeShiftIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView textAmount, @NonNull TextView textFrequency, @NonNull FrameLayout frameProRateInformation, @NonNull TextView textPaymentInfo, @NonNull TextView textAdditionalInformation) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textFrequency = textFrequency;
    this.frameProRateInformation = frameProRateInformation;
    this.textPaymentInfo = textPaymentInfo;
    this.textAdditionalInformation = textAdditionalInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeShiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeShiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, but inflate does not attach the root, so it
    // returns the root directly for bind.
    View root = inflater.inflate(R.layout.dialog_time_shift_income, parent, false);
    // Needs a non-null parent when true; the single-argument inflate passes false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeShiftIncomeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run amount, frequency, frame, payment info, then additional information. The first
    // absent one, say frameProRateInformation, ends the block and is named in the exception.
    missingId: {
      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textFrequency;
      TextView textFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textFrequency == null) {
        break missingId;
      }

      id = R.id.frameProRateInformation;
      FrameLayout frameProRateInformation = ViewBindings.findChildViewById(rootView, id);
      if (frameProRateInformation == null) {
        break missingId;
      }

      id = R.id.textPaymentInfo;
      TextView textPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfo == null) {
        break missingId;
      }

      id = R.id.textAdditionalInformation;
      TextView textAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalInformation == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned views; the root must be a LinearLayout
      // for the cast to succeed.
      return new DialogTimeShiftIncomeBinding((LinearLayout) rootView, textAmount, textFrequency, frameProRateInformation, textPaymentInfo, textAdditionalInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
