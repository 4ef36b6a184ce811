/*
 * Wraps molecule_form_check_box_v2, a LinearLayout form block with a title, caption, help button,
 * error text, divider, a LinearLayout container named linearLayoutCheckBox and a MaterialButton
 * buttonAddOther. Callers reach these seven children through final fields after calling either
 * inflate overload or bind. bind resolves them in field order and throws NullPointerException
 * naming the first id it cannot find, so a returned binding holds all seven.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.dynamicforms.R;

public final class MoleculeFormCheckBoxV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddOther;

  @NonNull
  public final ImageButton buttonHelp;

  @NonNull
  public final LinearLayout linearLayoutCheckBox;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  private MoleculeFormCheckBoxV2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAddOther, @NonNull ImageButton buttonHelp,
      @NonNull LinearLayout linearLayoutCheckBox, @NonNull TextView textCaption,
      @NonNull TextView textError, @NonNull TextView textTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonAddOther = buttonAddOther;
    this.buttonHelp = buttonHelp;
    this.linearLayoutCheckBox = linearLayoutCheckBox;
    this.textCaption = textCaption;
    this.textError = textError;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormCheckBoxV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormCheckBoxV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, and the
    // parent still supplies layout parameters. addView then attaches the root, so bind gets the
    // root either way. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.molecule_form_check_box_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormCheckBoxV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The field is named buttonAddOther, but its id is spelled button_add_other in the layout
      // and R, unlike the camel-case ids around it. A search for the field name will not find it
      // in the layout.
      id = R.id.button_add_other;
      MaterialButton buttonAddOther = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOther == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.linearLayoutCheckBox;
      // linearLayoutCheckBox is a child found by id, separate from the root, although both are
      // LinearLayouts.
      LinearLayout linearLayoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheckBox == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new MoleculeFormCheckBoxV2Binding((LinearLayout) rootView, buttonAddOther, buttonHelp,
          linearLayoutCheckBox, textCaption, textError, textTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
