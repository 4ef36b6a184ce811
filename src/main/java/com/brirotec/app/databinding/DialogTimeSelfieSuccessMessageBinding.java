/*
 * Wraps the dialog_time_selfie_success_message layout, rooted in a FrameLayout, in an object whose
 * final fields give typed access to its button, card, two images and nine text views. Instances
 * come only from bind, called directly or through inflate. bind resolves all thirteen ids in order
 * and throws a NullPointerException naming the first one it cannot find. Location, project and
 * time each come as a separate title TextView and value TextView, which callers fill
 * independently.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class DialogTimeSelfieSuccessMessageBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, since bind casts the view it receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAction;

  /**
   * Typed as CardView, so callers can use its card-specific setters without casting.
   */
  @NonNull
  public final CardView cardVerificationStatus;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final TextView textInfoDesc;

  @NonNull
  public final TextView textInfoTitle;

  @NonNull
  public final TextView textLocationTitle;

  @NonNull
  public final TextView textLocationValue;

  @NonNull
  public final TextView textProjectTitle;

  @NonNull
  public final TextView textProjectValue;

  @NonNull
  public final TextView textTimeTitle;

  @NonNull
  public final TextView textTimeValue;

  @NonNull
  public final TextView textTitle;

  private DialogTimeSelfieSuccessMessageBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAction, @NonNull CardView cardVerificationStatus,
      @NonNull ImageView imageDialog, @NonNull ImageView ivAlertIcon,
      @NonNull TextView textInfoDesc, @NonNull TextView textInfoTitle,
      @NonNull TextView textLocationTitle, @NonNull TextView textLocationValue,
      @NonNull TextView textProjectTitle, @NonNull TextView textProjectValue,
      @NonNull TextView textTimeTitle, @NonNull TextView textTimeValue,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardVerificationStatus = cardVerificationStatus;
    this.imageDialog = imageDialog;
    this.ivAlertIcon = ivAlertIcon;
    this.textInfoDesc = textInfoDesc;
    this.textInfoTitle = textInfoTitle;
    this.textLocationTitle = textLocationTitle;
    this.textLocationValue = textLocationValue;
    this.textProjectTitle = textProjectTitle;
    this.textProjectValue = textProjectValue;
    this.textTimeTitle = textTimeTitle;
    this.textTimeValue = textTimeValue;
    this.textTitle = textTitle;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static DialogTimeSelfieSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelfieSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout's root. The parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_time_selfie_success_message, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths produce the same checked
    // object.
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelfieSuccessMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failed id for the error path. buttonAction
    // is checked first and textTitle last, so with both missing the message names buttonAction.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cardVerificationStatus;
      // findChildViewById's result is cast to the declared type. A view of another class under
      // this id raises a ClassCastException rather than the missing-view error.
      CardView cardVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationStatus == null) {
        break missingId;
      }

      id = R.id.imageDialog;
      ImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.ivAlertIcon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.textInfoDesc;
      TextView textInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDesc == null) {
        break missingId;
      }

      id = R.id.textInfoTitle;
      TextView textInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTitle == null) {
        break missingId;
      }

      id = R.id.textLocationTitle;
      TextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      id = R.id.textLocationValue;
      TextView textLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (textLocationValue == null) {
        break missingId;
      }

      id = R.id.textProjectTitle;
      TextView textProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProjectTitle == null) {
        break missingId;
      }

      id = R.id.textProjectValue;
      TextView textProjectValue = ViewBindings.findChildViewById(rootView, id);
      if (textProjectValue == null) {
        break missingId;
      }

      id = R.id.textTimeTitle;
      TextView textTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTitle == null) {
        break missingId;
      }

      id = R.id.textTimeValue;
      TextView textTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textTimeValue == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups returned views; the root cast is the single check on
      // the root's class.
      return new DialogTimeSelfieSuccessMessageBinding((FrameLayout) rootView, buttonAction,
          cardVerificationStatus, imageDialog, ivAlertIcon, textInfoDesc, textInfoTitle,
          textLocationTitle, textLocationValue, textProjectTitle, textProjectValue, textTimeTitle,
          textTimeValue, textTitle);
    }
    // Converts the numeric id into a name such as "com.brirotec.app:id/textTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails during binding, so no caller ever holds an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
