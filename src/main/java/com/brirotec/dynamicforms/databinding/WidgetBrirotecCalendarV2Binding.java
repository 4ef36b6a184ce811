/*
 * Gives typed access to the views of the calendar widget layout so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called on a view
 * already inflated from the same layout. bind looks up six child views by ID and passes them, with
 * the root LinearLayout, to the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * A view binding class for the layout {@code R.layout.widget_brirotec_calendar_v2}.
 */
public final class WidgetBrirotecCalendarV2Binding implements ViewBinding { private final LinearLayout rootView;

	public final ImageView imageCalender;

	public final TextView textError;

	public final TextView textTitle;

	public final TextView textValue;

	public final View viewDivider;

	public final LinearLayout viewValue;

	private WidgetBrirotecCalendarV2Binding(LinearLayout rootView, ImageView imageCalender,
			TextView textError, TextView textTitle, TextView textValue, View viewDivider,
			LinearLayout viewValue) {
		this.rootView = rootView;
		this.imageCalender = imageCalender;
		this.textError = textError;
		this.textTitle = textTitle;
		this.textValue = textValue;
		this.viewDivider = viewDivider;
		this.viewValue = viewValue;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetBrirotecCalendarV2Binding inflate(@NonNull LayoutInflater inflater) {
		// A null parent means the root gets no layout parameters from a container and stays
		// detached.
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetBrirotecCalendarV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false even when attaching, because LayoutInflater returns the parent
		// instead of the inflated root when it attaches, and bind needs the layout's own root.
		View root = inflater.inflate(R.layout.widget_brirotec_calendar_v2, parent, false);
		// attachToParent true requires a non-null parent, since addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetBrirotecCalendarV2Binding bind(@NonNull View rootView) {
				// id always holds the ID currently being looked up, so the code after the labeled
				// block can name whichever view was not found.
				int id;
		// Each break leaves the block at the first missing view, so only the earliest in this
		// order is reported; if both textError and textValue are absent, the message names
		// textError.
		missingId: {
			id = R.id.imageCalender;
			ImageView imageCalender = ViewBindings.findChildViewById(rootView, id);
			if (imageCalender == null) {
				break missingId;
							}
			id = R.id.textError;
			TextView textError = ViewBindings.findChildViewById(rootView, id);
			if (textError == null) {
				break missingId;
							}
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
			id = R.id.viewDivider;
			View viewDivider = ViewBindings.findChildViewById(rootView, id);
			if (viewDivider == null) {
				break missingId;
							}
			id = R.id.viewValue;
			LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
			if (viewValue == null) {
				break missingId;
							}
			return new WidgetBrirotecCalendarV2Binding((LinearLayout) rootView, imageCalender,
					textError, textTitle, textValue, viewDivider, viewValue);
					}
		// Reached only through a break; getResourceName turns the numeric ID into its full
		// resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
