/*
 * Binds an item_show_more tree: a ConstraintLayout root with one required TextView, textShowMore.
 * Both inflate overloads end in bind, which builds the binding once textShowMore is found and
 * otherwise throws NullPointerException naming that id.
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

public final class ItemShowMoreBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView textShowMore;

private ItemShowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textShowMore) {
this.rootView = rootView;
this.textShowMore = textShowMore;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
return rootView;
}

public static ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
// Attach stays false so bind receives the inflated root, because inflate with attach true would
// return the parent.
View root = inflater.inflate(R.layout.item_show_more, parent, false);
// parent must be non-null when attachToParent is true, or addView throws NullPointerException.
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemShowMoreBinding bind(@NonNull View rootView) {
// id holds the first required view that is missing, for the error message.
int id;
missingId: {
id = R.id.textShowMore;
TextView textShowMore = ViewBindings.findChildViewById(rootView, id);
if (textShowMore == null) {
break missingId;
}

// Throws ClassCastException if rootView is not a ConstraintLayout.
return new ItemShowMoreBinding((ConstraintLayout) rootView, textShowMore);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
