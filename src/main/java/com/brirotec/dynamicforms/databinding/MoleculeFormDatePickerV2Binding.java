/*
 * Wraps molecule_form_date_picker_v2, a LinearLayout form block with a title, caption, help
 * button, error text, divider, a textValue TextView, an ImageView buttonArrow and a FrameLayout
 * frameAction. Both inflate overloads end in bind. bind resolves the eight children in field order
 * and throws NullPointerException with the resource name of the first missing one. It builds the
 * binding only when all eight resolve.
 */
package com.brirotec.dynamicforms.databinding;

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

import com.brirotec.dynamicforms.R;

public final class MoleculeFormDatePickerV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private MoleculeFormDatePickerV2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormDatePickerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDatePickerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new root rather than the parent, while
    // the parent still supplies layout parameters. The manual addView attaches it, and bind
    // receives the root. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.molecule_form_date_picker_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDatePickerV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // buttonArrow is typed ImageView, not ImageButton like buttonHelp, so any ImageView under
      // this id fits. That includes an ImageButton, since ImageButton extends ImageView.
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
      // frameAction must be a FrameLayout or one of its subclasses. A different view type under
      // this id throws ClassCastException instead of the missing-view exception.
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

      // viewLine is the last lookup, so a layout missing only the divider runs all seven earlier
      // lookups before bind throws with viewLine's name.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MoleculeFormDatePickerV2Binding((LinearLayout) rootView, buttonArrow, buttonHelp,
          frameAction, textCaption, textError, textTitle, textValue, viewLine);
    }
    // getResourceName gives the id's package:type/name form for the message. It throws
    // Resources.NotFoundException if the id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
