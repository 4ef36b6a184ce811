/*
 * Gives typed access to the LinearLayout root of the molecule_form_drop_down layout and its eight
 * required children, so callers skip repeated ID lookups. Both inflate overloads create the view
 * tree and pass it to bind, which finds each child once and is the only caller of the private
 * constructor; bind can also wrap a tree inflated elsewhere. Every field is final and set once, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.brirotec.app.databinding;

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

import com.brirotec.app.R;

public final class MoleculeFormDropDownBinding implements ViewBinding {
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
   * Private, so every instance comes from bind after all lookups have returned non-null, which is
   * what the NonNull fields rely on.
   */
  private MoleculeFormDropDownBinding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, while a
    // given parent still shapes the root's layout parameters; attachToParent true with a null
    // parent makes addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.molecule_form_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDropDownBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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
      // findChildViewById is generic, so this assignment casts to ImageView; a view of another
      // type under this ID throws a ClassCastException instead of taking the missing-view path.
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

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new MoleculeFormDropDownBinding((LinearLayout) rootView, buttonHelp, frameValue,
          imageView6, textCaption, textError, textTitle, textValue, viewLine);
    }
    // id holds the ID that failed; if textError is absent, the four lookups before it pass, id is
    // R.id.textError, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
