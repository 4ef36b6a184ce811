/*
 * Binds the dialog_version_update layout to its description text and two buttons. inflate produces
 * the view tree and passes the root to bind. bind resolves the three children and returns the
 * binding, or throws and names the first one absent.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the dialog_version_update layout: the update notes, the Play Store button and the
 * cancel button of the splash's update sheet.
 */
public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final Button buttonToGooglePlay;

  @NonNull
  public final Button buttonCancel;

  private DialogVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView textDesc,
      @NonNull Button buttonToGooglePlay, @NonNull Button buttonCancel) {
    this.rootView = rootView;
    this.textDesc = textDesc;
    this.buttonToGooglePlay = buttonToGooglePlay;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent; the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still identifies the view that was
    // not found.
    int id;
    // The order is textDesc, buttonToGooglePlay, buttonCancel; if the last two were both missing,
    // the message would name buttonToGooglePlay.
    missingId: {
      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.buttonToGooglePlay;
      Button buttonToGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonToGooglePlay == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here rather
      // than the missing-view exception.
      return new DialogVersionUpdateBinding((LinearLayout) rootView, textDesc, buttonToGooglePlay,
          buttonCancel);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
