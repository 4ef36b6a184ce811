/*
 * Binds an item_sales_report_summary tree: a ConstraintLayout root and eight required children,
 * namely a CardView, an ImageView, five TextViews and a plain View. inflate builds the tree and
 * hands the root to bind, which looks each child up in field order and calls the private
 * constructor only if all eight are found. getRoot returns that root, and every field is final and
 * non-null.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemSalesReportSummaryBinding implements ViewBinding {
/**
 * Exposed only through getRoot, typed as ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CardView cardDataChanged;

@NonNull
public final ImageView ivProduct;

@NonNull
public final TextView textView6;

@NonNull
public final TextView tvFinalPrice;

@NonNull
public final TextView tvPrefix;

@NonNull
public final TextView tvPriceAndQty;

@NonNull
public final TextView tvProductName;

@NonNull
public final View view;

private ItemSalesReportSummaryBinding(@NonNull ConstraintLayout rootView,
@NonNull CardView cardDataChanged, @NonNull ImageView ivProduct, @NonNull TextView textView6,
@NonNull TextView tvFinalPrice, @NonNull TextView tvPrefix, @NonNull TextView tvPriceAndQty,
@NonNull TextView tvProductName, @NonNull View view) {
this.rootView = rootView;
this.cardDataChanged = cardDataChanged;
this.ivProduct = ivProduct;
this.textView6 = textView6;
this.tvFinalPrice = tvFinalPrice;
this.tvPrefix = tvPrefix;
this.tvPriceAndQty = tvPriceAndQty;
this.tvProductName = tvProductName;
this.view = view;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

public static ItemSalesReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemSalesReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Not attached here, so root is the inflated view itself; inflate with attach true would return
// parent instead, and bind needs the root. A given parent still lends layout params.
View root = inflater.inflate(R.layout.item_sales_report_summary, parent, false);
// Needs a non-null parent when true, or addView throws NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemSalesReportSummaryBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
// Checks stop at the first miss: if cardDataChanged and tv_prefix are both absent, the message
// names cardDataChanged only.
id = R.id.cardDataChanged;
CardView cardDataChanged = ViewBindings.findChildViewById(rootView, id);
if (cardDataChanged == null) {
break missingId;
}

id = R.id.iv_product;
// If the view with this id is not an ImageView, the assignment throws ClassCastException instead
// of breaking out.
ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
if (ivProduct == null) {
break missingId;
}

id = R.id.textView6;
TextView textView6 = ViewBindings.findChildViewById(rootView, id);
if (textView6 == null) {
break missingId;
}

id = R.id.tv_final_price;
TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
if (tvFinalPrice == null) {
break missingId;
}

id = R.id.tv_prefix;
TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
if (tvPrefix == null) {
break missingId;
}

id = R.id.tv_price_and_qty;
TextView tvPriceAndQty = ViewBindings.findChildViewById(rootView, id);
if (tvPriceAndQty == null) {
break missingId;
}

id = R.id.tv_product_name;
TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
if (tvProductName == null) {
break missingId;
}

id = R.id.view;
View view = ViewBindings.findChildViewById(rootView, id);
if (view == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a ConstraintLayout.
return new ItemSalesReportSummaryBinding((ConstraintLayout) rootView, cardDataChanged,
ivProduct, textView6, tvFinalPrice, tvPrefix, tvPriceAndQty, tvProductName, view);
}
// id still holds the failed lookup, so getResourceName names that view.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
