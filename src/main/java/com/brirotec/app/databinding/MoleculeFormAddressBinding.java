/*
 * Holds typed references to the eleven child views of an inflated molecule_form_address layout:
 * one help ImageButton, three EditText inputs, six TextViews and one plain View. Both inflate
 * overloads lead into the three-argument one, which inflates the layout and passes its root to
 * bind. bind can also be called on a root inflated elsewhere. bind resolves every id before the
 * private constructor runs, so a binding either has all fields set or is never created. Its fields
 * never change afterwards.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class MoleculeFormAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonHelp;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextPostalAddress;

  @NonNull
  public final EditText editTextPostalCode;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textCityTitle;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textPostalAddressTitle;

  @NonNull
  public final TextView textPostalCodeTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  private MoleculeFormAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonHelp, @NonNull EditText editTextCity,
      @NonNull EditText editTextPostalAddress, @NonNull EditText editTextPostalCode,
      @NonNull TextView textCaption, @NonNull TextView textCityTitle, @NonNull TextView textError,
      @NonNull TextView textPostalAddressTitle, @NonNull TextView textPostalCodeTitle,
      @NonNull TextView textTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.editTextCity = editTextCity;
    this.editTextPostalAddress = editTextPostalAddress;
    this.editTextPostalCode = editTextPostalCode;
    this.textCaption = textCaption;
    this.textCityTitle = textCityTitle;
    this.textError = textError;
    this.textPostalAddressTitle = textPostalAddressTitle;
    this.textPostalCodeTitle = textPostalCodeTitle;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent. The parent, if given, still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.molecule_form_address, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the reporting code after this block, so the return runs only
    // when all eleven views are found.
    missingId: {
      id = R.id.buttonHelp;
      // findChildViewById looks through the root's children and their descendants, not the root
      // itself.
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      EditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextPostalAddress;
      EditText editTextPostalAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextPostalAddress == null) {
        break missingId;
      }

      id = R.id.editTextPostalCode;
      EditText editTextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPostalCode == null) {
        break missingId;
      }

      id = R.id.textCaption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.textCityTitle;
      TextView textCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCityTitle == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textPostalAddressTitle;
      TextView textPostalAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPostalAddressTitle == null) {
        break missingId;
      }

      id = R.id.textPostalCodeTitle;
      TextView textPostalCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPostalCodeTitle == null) {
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

      // The cast to LinearLayout comes only after every lookup has succeeded.
      return new MoleculeFormAddressBinding((LinearLayout) rootView, buttonHelp, editTextCity,
          editTextPostalAddress, editTextPostalCode, textCaption, textCityTitle, textError,
          textPostalAddressTitle, textPostalCodeTitle, textTitle, viewLine);
    }
    // id still holds the first id that failed, since lookups run in field order and stop at the
    // first miss. If only editTextCity is absent, the name ends in id/editTextCity.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
