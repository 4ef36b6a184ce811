/*
 * Gives typed, non-null access to the 23 required children of the molecule_form_file_photo layout
 * under its LinearLayout root: buttons, image views, cards, progress bars, nested layouts and text
 * views. Both inflate overloads build the tree and pass it to bind, which looks the children up
 * one by one in the same order as the fields and stops at the first gap; only when all are found
 * does it call the private constructor. Fields are final and set once, so a binding reflects one
 * view tree for its whole life, and no state is shared between instances.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class MoleculeFormFilePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonCancelFile;

  @NonNull
  public final Button buttonCancelImage;

  @NonNull
  public final ImageButton buttonHelp;

  /**
   * Held as an ImageView, and bind looks it up with that type, so the layout element under this ID
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView buttonReUploadFile;

  @NonNull
  public final ImageView buttonReUploadImage;

  /**
   * Both CardView fields come from the androidx cardview library, so this binding needs that
   * dependency to compile.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout linearFileType;

  @NonNull
  public final LinearLayout linearImageType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarFile;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView textImageName;

  @NonNull
  public final TextView textProgressPercentage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUploadFailed;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewProgressFile;

  /**
   * Takes the root plus all 23 children in the same order bind looks them up; several parameters
   * share a type (eight TextViews, three Buttons, three ImageViews, three LinearLayouts, two
   * CardViews, two ProgressBars), so swapping two arguments would still compile but bind the wrong
   * views.
   */
  private MoleculeFormFilePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAction, @NonNull Button buttonCancelFile,
      @NonNull Button buttonCancelImage, @NonNull ImageButton buttonHelp,
      @NonNull ImageView buttonReUploadFile, @NonNull ImageView buttonReUploadImage,
      @NonNull CardView cardImage, @NonNull CardView cardProgressBar,
      @NonNull ImageView imagePreview, @NonNull LinearLayout linearFileType,
      @NonNull LinearLayout linearImageType, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarFile, @NonNull TextView textCaption,
      @NonNull TextView textError, @NonNull TextView textFileName, @NonNull TextView textImageName,
      @NonNull TextView textProgressPercentage, @NonNull TextView textTitle,
      @NonNull TextView textUploadFailed, @NonNull TextView textView3, @NonNull View viewLine,
      @NonNull LinearLayout viewProgressFile) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonCancelFile = buttonCancelFile;
    this.buttonCancelImage = buttonCancelImage;
    this.buttonHelp = buttonHelp;
    this.buttonReUploadFile = buttonReUploadFile;
    this.buttonReUploadImage = buttonReUploadImage;
    this.cardImage = cardImage;
    this.cardProgressBar = cardProgressBar;
    this.imagePreview = imagePreview;
    this.linearFileType = linearFileType;
    this.linearImageType = linearImageType;
    this.progressBar = progressBar;
    this.progressBarFile = progressBarFile;
    this.textCaption = textCaption;
    this.textError = textError;
    this.textFileName = textFileName;
    this.textImageName = textImageName;
    this.textProgressPercentage = textProgressPercentage;
    this.textTitle = textTitle;
    this.textUploadFailed = textUploadFailed;
    this.textView3 = textView3;
    this.viewLine = viewLine;
    this.viewProgressFile = viewProgressFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormFilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormFilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; passing
    // parent still lets it produce fitting layout parameters.
    View root = inflater.inflate(R.layout.molecule_form_file_photo, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormFilePhotoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonAction;
      // findChildViewById is generic, so each assignment casts to its declared type; a view of the
      // wrong type under an ID throws a ClassCastException instead of taking the missing-view
      // path.
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonCancelFile;
      Button buttonCancelFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelFile == null) {
        break missingId;
      }

      id = R.id.buttonCancelImage;
      Button buttonCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelImage == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonReUploadFile;
      ImageView buttonReUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonReUploadFile == null) {
        break missingId;
      }

      id = R.id.buttonReUploadImage;
      ImageView buttonReUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonReUploadImage == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.linearFileType;
      LinearLayout linearFileType = ViewBindings.findChildViewById(rootView, id);
      if (linearFileType == null) {
        break missingId;
      }

      id = R.id.linearImageType;
      LinearLayout linearImageType = ViewBindings.findChildViewById(rootView, id);
      if (linearImageType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // progressBar and progressBarFile share a type and differ only in ID, so IDs swapped in the
      // layout would bind each to the other's field without any error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarFile;
      ProgressBar progressBarFile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFile == null) {
        break missingId;
      }

      id = R.id.textCaption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textFileName;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.textImageName;
      TextView textImageName = ViewBindings.findChildViewById(rootView, id);
      if (textImageName == null) {
        break missingId;
      }

      id = R.id.textProgressPercentage;
      TextView textProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textProgressPercentage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUploadFailed;
      TextView textUploadFailed = ViewBindings.findChildViewById(rootView, id);
      if (textUploadFailed == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewProgressFile;
      // Last lookup; reaching the return below means every one of the 23 children was found.
      LinearLayout viewProgressFile = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFile == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, and the root cast to
      // LinearLayout runs only after all 23 lookups succeed.
      return new MoleculeFormFilePhotoBinding((LinearLayout) rootView, buttonAction, buttonCancelFile,
          buttonCancelImage, buttonHelp, buttonReUploadFile, buttonReUploadImage, cardImage,
          cardProgressBar, imagePreview, linearFileType, linearImageType, progressBar,
          progressBarFile, textCaption, textError, textFileName, textImageName,
          textProgressPercentage, textTitle, textUploadFailed, textView3, viewLine,
          viewProgressFile);
    }
    // If textUploadFailed and viewLine are both missing, the first 19 lookups pass, id is
    // R.id.textUploadFailed, and viewLine is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
