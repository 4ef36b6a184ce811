/*
 * Binds the molecule_form_file_photo_v2 layout to 23 public final views under a private
 * LinearLayout root, so callers can reach each by field instead of by id. inflate loads the layout
 * and calls bind; bind serves trees built elsewhere. bind resolves the 23 ids one by one in field
 * order, and each id is searched again every time bind runs. The first id that yields null stops
 * the process with a NullPointerException naming it. When bind succeeds, every field holds a view
 * of the declared class.
 */
package com.brirotec.dynamicforms.databinding;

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

import com.brirotec.dynamicforms.R;

public final class MoleculeFormFilePhotoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three Button fields come first; the layout's elements for these ids must be Button or a
   * subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonCancelFile;

  @NonNull
  public final Button buttonCancelImage;

  @NonNull
  public final ImageButton buttonHelp;

  /**
   * These two are typed ImageView, not Button, so calls that only Button offers are not available
   * on them without changing their type here, in the constructor and in bind.
   */
  @NonNull
  public final ImageView buttonReUploadFile;

  @NonNull
  public final ImageView buttonReUploadImage;

  /**
   * CardView comes from the androidx cardview library, so the layout must use that class, or a
   * subclass of it, for both card ids.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardProgressBar;

  /**
   * imagePreview is the third ImageView field; together with the two above it means an ImageView
   * type alone does not tell these three apart.
   */
  @NonNull
  public final ImageView imagePreview;

  /**
   * Three LinearLayout fields exist in all, these two and viewProgressFile, plus the root, which
   * is also a LinearLayout but private and reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout linearFileType;

  @NonNull
  public final LinearLayout linearImageType;

  /**
   * Two ProgressBar fields; their order in the constructor and in bind must stay the same, as they
   * share a type.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarFile;

  /**
   * Eight TextView fields follow, the largest group of one type, so a mix-up between them compiles
   * silently.
   */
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

  /**
   * viewLine is typed as plain View, so any view class in the layout satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Typed LinearLayout, so the layout's element with this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout viewProgressFile;

  /**
   * The constructor takes 24 arguments by position, and many share a type: eight TextViews, three
   * Buttons, three ImageViews and three LinearLayouts besides the root. The order in bind's call
   * must match this list exactly, because a swap between same-typed views compiles but binds the
   * wrong view.
   */
  private MoleculeFormFilePhotoV2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormFilePhotoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormFilePhotoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout's own root, while the parent, if given, still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.molecule_form_file_photo_v2, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormFilePhotoV2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The 23 lookups run in field order, so only the first absent view is reported. For example,
    // if progressBarFile and textView3 are both missing, the error names progressBarFile and
    // textView3 is never searched for. Fixing one missing id may then reveal the next on the
    // following run.
    missingId: {
      id = R.id.buttonAction;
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
      LinearLayout viewProgressFile = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFile == null) {
        break missingId;
      }

      // This call is reached only after all 23 lookups have returned non-null. Its argument list
      // mirrors the constructor's parameter order one to one.
      return new MoleculeFormFilePhotoV2Binding((LinearLayout) rootView, buttonAction,
          buttonCancelFile, buttonCancelImage, buttonHelp, buttonReUploadFile, buttonReUploadImage,
          cardImage, cardProgressBar, imagePreview, linearFileType, linearImageType, progressBar,
          progressBarFile, textCaption, textError, textFileName, textImageName,
          textProgressPercentage, textTitle, textUploadFailed, textView3, viewLine,
          viewProgressFile);
    }
    // getResourceName yields a name of the form package:id/progressBarFile, which goes into the
    // exception message in place of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
