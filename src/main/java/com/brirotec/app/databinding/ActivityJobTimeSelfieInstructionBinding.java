/*
 * Wraps the activity_job_time_selfie_instruction layout so callers reach its twelve named views
 * through final fields rather than separate findViewById calls. inflate builds the view tree from
 * the layout resource and passes it to bind. bind looks up every required id under the root, stops
 * at the first one that is absent, and calls the private constructor only when all of them are
 * found. A finished binding therefore never holds a null view, and the root must be a LinearLayout
 * because bind casts it.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityJobTimeSelfieInstructionBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the ViewBinding method that returns the top of
   * the inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final Button buttonCapture;

  @NonNull
  public final CardView cardViewInfo;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textChangeLocation;

  @NonNull
  public final TextView textInfoDesc;

  @NonNull
  public final TextView textInfoTitle;

  @NonNull
  public final TextView textInstruction;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself stores references and checks nothing.
   */
  private ActivityJobTimeSelfieInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Button buttonCapture,
      @NonNull CardView cardViewInfo, @NonNull ImageView imageInfo,
      @NonNull ProgressBar progressBar, @NonNull TextView textChangeLocation,
      @NonNull TextView textInfoDesc, @NonNull TextView textInfoTitle,
      @NonNull TextView textInstruction, @NonNull TextView textView3, @NonNull Toolbar toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.buttonCapture = buttonCapture;
    this.cardViewInfo = cardViewInfo;
    this.imageInfo = imageInfo;
    this.progressBar = progressBar;
    this.textChangeLocation = textChangeLocation;
    this.textInfoDesc = textInfoDesc;
    this.textInfoTitle = textInfoTitle;
    this.textInstruction = textInstruction;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTimeSelfieInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobTimeSelfieInstructionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from the parent
    // without attaching it; attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_job_time_selfie_instruction, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTimeSelfieInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Labeled block: a failed lookup breaks to the code after it with id still set to the view not
    // found, while success returns from inside. Lookups run in field order, so with both
    // textInstruction and toolbar absent the message names textInstruction.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.buttonCapture;
      Button buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.cardViewInfo;
      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textChangeLocation;
      TextView textChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (textChangeLocation == null) {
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

      id = R.id.textInstruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child id was found.
      return new ActivityJobTimeSelfieInstructionBinding((LinearLayout) rootView, appCompatImageView,
          buttonCapture, cardViewInfo, imageInfo, progressBar, textChangeLocation, textInfoDesc,
          textInfoTitle, textInstruction, textView3, toolbar, viewLine);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views after it are never checked, so fixing one can
    // expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
