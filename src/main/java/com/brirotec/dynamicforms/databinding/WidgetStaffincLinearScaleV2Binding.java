/*
 * Gives typed access to the views of the linear-scale widget layout: title and description texts,
 * minimum and maximum labels, a StaffincLinearScaleRadioGroup and a value container. Both inflate
 * overloads inflate the layout and pass its root to bind, which resolves six child views by ID in
 * a fixed order and builds the binding only when every one is present. If any lookup returns null,
 * bind throws a NullPointerException whose message carries the resource name of that first missing
 * ID.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;
import com.brirotec.dynamicforms.widget.linear_scale.StaffincLinearScaleRadioGroup;

/**
 * A view binding class for the layout {@code R.layout.widget_staffinc_linear_scale_v2}.
 */
public final class WidgetStaffincLinearScaleV2Binding implements ViewBinding { private final LinearLayout
			rootView;

	public final TextView textDesc;

	public final TextView textMaxLabel;

	public final TextView textMinLabel;

	public final TextView textTitle;

	public final StaffincLinearScaleRadioGroup viewRadioGroup;

	public final LinearLayout viewValue;

	private WidgetStaffincLinearScaleV2Binding(LinearLayout rootView, TextView textDesc,
			TextView textMaxLabel, TextView textMinLabel, TextView textTitle,
			StaffincLinearScaleRadioGroup viewRadioGroup, LinearLayout viewValue) {
		this.rootView = rootView;
		this.textDesc = textDesc;
		this.textMaxLabel = textMaxLabel;
		this.textMinLabel = textMinLabel;
		this.textTitle = textTitle;
		this.viewRadioGroup = viewRadioGroup;
		this.viewValue = viewValue;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetStaffincLinearScaleV2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetStaffincLinearScaleV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used for layout parameters only; attaching with attachToRoot true would
		// make inflate return the parent instead of this layout's root.
		View root = inflater.inflate(R.layout.widget_staffinc_linear_scale_v2, parent, false);
		// When attaching, parent must be non-null because addView is called on it without a check.
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetStaffincLinearScaleV2Binding bind(@NonNull View rootView) {
				// Always holds the ID currently being looked up, so the code after the block knows
				// which view was missing.
				int id;
		// Breaking at the first null means that if, say, both textMinLabel and viewValue are
		// absent, only textMinLabel is named.
		missingId: {
			id = R.id.textDesc;
			TextView textDesc = ViewBindings.findChildViewById(rootView, id);
			if (textDesc == null) {
				break missingId;
							}
			id = R.id.textMaxLabel;
			TextView textMaxLabel = ViewBindings.findChildViewById(rootView, id);
			if (textMaxLabel == null) {
				break missingId;
							}
			id = R.id.textMinLabel;
			TextView textMinLabel = ViewBindings.findChildViewById(rootView, id);
			if (textMinLabel == null) {
				break missingId;
							}
			id = R.id.textTitle;
			TextView textTitle = ViewBindings.findChildViewById(rootView, id);
			if (textTitle == null) {
				break missingId;
							}
			id = R.id.viewRadioGroup;
			// findChildViewById is generic, so a view under this ID that is not a
			// StaffincLinearScaleRadioGroup fails with ClassCastException at this assignment
			// instead of breaking out.
			StaffincLinearScaleRadioGroup viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
			if (viewRadioGroup == null) {
				break missingId;
							}
			id = R.id.viewValue;
			LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
			if (viewValue == null) {
				break missingId;
							}
			// The root is cast to LinearLayout, so binding a view with a different root type
			// throws ClassCastException.
			return new WidgetStaffincLinearScaleV2Binding((LinearLayout) rootView, textDesc,
					textMaxLabel, textMinLabel, textTitle, viewRadioGroup, viewValue);
					}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
