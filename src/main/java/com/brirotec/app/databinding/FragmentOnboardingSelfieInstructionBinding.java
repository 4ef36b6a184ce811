/*
 * Binds the selfie instruction layout. inflate builds
 * R.layout.fragment_onboarding_selfie_instruction and passes the root to bind. bind resolves nine
 * required children by id: three buttons, two images, two texts and the LinearLayout containers
 * viewInstuction and viewResult. It then casts the root to ConstraintLayout and hands everything
 * to the private constructor. A missing id ends in NullPointerException naming that id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class FragmentOnboardingSelfieInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetake;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonTakePhoto;

  @NonNull
  public final ImageView imageResult;

  @NonNull
  public final ImageView ivSelfieExample2;

  @NonNull
  public final TextView textSelfieDesc;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final LinearLayout viewInstuction;

  @NonNull
  public final LinearLayout viewResult;

  /**
   * The constructor is private, so instances exist only after bind has found every view passed in
   * here.
   */
  private FragmentOnboardingSelfieInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetake, @NonNull Button buttonSubmit, @NonNull Button buttonTakePhoto,
      @NonNull ImageView imageResult, @NonNull ImageView ivSelfieExample2,
      @NonNull TextView textSelfieDesc, @NonNull TextView textView10,
      @NonNull LinearLayout viewInstuction, @NonNull LinearLayout viewResult) {
    this.rootView = rootView;
    this.buttonRetake = buttonRetake;
    this.buttonSubmit = buttonSubmit;
    this.buttonTakePhoto = buttonTakePhoto;
    this.imageResult = imageResult;
    this.ivSelfieExample2 = ivSelfieExample2;
    this.textSelfieDesc = textSelfieDesc;
    this.textView10 = textView10;
    this.viewInstuction = viewInstuction;
    this.viewResult = viewResult;
  }

  /**
   * Returns the same root bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied. The three-argument overload
   * avoids that when a container is available.
   */
  @NonNull
  public static FragmentOnboardingSelfieInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelfieInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. parent is still
    // supplied so matching LayoutParams are produced.
    View root = inflater.inflate(R.layout.fragment_onboarding_selfie_instruction, parent, false);
    // Attachment happens manually. A true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelfieInstructionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break skips the return and falls to the throw below. Because id is set before each
    // lookup, it names the first failure. If buttonRetake and buttonSubmit are found but
    // buttonTakePhoto is not, the message names buttonTakePhoto and the later ids are never
    // checked.
    missingId: {
      id = R.id.buttonRetake;
      Button buttonRetake = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetake == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonTakePhoto;
      Button buttonTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePhoto == null) {
        break missingId;
      }

      id = R.id.imageResult;
      ImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.ivSelfieExample2;
      ImageView ivSelfieExample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieExample2 == null) {
        break missingId;
      }

      id = R.id.textSelfieDesc;
      TextView textSelfieDesc = ViewBindings.findChildViewById(rootView, id);
      if (textSelfieDesc == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.viewInstuction;
      LinearLayout viewInstuction = ViewBindings.findChildViewById(rootView, id);
      if (viewInstuction == null) {
        break missingId;
      }

      id = R.id.viewResult;
      LinearLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once all nine views are present. Any other root
      // type throws ClassCastException here.
      return new FragmentOnboardingSelfieInstructionBinding((ConstraintLayout) rootView,
          buttonRetake, buttonSubmit, buttonTakePhoto, imageResult, ivSelfieExample2,
          textSelfieDesc, textView10, viewInstuction, viewResult);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
