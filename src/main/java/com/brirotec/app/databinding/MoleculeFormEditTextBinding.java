/*
 * Gives typed access to the seven required children of the molecule_form_edit_text layout under
 * its LinearLayout root: an EditText for the value, a help ImageButton, four TextViews and a plain
 * View. The inflate overloads create the view tree and pass it to bind, which checks the children
 * one at a time in a fixed order and only then calls the private constructor, so a binding never
 * holds a null child. Each binding is tied to one view tree and its fields never change.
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

public final class MoleculeFormEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonHelp;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textPrefix;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  private MoleculeFormEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonHelp, @NonNull EditText editTextValue,
      @NonNull TextView textCaption, @NonNull TextView textError, @NonNull TextView textPrefix,
      @NonNull TextView textTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.editTextValue = editTextValue;
    this.textCaption = textCaption;
    this.textError = textError;
    this.textPrefix = textPrefix;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, leaving the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.molecule_form_edit_text, parent, false);
    // Attaching after inflation, instead of through the inflater, keeps root pointing at the
    // layout's own LinearLayout; a true flag with a null parent throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormEditTextBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      // If the view under this ID is not an EditText, this assignment throws a ClassCastException
      // instead of breaking out to the missing-view message.
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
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

      id = R.id.textPrefix;
      TextView textPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textPrefix == null) {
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

      return new MoleculeFormEditTextBinding((LinearLayout) rootView, buttonHelp, editTextValue,
          textCaption, textError, textPrefix, textTitle, viewLine);
    }
    // If both textPrefix and viewLine are missing, id is R.id.textPrefix here, because the later
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
