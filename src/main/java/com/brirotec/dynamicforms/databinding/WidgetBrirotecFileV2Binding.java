/*
 * Gives typed access to the views of the single-file widget layout: a picker button, an image
 * preview frame, a document preview row, two delete icons and title, description and value texts.
 * The root is a RelativeLayout, and the same object is also exposed as rlContainer, so getRoot and
 * rlContainer return one view. Both inflate overloads inflate the layout and then call bind, which
 * looks up nine child views by ID and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * A view binding class for the layout {@code R.layout.widget_brirotec_file_v2}.
 */
public final class WidgetBrirotecFileV2Binding implements ViewBinding { private final RelativeLayout
			rootView;

	public final Button btnPicker;

	public final FrameLayout flPreviewImage;

	public final ImageView ivDelete;

	public final ImageView ivDeleteDoc;

	public final ImageView ivPreview;

	public final LinearLayoutCompat llPreviewFile;

	public final RelativeLayout rlContainer;

	public final TextView tvDesc;

	public final TextView tvTitle;

	public final TextView tvValue;

	private WidgetBrirotecFileV2Binding(RelativeLayout rootView, Button btnPicker,
			FrameLayout flPreviewImage, ImageView ivDelete, ImageView ivDeleteDoc,
			ImageView ivPreview, LinearLayoutCompat llPreviewFile, RelativeLayout rlContainer,
			TextView tvDesc, TextView tvTitle, TextView tvValue) {
		this.rootView = rootView;
		this.btnPicker = btnPicker;
		this.flPreviewImage = flPreviewImage;
		this.ivDelete = ivDelete;
		this.ivDeleteDoc = ivDeleteDoc;
		this.ivPreview = ivPreview;
		this.llPreviewFile = llPreviewFile;
		this.rlContainer = rlContainer;
		this.tvDesc = tvDesc;
		this.tvTitle = tvTitle;
		this.tvValue = tvValue;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetBrirotecFileV2Binding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so no container layout parameters apply and nothing is
		// attached.
		return inflate(inflater, null, false);
			}

	@NonNull
	public static WidgetBrirotecFileV2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that the returned view is this layout's root rather than the
		// parent; attaching happens in the next step when requested.
		View root = inflater.inflate(R.layout.widget_brirotec_file_v2, parent, false);
		// A true attachToParent needs a non-null parent because addView is called on it unchecked.
		if (attachToParent) {
			parent.addView(root);
				}
		return bind(root);
	}

	@NonNull
	public static WidgetBrirotecFileV2Binding bind(@NonNull View rootView) {
				// Holds the ID of the current lookup so the exception after the block can name the
				// view that was missing.
				int id;
		// Lookups run in this order and the first null breaks out, so with several views missing
		// only the earliest, such as btnPicker before tvValue, is reported.
		missingId: {
			id = R.id.btnPicker;
			Button btnPicker = ViewBindings.findChildViewById(rootView, id);
			if (btnPicker == null) {
				break missingId;
							}
			id = R.id.flPreviewImage;
			FrameLayout flPreviewImage = ViewBindings.findChildViewById(rootView, id);
			if (flPreviewImage == null) {
				break missingId;
							}
			id = R.id.ivDelete;
			ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
			if (ivDelete == null) {
				break missingId;
							}
			id = R.id.ivDeleteDoc;
			ImageView ivDeleteDoc = ViewBindings.findChildViewById(rootView, id);
			if (ivDeleteDoc == null) {
				break missingId;
							}
			id = R.id.ivPreview;
			ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
			if (ivPreview == null) {
				break missingId;
							}
			id = R.id.llPreviewFile;
			LinearLayoutCompat llPreviewFile = ViewBindings.findChildViewById(rootView, id);
			if (llPreviewFile == null) {
				break missingId;
							}
			// rlContainer is the root view itself, taken by cast instead of by lookup, so id is
			// not changed here and the cast throws ClassCastException if the root is not a
			// RelativeLayout.
			RelativeLayout rlContainer = (RelativeLayout) rootView;
			id = R.id.tvDesc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
							}
			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
							}
			id = R.id.tvValue;
			TextView tvValue = ViewBindings.findChildViewById(rootView, id);
			if (tvValue == null) {
				break missingId;
							}
			return new WidgetBrirotecFileV2Binding((RelativeLayout) rootView, btnPicker, flPreviewImage,
					ivDelete, ivDeleteDoc, ivPreview, llPreviewFile, rlContainer, tvDesc, tvTitle,
					tvValue);
					}
		// Only reached through a break; getResourceName turns the stored ID into a full resource
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
}
