/*
 * Holds the views of one inflated item_monthly_shift tree: a ConstraintLayout root plus six
 * required children kept in final fields. Either inflate overload builds the tree and passes its
 * root to bind. bind finds each child by id and calls the private constructor only when all six
 * exist, so no field is ever null once an instance exists.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemMonthlyShiftBinding implements ViewBinding {
/**
 * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayoutCompat llContainerDay;

@NonNull
public final LinearLayoutCompat llDailyShift;

@NonNull
public final TextView textDate;

@NonNull
public final TextView textDay;

@NonNull
public final TextView textMonth;

@NonNull
public final TextView textNoShift;

private ItemMonthlyShiftBinding(@NonNull ConstraintLayout rootView,
@NonNull LinearLayoutCompat llContainerDay, @NonNull LinearLayoutCompat llDailyShift,
@NonNull TextView textDate, @NonNull TextView textDay, @NonNull TextView textMonth,
@NonNull TextView textNoShift) {
this.rootView = rootView;
this.llContainerDay = llContainerDay;
this.llDailyShift = llDailyShift;
this.textDate = textDate;
this.textDay = textDay;
this.textMonth = textMonth;
this.textNoShift = textNoShift;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

public static ItemMonthlyShiftBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemMonthlyShiftBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Inflating with attach false and adding the view afterwards keeps root as the inflated view
// itself, because inflate with attach true would return the parent instead; a given parent still
// supplies layout params.
View root = inflater.inflate(R.layout.item_monthly_shift, parent, false);
// With attachToParent true, a null parent makes addView throw NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemMonthlyShiftBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
// Lookups stop at the first miss, so if textDate and textMonth were both absent the message would
// name textDate only.
missingId: {
id = R.id.llContainerDay;
LinearLayoutCompat llContainerDay = ViewBindings.findChildViewById(rootView, id);
if (llContainerDay == null) {
break missingId;
}

id = R.id.llDailyShift;
LinearLayoutCompat llDailyShift = ViewBindings.findChildViewById(rootView, id);
if (llDailyShift == null) {
break missingId;
}

id = R.id.textDate;
TextView textDate = ViewBindings.findChildViewById(rootView, id);
if (textDate == null) {
break missingId;
}

id = R.id.textDay;
TextView textDay = ViewBindings.findChildViewById(rootView, id);
if (textDay == null) {
break missingId;
}

id = R.id.textMonth;
TextView textMonth = ViewBindings.findChildViewById(rootView, id);
if (textMonth == null) {
break missingId;
}

id = R.id.textNoShift;
TextView textNoShift = ViewBindings.findChildViewById(rootView, id);
if (textNoShift == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a ConstraintLayout, even when all six children were
// found.
return new ItemMonthlyShiftBinding((ConstraintLayout) rootView, llContainerDay, llDailyShift,
textDate, textDay, textMonth, textNoShift);
}
// Reached only by a break; getResourceName gives the full resource name of the id that failed.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
