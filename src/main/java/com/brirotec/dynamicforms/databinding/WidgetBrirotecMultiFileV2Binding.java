/*
 * Gives typed access to the views of the multi-file widget layout: a picker button, a ComposeView
 * and title, description and help texts. The root LinearLayout is also exposed as rlContainer, so
 * that field and getRoot return the same object. The inflate methods inflate the layout and then
 * call bind, which looks up five child views by ID and throws, naming the first missing one, if
 * any lookup returns null.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * A view binding class for the layout {@code R.layout.widget_brirotec_multi_file_v2}.
 */
public final class WidgetBrirotecMultiFileV2Binding implements ViewBinding { private final LinearLayout
			rootView;

	public final Button btnPicker;

	public final ComposeView composeView;

	public final LinearLayout rlContainer;

	public final TextView tvDesc;

	public final TextView tvHelp;

	public final TextView tvTitle;

	private WidgetBrirotecMultiFileV2Binding(LinearLayout rootView, Button btnPicker,
			ComposeView composeView, LinearLayout rlContainer, TextView tvDesc, TextView tvHelp,
			TextView tvTitle) {
		this.rootView = rootView;
		this.btnPicker = btnPicker;
		this.composeView = composeView;
		this.rlContainer = rlContainer;
		this.tvDesc = tvDesc;
		this.tvHelp = tvHelp;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetBrirotecMultiFileV2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetBrirotecMultiFileV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the returned view is this layout's root and not the parent; a
		// requested attach is done next, which needs a non-null parent.
		View root = inflater.inflate(R.layout.widget_brirotec_multi_file_v2, parent, false);
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetBrirotecMultiFileV2Binding bind(@NonNull View rootView) {
				// id keeps the ID being looked up, so the message after the block names the view
				// that was not found.
				int id;
		missingId: {
			id = R.id.btnPicker;
			Button btnPicker = ViewBindings.findChildViewById(rootView, id);
			if (btnPicker == null) {
				break missingId;
							}
			id = R.id.composeView;
			ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
			if (composeView == null) {
				break missingId;
							}
			// rlContainer is the root itself rather than a looked-up child, so id is not updated
			// and a root that is not a LinearLayout fails here with ClassCastException.
			LinearLayout rlContainer = (LinearLayout) rootView;
			id = R.id.tvDesc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
							}
			id = R.id.tvHelp;
			TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
			if (tvHelp == null) {
				break missingId;
							}
			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
							}
			return new WidgetBrirotecMultiFileV2Binding((LinearLayout) rootView, btnPicker, composeView,
					rlContainer, tvDesc, tvHelp, tvTitle);
					}
		// Reached only via break; getResourceName converts the stored ID into a readable resource
		// name for the NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
