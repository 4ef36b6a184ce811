/*
 * Binds the molecule_form_drop_down_v2 layout to eight public final fields under a private
 * LinearLayout root: an ImageButton, a LinearLayout, an ImageView, four TextViews and a plain
 * View. inflate builds the tree and delegates to bind, and bind alone serves a tree that already
 * exists. bind resolves the ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. When bind returns, every field holds a view and
 * none is reassigned afterwards.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

public final class MoleculeFormDropDownV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonHelp;

  @NonNull
  public final LinearLayout frameValue;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final View viewLine;

  /**
   * Instances can only come from bind because the constructor is private. Four of these parameters
   * are TextViews matched by position, so the argument order in bind must follow this list; a swap
   * still compiles but binds the wrong views.
   */
  private MoleculeFormDropDownV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonHelp, @NonNull LinearLayout frameValue,
      @NonNull ImageView imageView6, @NonNull TextView textCaption, @NonNull TextView textError,
      @NonNull TextView textTitle, @NonNull TextView textValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.frameValue = frameValue;
    this.imageView6 = imageView6;
    this.textCaption = textCaption;
    this.textError = textError;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormDropDownV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDropDownV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, while the parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.molecule_form_drop_down_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDropDownV2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The lookups run in field order, and only the first missing view is reported. For example, if
    // both textCaption and viewLine are absent, bind stops at textCaption and never looks up the
    // ids after it.
    missingId: {
      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.frameValue;
      LinearLayout frameValue = ViewBindings.findChildViewById(rootView, id);
      if (frameValue == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MoleculeFormDropDownV2Binding((LinearLayout) rootView, buttonHelp, frameValue,
          imageView6, textCaption, textError, textTitle, textValue, viewLine);
    }
    // getResourceName turns the int id into a name of the form package:id/textCaption, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
