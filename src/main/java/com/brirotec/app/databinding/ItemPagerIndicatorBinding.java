/*
 * Binds an item_pager_indicator tree: a FrameLayout root and two plain View children,
 * vActiveIndicator and vInActiveIndicator, both required. inflate builds the tree and hands its
 * root to bind, which looks up both children and constructs the binding only if neither is
 * missing; getRoot returns that same FrameLayout.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemPagerIndicatorBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final View vActiveIndicator;

@NonNull
public final View vInActiveIndicator;

private ItemPagerIndicatorBinding(@NonNull FrameLayout rootView, @NonNull View vActiveIndicator,
@NonNull View vInActiveIndicator) {
this.rootView = rootView;
this.vActiveIndicator = vActiveIndicator;
this.vInActiveIndicator = vInActiveIndicator;
}

@NonNull
@Override
public FrameLayout getRoot() {
return rootView;
}

public static ItemPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attaching is done by hand below so that bind gets the inflated FrameLayout, not the parent that
// inflate returns when asked to attach.
View root = inflater.inflate(R.layout.item_pager_indicator, parent, false);
// attachToParent true needs a non-null parent, or addView throws NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemPagerIndicatorBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
id = R.id.vActiveIndicator;
View vActiveIndicator = ViewBindings.findChildViewById(rootView, id);
if (vActiveIndicator == null) {
break missingId;
}

id = R.id.vInActiveIndicator;
View vInActiveIndicator = ViewBindings.findChildViewById(rootView, id);
if (vInActiveIndicator == null) {
break missingId;
}

// Throws ClassCastException if the root is not a FrameLayout.
return new ItemPagerIndicatorBinding((FrameLayout) rootView, vActiveIndicator,
vInActiveIndicator);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
