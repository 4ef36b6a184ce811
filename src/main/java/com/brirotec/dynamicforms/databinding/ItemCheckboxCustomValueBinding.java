/*
 * Gives one list row of a checkbox with a typed custom value as two typed fields over an inflated
 * item_checkbox_custom_value tree. A caller inflates through one of the inflate overloads, or
 * passes an existing row root to bind, and bind finds both children. A binding exists only when
 * both views were found, so its fields are never null.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * Binds R.layout.item_checkbox_custom_value: a LinearLayoutCompat root holding a CheckBox and an
 * EditText, both required.
 */
public final class ItemCheckboxCustomValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editText;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private ItemCheckboxCustomValueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkbox, @NonNull EditText editText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxCustomValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxCustomValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means the parent's layout params apply,
    // and the binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.item_checkbox_custom_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxCustomValueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checkbox is looked up first, so if both views are absent only its id appears in the
    // exception.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The field is editText, but the resource id is edit_text.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemCheckboxCustomValueBinding((LinearLayoutCompat) rootView, checkbox, editText);
    }
    // getResourceName turns the recorded numeric id into a readable resource name for the message.
    // Throwing here means a caller never gets a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
