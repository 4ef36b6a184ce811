/*
 * Binds the dialog_split_general layout, which holds an image, a title, a description and three
 * Material buttons. inflate builds the view tree and passes its root to bind, which resolves all
 * six children before constructing the object. When one is absent, bind throws instead and names
 * that view. The fields are final and set only in the private constructor, so a binding keeps the
 * same views for its lifetime.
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

/**
 * Typed access to the views of the dialog_split_general layout that the code reads.
 */
public final class DialogSplitGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  /**
   * The three buttons are MaterialButton rather than Button, so Material-specific methods are
   * available on them without a cast.
   */
  @NonNull
  public final MaterialButton buttonTop;

  @NonNull
  public final MaterialButton buttonLeftBottom;

  @NonNull
  public final MaterialButton buttonRightBottom;

  private DialogSplitGeneralBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textTitle, @NonNull TextView textDesc, @NonNull MaterialButton buttonTop, @NonNull MaterialButton buttonLeftBottom, @NonNull MaterialButton buttonRightBottom) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.buttonTop = buttonTop;
    this.buttonLeftBottom = buttonLeftBottom;
    this.buttonRightBottom = buttonRightBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplitGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplitGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters come from it, while attachToRoot false
    // makes inflate return the root that bind needs.
    View root = inflater.inflate(R.layout.dialog_split_general, parent, false);
    // Attaching requires a parent; the one-argument inflate passes none and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplitGeneralBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // There are six lookups in field order; the first one that returns null jumps past the return
    // to the throw.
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

      id = R.id.buttonTop;
      // Assigning to MaterialButton casts the found view, so a view with this id that is not a
      // MaterialButton throws ClassCastException here.
      MaterialButton buttonTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      id = R.id.buttonLeftBottom;
      MaterialButton buttonLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftBottom == null) {
        break missingId;
      }

      id = R.id.buttonRightBottom;
      MaterialButton buttonRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonRightBottom == null) {
        break missingId;
      }

      return new DialogSplitGeneralBinding((LinearLayout) rootView, imageView, textTitle, textDesc, buttonTop, buttonLeftBottom, buttonRightBottom);
    }
    // id holds the identifier of the failed lookup, for example buttonLeftBottom when that is the
    // first one absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
