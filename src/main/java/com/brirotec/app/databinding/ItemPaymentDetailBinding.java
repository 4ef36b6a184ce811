/*
 * Binds an item_payment_detail tree: a LinearLayout root with two required TextViews, textTitle
 * and textValue. inflate builds the tree and hands its root to bind. bind finds both by id before
 * calling the private constructor, so an instance always has both.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemPaymentDetailBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView textTitle;

@NonNull
public final TextView textValue;

private ItemPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
@NonNull TextView textValue) {
this.rootView = rootView;
this.textTitle = textTitle;
this.textValue = textValue;
}

@NonNull
@Override
public LinearLayout getRoot() {
return rootView;
}

public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Kept unattached so root is the inflated LinearLayout, because inflate with attach true would
// return parent instead.
View root = inflater.inflate(R.layout.item_payment_detail, parent, false);
// A null parent with attachToParent true throws NullPointerException at addView.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemPaymentDetailBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
// If both views are absent, only textTitle is named, since it is checked first.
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

// Throws ClassCastException if rootView is not a LinearLayout.
return new ItemPaymentDetailBinding((LinearLayout) rootView, textTitle, textValue);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
