/*
 * Holds typed references to the eight child views of an inflated molecule_form_date_picker layout:
 * buttonArrow as an ImageView, a help ImageButton, a FrameLayout, four TextViews and a plain View.
 * Both inflate overloads reach bind, which resolves each id in field order and builds the binding
 * only when all eight exist. bind also takes a root inflated elsewhere. All fields are final, so a
 * binding is fixed once made.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class MoleculeFormDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView buttonArrow;

  @NonNull
  public final ImageButton buttonHelp;

  @NonNull
  public final FrameLayout frameAction;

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

  private MoleculeFormDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonArrow, @NonNull ImageButton buttonHelp,
      @NonNull FrameLayout frameAction, @NonNull TextView textCaption, @NonNull TextView textError,
      @NonNull TextView textTitle, @NonNull TextView textValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonArrow = buttonArrow;
    this.buttonHelp = buttonHelp;
    this.frameAction = frameAction;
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
  public static MoleculeFormDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself. The parent, if any, only
    // shapes its layout params here.
    View root = inflater.inflate(R.layout.molecule_form_date_picker, parent, false);
    // Attaching by hand requires a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks to the throw after this block, carrying the id last
    // assigned.
    missingId: {
      id = R.id.buttonArrow;
      ImageView buttonArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonArrow == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.frameAction;
      FrameLayout frameAction = ViewBindings.findChildViewById(rootView, id);
      if (frameAction == null) {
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

      // Reached only after all eight lookups succeed, and the root is cast to LinearLayout here.
      return new MoleculeFormDatePickerBinding((LinearLayout) rootView, buttonArrow, buttonHelp,
          frameAction, textCaption, textError, textTitle, textValue, viewLine);
    }
    // If, say, textValue and viewLine are both absent, checking stops at textValue, so the message
    // names only id/textValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
