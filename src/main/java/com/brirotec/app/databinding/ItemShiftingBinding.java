/*
 * Binds an item_shifting tree: a FrameLayout root that must contain one TextView, textValue.
 * inflate creates the tree and calls bind, which returns a binding if textValue is found and
 * throws NullPointerException otherwise.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemShiftingBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView textValue;

private ItemShiftingBinding(@NonNull FrameLayout rootView, @NonNull TextView textValue) {
this.rootView = rootView;
this.textValue = textValue;
}

@NonNull
@Override
public FrameLayout getRoot() {
return rootView;
}

public static ItemShiftingBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemShiftingBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attaching by hand below keeps root as the inflated FrameLayout, rather than the parent that
// inflate would return.
View root = inflater.inflate(R.layout.item_shifting, parent, false);
// A null parent with attachToParent true throws NullPointerException here.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemShiftingBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
id = R.id.textValue;
TextView textValue = ViewBindings.findChildViewById(rootView, id);
if (textValue == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a FrameLayout.
return new ItemShiftingBinding((FrameLayout) rootView, textValue);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
