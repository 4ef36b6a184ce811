/*
 * Gives typed access to a form row whose root is a LinearLayout, exposing its six child views as
 * fields. Both inflate overloads end in bind, which looks up each child by id once and stops at
 * the first one absent, so a built binding never holds a null view. getRoot returns the same root
 * that bind received, for adding to a hierarchy.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the views of the molecule_form_radio layout that the code reads.
 */
public final class MoleculeFormRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageButton buttonHelp;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView textError;

  private MoleculeFormRadioBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull ImageButton buttonHelp, @NonNull TextView textCaption, @NonNull RadioGroup radioGroup, @NonNull View viewLine, @NonNull TextView textError) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.buttonHelp = buttonHelp;
    this.textCaption = textCaption;
    this.radioGroup = radioGroup;
    this.viewLine = viewLine;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes the inflater drop the root's layout_ attributes, so whoever adds the
    // view supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent, which
    // bind would otherwise search and cast; addView then attaches it and throws if the flag is
    // true with a null parent.
    View root = inflater.inflate(R.layout.molecule_form_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormRadioBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // findChildViewById searches only below rootView, so a root without children fails on the
    // first id. A break leaves id naming the failed lookup: if radioGroup and textError are both
    // absent, the error names radioGroup, the one checked first.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.textCaption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MoleculeFormRadioBinding((LinearLayout) rootView, textTitle, buttonHelp, textCaption, radioGroup, viewLine, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
