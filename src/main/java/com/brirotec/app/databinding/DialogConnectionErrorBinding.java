/*
 * Binds dialog_connection_error, whose LinearLayout root must hold three MaterialButtons, an
 * ImageView, three TextViews and view11. Both inflate overloads pass the built root to bind, which
 * finds the eight views by id in field order. The first missing one ends bind with a
 * NullPointerException naming its id, so every binding holds non-null fields.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

public final class DialogConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonAction, buttonAction2 and buttonActionClose share the MaterialButton type. Swapping two
   * of them in the constructor or its call still compiles, yet binds the wrong buttons.
   */
  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonAction2;

  @NonNull
  public final MaterialButton buttonActionClose;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final TextView textDialogDesc;

  @NonNull
  public final TextView textDialogTitle;

  @NonNull
  public final TextView textErrorStatus;

  /**
   * Held as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View view11;

  /**
   * Private and reached only from bind, after each of the eight lookups has passed its null check.
   */
  private DialogConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull MaterialButton buttonAction2,
      @NonNull MaterialButton buttonActionClose, @NonNull ImageView imageDialog,
      @NonNull TextView textDialogDesc, @NonNull TextView textDialogTitle,
      @NonNull TextView textErrorStatus, @NonNull View view11) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonAction2 = buttonAction2;
    this.buttonActionClose = buttonActionClose;
    this.imageDialog = imageDialog;
    this.textDialogDesc = textDialogDesc;
    this.textDialogTitle = textDialogTitle;
    this.textErrorStatus = textErrorStatus;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below. A true attachToParent
    // with a null parent therefore throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view leaves the root in parent when the exception
    // is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonAction2;
      MaterialButton buttonAction2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction2 == null) {
        break missingId;
      }

      id = R.id.buttonActionClose;
      MaterialButton buttonActionClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionClose == null) {
        break missingId;
      }

      id = R.id.imageDialog;
      ImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.textDialogDesc;
      TextView textDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDialogDesc == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textErrorStatus;
      TextView textErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (textErrorStatus == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      return new DialogConnectionErrorBinding((LinearLayout) rootView, buttonAction, buttonAction2,
          buttonActionClose, imageDialog, textDialogDesc, textDialogTitle, textErrorStatus, view11);
    }
    // Example: with buttonAction present but buttonAction2 absent, the block is left while id
    // holds R.id.buttonAction2. The message then names buttonAction2 even if textErrorStatus is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
