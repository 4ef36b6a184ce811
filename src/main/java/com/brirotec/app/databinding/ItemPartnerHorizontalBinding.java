/*
 * Binds one item_partner_horizontal tree: a ConstraintLayout root and thirteen required children
 * of mixed types, among them TextViews, a LinearLayout, two CardViews, an ImageView and a plain
 * View. inflate builds the tree and passes its root to bind. bind checks the children one by one
 * in field order and calls the private constructor only when every lookup has succeeded. Each
 * field is final and non-null, and getRoot returns the root that bind was given.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemPartnerHorizontalBinding implements ViewBinding {
/**
 * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView btnCheckin;

@NonNull
public final TextView btnContact;

@NonNull
public final LinearLayout btnLocation;

@NonNull
public final CardView cardDistance;

@NonNull
public final CardView cardImagePartner;

@NonNull
public final ImageView imagePartner;

@NonNull
public final View lineSeparator;

@NonNull
public final TextView tvAddress;

@NonNull
public final TextView tvDistance;

@NonNull
public final TextView tvLocation;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvVisitedHint;

@NonNull
public final TextView tvVisitedValue;

/**
 * Private, so bind is the only way to create an instance, and every argument has already been
 * null-checked there.
 */
private ItemPartnerHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCheckin,
@NonNull TextView btnContact, @NonNull LinearLayout btnLocation, @NonNull CardView cardDistance,
@NonNull CardView cardImagePartner, @NonNull ImageView imagePartner, @NonNull View lineSeparator,
@NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvLocation,
@NonNull TextView tvTitle, @NonNull TextView tvVisitedHint, @NonNull TextView tvVisitedValue) {
this.rootView = rootView;
this.btnCheckin = btnCheckin;
this.btnContact = btnContact;
this.btnLocation = btnLocation;
this.cardDistance = cardDistance;
this.cardImagePartner = cardImagePartner;
this.imagePartner = imagePartner;
this.lineSeparator = lineSeparator;
this.tvAddress = tvAddress;
this.tvDistance = tvDistance;
this.tvLocation = tvLocation;
this.tvTitle = tvTitle;
this.tvVisitedHint = tvVisitedHint;
this.tvVisitedValue = tvVisitedValue;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

public static ItemPartnerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

/**
 * Inflating with attach false and then calling addView keeps root as the inflated
 * ConstraintLayout, since inflate with attach true would return the parent; a non-null parent
 * still lends layout params even when attachToParent is false.
 */
public static ItemPartnerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
View root = inflater.inflate(R.layout.item_partner_horizontal, parent, false);
if (attachToParent) {
// If attachToParent is true and parent is null, this throws NullPointerException.
parent.addView(root);
}
return bind(root);
}

public static ItemPartnerHorizontalBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
// Order matters only for reporting: with btnCheckin and tvTitle both absent, the message names
// btnCheckin.
id = R.id.btnCheckin;
// The lookup's result type follows the variable it is assigned to, so a view with this id that is
// not a TextView throws ClassCastException here instead of yielding null.
TextView btnCheckin = ViewBindings.findChildViewById(rootView, id);
if (btnCheckin == null) {
break missingId;
}

id = R.id.btnContact;
TextView btnContact = ViewBindings.findChildViewById(rootView, id);
if (btnContact == null) {
break missingId;
}

id = R.id.btnLocation;
LinearLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
if (btnLocation == null) {
break missingId;
}

id = R.id.cardDistance;
CardView cardDistance = ViewBindings.findChildViewById(rootView, id);
if (cardDistance == null) {
break missingId;
}

id = R.id.cardImagePartner;
CardView cardImagePartner = ViewBindings.findChildViewById(rootView, id);
if (cardImagePartner == null) {
break missingId;
}

id = R.id.imagePartner;
ImageView imagePartner = ViewBindings.findChildViewById(rootView, id);
if (imagePartner == null) {
break missingId;
}

id = R.id.lineSeparator;
View lineSeparator = ViewBindings.findChildViewById(rootView, id);
if (lineSeparator == null) {
break missingId;
}

id = R.id.tvAddress;
TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
if (tvAddress == null) {
break missingId;
}

id = R.id.tvDistance;
TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
if (tvDistance == null) {
break missingId;
}

id = R.id.tvLocation;
TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
if (tvLocation == null) {
break missingId;
}

id = R.id.tvTitle;
TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
if (tvTitle == null) {
break missingId;
}

id = R.id.tvVisitedHint;
TextView tvVisitedHint = ViewBindings.findChildViewById(rootView, id);
if (tvVisitedHint == null) {
break missingId;
}

id = R.id.tvVisitedValue;
TextView tvVisitedValue = ViewBindings.findChildViewById(rootView, id);
if (tvVisitedValue == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a ConstraintLayout.
return new ItemPartnerHorizontalBinding((ConstraintLayout) rootView, btnCheckin, btnContact,
btnLocation, cardDistance, cardImagePartner, imagePartner, lineSeparator, tvAddress,
tvDistance, tvLocation, tvTitle, tvVisitedHint, tvVisitedValue);
}
// getResourceName turns the last id tried, the missing one, into its full resource name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
