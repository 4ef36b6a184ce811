/*
 * Gives typed access to the views of the drop-down widget layout, whose ten child views include a
 * spinner, its background view, a CustomEditText and title, description, value and error texts. A
 * binding comes from one of the two inflate methods, which inflate the layout and then delegate to
 * bind, or from bind on a view already inflated from that layout. bind resolves every child by ID
 * in a fixed order and only builds the binding when all of them exist; otherwise it throws, naming
 * the first ID it could not find.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;
import com.brirotec.dynamicforms.widget.CustomEditText;

/**
 * A view binding class for the layout {@code R.layout.widget_brirotec_drop_down_v2}.
 */
public final class WidgetBrirotecDropDownV2Binding implements ViewBinding { private final LinearLayout rootView;

	public final CustomEditText customOptionValue;

	public final ImageView imageInfo;

	public final AppCompatSpinner spinner;

	public final TextView textDesc;

	public final TextView textError;

	public final TextView textTitle;

	public final TextView textValue;

	public final View vBgSpinner;

	public final View vDivider;

	public final LinearLayout viewValue;

	private WidgetBrirotecDropDownV2Binding(LinearLayout rootView, CustomEditText customOptionValue,
			ImageView imageInfo, AppCompatSpinner spinner, TextView textDesc, TextView textError,
			TextView textTitle, TextView textValue, View vBgSpinner, View vDivider,
			LinearLayout viewValue) {
		this.rootView = rootView;
		this.customOptionValue = customOptionValue;
		this.imageInfo = imageInfo;
		this.spinner = spinner;
		this.textDesc = textDesc;
		this.textError = textError;
		this.textTitle = textTitle;
		this.textValue = textValue;
		this.vBgSpinner = vBgSpinner;
		this.vDivider = vDivider;
		this.viewValue = viewValue;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetBrirotecDropDownV2Binding inflate(@NonNull LayoutInflater inflater) {
		// Same as the three-argument form with no parent and no attaching.
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetBrirotecDropDownV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so its layout parameters can be applied; attaching is done
		// separately below because inflating with attachToRoot true would return the parent rather
		// than this layout's root.
		View root = inflater.inflate(R.layout.widget_brirotec_drop_down_v2, parent, false);
		// parent must be non-null here, as addView is called on it without a check.
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetBrirotecDropDownV2Binding bind(@NonNull View rootView) {
				// Tracks the ID under lookup so the error after the block reports the right view.
				int id;
		missingId: {
			id = R.id.customOptionValue;
			// findChildViewById is generic, so the result is cast to CustomEditText on assignment
			// and a view of another class under this ID throws ClassCastException rather than
			// breaking.
			CustomEditText customOptionValue = ViewBindings.findChildViewById(rootView, id);
			if (customOptionValue == null) {
				break missingId;
							}
			id = R.id.imageInfo;
			ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
			if (imageInfo == null) {
				break missingId;
							}
			id = R.id.spinner;
			AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
			if (spinner == null) {
				break missingId;
							}
			id = R.id.textDesc;
			TextView textDesc = ViewBindings.findChildViewById(rootView, id);
			if (textDesc == null) {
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
			id = R.id.vBgSpinner;
			View vBgSpinner = ViewBindings.findChildViewById(rootView, id);
			if (vBgSpinner == null) {
				break missingId;
							}
			id = R.id.vDivider;
			View vDivider = ViewBindings.findChildViewById(rootView, id);
			if (vDivider == null) {
				break missingId;
							}
			id = R.id.viewValue;
			LinearLayout viewValue = ViewBindings.findChildViewById(rootView, id);
			if (viewValue == null) {
				break missingId;
							}
			// The root must be a LinearLayout; the cast throws ClassCastException for any other
			// root type.
			return new WidgetBrirotecDropDownV2Binding((LinearLayout) rootView, customOptionValue,
					imageInfo, spinner, textDesc, textError, textTitle, textValue, vBgSpinner,
					vDivider, viewValue);
					}
		// Only reached via break, with id still set to the missing view's ID; the resource name
		// makes the NullPointerException message readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
