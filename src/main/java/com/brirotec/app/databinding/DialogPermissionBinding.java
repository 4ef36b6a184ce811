/*
 * Wraps an inflated dialog_permission view tree and keeps its image, two texts and two buttons in
 * final fields. A caller either calls inflate, which builds the tree and hands the root to bind,
 * or calls bind on a root inflated elsewhere. bind resolves every child once, so later code reads
 * the fields instead of searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the image, texts and buttons of the dialog_permission layout.
 */
public final class DialogPermissionBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so a layout whose root is another widget fails
   * with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final Button buttonToSetting;

  @NonNull
  public final Button buttonCancel;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textTitle, @NonNull TextView textDesc, @NonNull Button buttonToSetting,
      @NonNull Button buttonCancel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.buttonToSetting = buttonToSetting;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached and gives it no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out, so only one missing view is reported: with
    // textTitle and buttonCancel both absent, the message names textTitle.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.buttonToSetting;
      Button buttonToSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonToSetting == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, imageView, textTitle, textDesc,
          buttonToSetting, buttonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
