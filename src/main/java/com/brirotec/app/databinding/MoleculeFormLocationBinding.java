/*
 * bind walks the seven child ids of molecule_form_location in a fixed order, title first and error
 * last. It returns a binding only when every one is found, and the first absent id ends the walk
 * with an exception naming it. inflate builds the tree and then calls the same bind, so both
 * routes check the layout the same way. The fields are final and public, so callers can read and
 * style the views directly but cannot repoint them.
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

import com.brirotec.app.R;

/**
 * Holds the views of molecule_form_location: the question title, a tappable location frame with its value and pin, the underline, the caption and the error.
 */
public final class MoleculeFormLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  /**
   * Declared as LinearLayout, so the view under frameLocation must be one. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout frameLocation;

  @NonNull
  public final TextView textValue;

  /**
   * This is an ImageView despite its name, and bind requires that type.
   */
  @NonNull
  public final ImageView buttonArrow;

  /**
   * Held as a plain View, so any view type is accepted under viewLine.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textError;

  private MoleculeFormLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle,
      @NonNull LinearLayout frameLocation,
      @NonNull TextView textValue,
      @NonNull ImageView buttonArrow,
      @NonNull View viewLine,
      @NonNull TextView textCaption,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.frameLocation = frameLocation;
    this.textValue = textValue;
    this.buttonArrow = buttonArrow;
    this.viewLine = viewLine;
    this.textCaption = textCaption;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and the root is attached below when requested.
    View root = inflater.inflate(R.layout.molecule_form_location, parent, false);
    // parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the view that was missing.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.frameLocation;
      LinearLayout frameLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameLocation == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.buttonArrow;
      ImageView buttonArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrow == null) {
        break missingId;
      }

      // The title, frame, value and arrow have already been found by this point. A missing
      // underline is reported even if the caption and error are missing too.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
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

      // This line is reached only after all seven lookups succeed, and the root must be a
      // LinearLayout.
      return new MoleculeFormLocationBinding((LinearLayout) rootView, textTitle, frameLocation, textValue, buttonArrow, viewLine, textCaption, textError);
    }
    // Maps the failing id to its resource name, for example one ending in id/textCaption when only
    // the caption is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
