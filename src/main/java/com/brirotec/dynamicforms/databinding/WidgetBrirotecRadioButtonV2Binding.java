/*
 * Gives typed access to the views of the radio-button widget layout: a title, a description and
 * the RadioGroup. Both inflate overloads inflate the layout and pass its root to bind, which looks
 * up the three children by ID and returns a binding whose fields are all non-null, or throws
 * naming the first ID it could not find.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * A view binding class for the layout {@code R.layout.widget_brirotec_radio_button_v2}.
 */
public final class WidgetBrirotecRadioButtonV2Binding implements ViewBinding { private final LinearLayout
			rootView;

	public final TextView textDesc;

	public final TextView textTitle;

	public final RadioGroup viewRadioGroup;

	private WidgetBrirotecRadioButtonV2Binding(LinearLayout rootView, TextView textDesc,
			TextView textTitle, RadioGroup viewRadioGroup) {
		this.rootView = rootView;
		this.textDesc = textDesc;
		this.textTitle = textTitle;
		this.viewRadioGroup = viewRadioGroup;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetBrirotecRadioButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetBrirotecRadioButtonV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout parameters only; attaching is done by addView below, which
		// requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.widget_brirotec_radio_button_v2, parent, false);
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetBrirotecRadioButtonV2Binding bind(@NonNull View rootView) {
				// Holds the ID of the current lookup so the error can name the missing view.
				int id;
		// The first null lookup breaks out, so if textDesc and viewRadioGroup are both absent only
		// textDesc is reported.
		missingId: {
			id = R.id.textDesc;
			TextView textDesc = ViewBindings.findChildViewById(rootView, id);
			if (textDesc == null) {
				break missingId;
							}
			id = R.id.textTitle;
			TextView textTitle = ViewBindings.findChildViewById(rootView, id);
			if (textTitle == null) {
				break missingId;
							}
			id = R.id.viewRadioGroup;
			RadioGroup viewRadioGroup = ViewBindings.findChildViewById(rootView, id);
			if (viewRadioGroup == null) {
				break missingId;
							}
			// The root is cast to LinearLayout, so a root of another type throws
			// ClassCastException.
			return new WidgetBrirotecRadioButtonV2Binding((LinearLayout) rootView, textDesc, textTitle,
					viewRadioGroup);
					}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
