/*
 * Binds an item_radio_custom_value tree: a LinearLayoutCompat root holding an EditText and a
 * RadioButton, both required. inflate builds the tree and passes the root to bind, which looks up
 * edit_text and then radio_button and builds the binding only when both exist.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemRadioCustomValueBinding implements ViewBinding {
@NonNull
private final LinearLayoutCompat rootView;

@NonNull
public final EditText editText;

@NonNull
public final RadioButton radioButton;

private ItemRadioCustomValueBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText editText,
@NonNull RadioButton radioButton) {
this.rootView = rootView;
this.editText = editText;
this.radioButton = radioButton;
}

@NonNull
@Override
public LinearLayoutCompat getRoot() {
return rootView;
}

public static ItemRadioCustomValueBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemRadioCustomValueBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attaching is done by hand below so root stays the inflated view, not the parent.
View root = inflater.inflate(R.layout.item_radio_custom_value, parent, false);
// attachToParent true with a null parent throws NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemRadioCustomValueBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
id = R.id.edit_text;
// A view with this id that is not an EditText causes ClassCastException on assignment rather than
// a null result.
EditText editText = ViewBindings.findChildViewById(rootView, id);
if (editText == null) {
break missingId;
}

id = R.id.radio_button;
RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
if (radioButton == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a LinearLayoutCompat.
return new ItemRadioCustomValueBinding((LinearLayoutCompat) rootView, editText, radioButton);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
