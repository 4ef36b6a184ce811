/*
 * Binds an item_pay_slip tree whose ConstraintLayout root must contain one TextView, textLabel.
 * inflate creates the tree and calls bind, which builds the binding only if textLabel is found and
 * otherwise throws.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemPaySlipBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView textLabel;

private ItemPaySlipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textLabel) {
this.rootView = rootView;
this.textLabel = textLabel;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

public static ItemPaySlipBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemPaySlipBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attach is kept false here so root stays the inflated view that bind needs; attaching happens
// just below.
View root = inflater.inflate(R.layout.item_pay_slip, parent, false);
// parent must be non-null when attachToParent is true, or addView throws NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemPaySlipBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
id = R.id.textLabel;
TextView textLabel = ViewBindings.findChildViewById(rootView, id);
if (textLabel == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a ConstraintLayout.
return new ItemPaySlipBinding((ConstraintLayout) rootView, textLabel);
}
// With a single lookup, id here is always the one for textLabel.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
