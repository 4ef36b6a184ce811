/*
 * Gives typed access to the views of one linear-scale item layout, a RadioButton and a TextView
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and hand its root to
 * bind, which looks up the two children by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * A view binding class for the layout {@code R.layout.widget_staffinc_linear_scale_item}.
 */
public final class WidgetStaffincLinearScaleItemBinding implements ViewBinding { private final
			ConstraintLayout rootView;

	public final RadioButton radioButton;

	public final TextView radioText;

	private WidgetStaffincLinearScaleItemBinding(ConstraintLayout rootView,
			RadioButton radioButton, TextView radioText) {
		this.rootView = rootView;
		this.radioButton = radioButton;
		this.radioText = radioText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetStaffincLinearScaleItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetStaffincLinearScaleItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the result is this layout's root, not the parent; attaching is
		// done next by addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.widget_staffinc_linear_scale_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetStaffincLinearScaleItemBinding bind(@NonNull View rootView) {
				// id records the ID under lookup so the error after the block names the right
				// view.
				int id;
		missingId: {
			id = R.id.radioButton;
			RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
			if (radioButton == null) {
				break missingId;
							}
			id = R.id.radioText;
			TextView radioText = ViewBindings.findChildViewById(rootView, id);
			if (radioText == null) {
				break missingId;
							}
			// The root must be a ConstraintLayout; another root type makes this cast throw
			// ClassCastException.
			return new WidgetStaffincLinearScaleItemBinding((ConstraintLayout) rootView, radioButton,
					radioText);
					}
		// Reached only via break; getResourceName gives the full resource name of the missing ID
		// for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
