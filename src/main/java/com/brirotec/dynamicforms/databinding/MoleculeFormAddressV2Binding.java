/*
 * Wraps molecule_form_address_v2, a LinearLayout form block with a title, caption, help button,
 * error text, divider and three labelled EditText fields for postal address, postal code and city.
 * Callers get a binding from either inflate overload or by passing an existing root to bind, then
 * read the eleven child views from final public fields. bind resolves each child by id in field
 * order and stops at the first id it cannot find, throwing NullPointerException with that id's
 * resource name. The constructor is private and only bind calls it, so a binding is only ever
 * built with all eleven views present.
 */
package com.brirotec.dynamicforms.databinding;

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

import com.brirotec.dynamicforms.R;

public final class MoleculeFormAddressV2Binding implements ViewBinding {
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

  private MoleculeFormAddressV2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormAddressV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormAddressV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new root rather than the parent, while
    // the parent still supplies layout parameters; the manual addView then attaches it, and bind
    // still receives the root. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.molecule_form_address_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormAddressV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so when a lookup returns null it still holds the id
      // that failed. For example, if buttonHelp and editTextCity resolve but editTextPostalAddress
      // does not, the exception names editTextPostalAddress and the eight later lookups never run.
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
      // viewLine is typed as a plain View, so any view type under this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type passes all eleven lookups and then throws ClassCastException.
      return new MoleculeFormAddressV2Binding((LinearLayout) rootView, buttonHelp, editTextCity,
          editTextPostalAddress, editTextPostalCode, textCaption, textCityTitle, textError,
          textPostalAddressTitle, textPostalCodeTitle, textTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
