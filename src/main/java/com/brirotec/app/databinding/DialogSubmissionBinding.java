/*
 * Binds the dialog_submission layout, the largest of these dialogs, with ten child views: a bare
 * view, an image, three texts, four buttons and a nested LinearLayout. inflate builds the tree and
 * gives its root to bind. bind looks up the ten children in field order and constructs the binding
 * only if all are present. Callers reach the layout root through getRoot and the children through
 * the public final fields.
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
 * Typed access to the views of the dialog_submission layout that the code reads.
 */
public final class DialogSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget with this id is accepted, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView tvLeaveAlertMessage;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnNo;

  /**
   * A LinearLayout inside the root, distinct from rootView; bind finds it with the same search
   * below the root as the other children.
   */
  @NonNull
  public final LinearLayout linearConfirmationButtonWrapper;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnCreate;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private DialogSubmissionBinding(@NonNull LinearLayout rootView, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textTitle, @NonNull TextView textDesc, @NonNull TextView tvLeaveAlertMessage, @NonNull Button btnYes, @NonNull Button btnNo, @NonNull LinearLayout linearConfirmationButtonWrapper, @NonNull Button btnEdit, @NonNull Button btnCreate) {
    this.rootView = rootView;
    this.view = view;
    this.imageView = imageView;
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.tvLeaveAlertMessage = tvLeaveAlertMessage;
    this.btnYes = btnYes;
    this.btnNo = btnNo;
    this.linearConfirmationButtonWrapper = linearConfirmationButtonWrapper;
    this.btnEdit = btnEdit;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false returns the dialog's root instead of
    // the parent. The explicit addView below attaches it when asked, and it needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.dialog_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmissionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Ten lookups, each able to break out; with btnYes and btnCreate both absent, the error names
    // btnYes because it comes first.
    missingId: {
      id = R.id.view;
      // A View assignment needs no narrowing cast, so this lookup fails only when the id is
      // absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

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

      id = R.id.tvLeaveAlertMessage;
      TextView tvLeaveAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAlertMessage == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.linearConfirmationButtonWrapper;
      LinearLayout linearConfirmationButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearConfirmationButtonWrapper == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's own type.
      return new DialogSubmissionBinding((LinearLayout) rootView, view, imageView, textTitle, textDesc, tvLeaveAlertMessage, btnYes, btnNo, linearConfirmationButtonWrapper, btnEdit, btnCreate);
    }
    // The labelled break leaves id on the failing lookup, whose resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
