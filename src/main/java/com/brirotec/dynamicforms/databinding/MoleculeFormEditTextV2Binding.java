/*
 * Binds the molecule_form_edit_text_v2 layout: an ImageButton, an EditText, four TextViews and a
 * View, held in public final fields beside a private LinearLayout root. inflate builds the tree
 * and delegates to bind, and callers that already have a tree call bind directly. bind checks the
 * seven ids in field order and returns a filled instance only when all seven are found. Otherwise
 * it throws a NullPointerException for the first missing id.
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

public final class MoleculeFormEditTextV2Binding implements ViewBinding {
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

  /**
   * The four TextView parameters sit side by side and are matched by position, so the argument
   * order in bind must track this list exactly.
   */
  private MoleculeFormEditTextV2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormEditTextV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormEditTextV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflated root the parent's layout parameters
    // while still returning that root itself.
    View root = inflater.inflate(R.layout.molecule_form_edit_text_v2, parent, false);
    // Attaching after bind would be the same tree either way; doing it here needs parent to be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormEditTextV2Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each lookup searches the views under rootView. For example, a layout without editTextValue
      // passes the buttonHelp check and then breaks out with id equal to R.id.editTextValue.
      id = R.id.buttonHelp;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.editTextValue;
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new MoleculeFormEditTextV2Binding((LinearLayout) rootView, buttonHelp, editTextValue,
          textCaption, textError, textPrefix, textTitle, viewLine);
    }
    // The label missingId and this local String share a name without clashing, because Java keeps
    // statement labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
