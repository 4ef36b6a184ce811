/*
 * Holds typed references to seven child views of an inflated molecule_form_check_box layout: a
 * MaterialButton, a help ImageButton, a nested LinearLayout, three TextViews and a plain View.
 * Both inflate overloads lead to bind, which looks up each id in field order and calls the private
 * constructor only once all seven are found. bind also works on a root inflated elsewhere. The
 * fields are final, so the binding never changes after construction.
 */
package com.brirotec.app.databinding;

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
import com.brirotec.app.R;

public final class MoleculeFormCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAddOther;

  @NonNull
  public final ImageButton buttonHelp;

  /**
   * A child LinearLayout found by its own id, distinct from the private rootView.
   */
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

  private MoleculeFormCheckBoxBinding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the result is the layout root, not the parent. Attaching, when
    // asked, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.molecule_form_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormCheckBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves this block for the throw below.
    missingId: {
      // The id is button_add_other while the field is buttonAddOther, so a missing button is
      // reported as id/button_add_other.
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

      // The root is cast to LinearLayout only after every lookup has passed.
      return new MoleculeFormCheckBoxBinding((LinearLayout) rootView, buttonAddOther, buttonHelp,
          linearLayoutCheckBox, textCaption, textError, textTitle, viewLine);
    }
    // id still holds the first failed id. Lookups stop at the first miss, so later missing views
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
