/*
 * Inflates the widget_custom_edittext layout and binds its RelativeLayout root to the parts of a
 * text field. These are the edit text, a suffix icon, a field container, counter, info, prefix and
 * title texts, and a divider view. rlContainer is the root itself, taken by a cast rather than a
 * lookup. Both inflate overloads end in bind, which resolves the eight id-based children in field
 * order and throws on the first absent one, so a returned binding has all of them.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class WidgetCustomEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView ivSuffix;

  @NonNull
  public final LinearLayoutCompat linearField;

  /**
   * The same object as rootView; bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Four parameters share the TextView type, so the argument order in bind's call must match this
   * order; swapped TextViews would still compile.
   */
  private WidgetCustomEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull ImageView ivSuffix,
      @NonNull LinearLayoutCompat linearField, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvCounter, @NonNull TextView tvInfo, @NonNull TextView tvPrefix,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivSuffix = ivSuffix;
    this.linearField = linearField;
    this.rlContainer = rlContainer;
    this.tvCounter = tvCounter;
    this.tvInfo = tvInfo;
    this.tvPrefix = tvPrefix;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToRoot false, LayoutInflater returns the
    // new root, which is what bind expects.
    View root = inflater.inflate(R.layout.widget_custom_edittext, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivSuffix;
      ImageView ivSuffix = ViewBindings.findChildViewById(rootView, id);
      if (ivSuffix == null) {
        break missingId;
      }

      id = R.id.linearField;
      LinearLayoutCompat linearField = ViewBindings.findChildViewById(rootView, id);
      if (linearField == null) {
        break missingId;
      }

      // The root is the container, so there is nothing to find and no break here. id still holds
      // R.id.linearField, but the next lookup reassigns it before any later break.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // Worked trace: editText, ivSuffix and linearField are found but tvCounter is not. At the
      // break, id is R.id.tvCounter, so the error names it, and tvInfo, tvPrefix, tvTitle and
      // vDivider are never looked up.
      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, but a wrong root type has already thrown at the
      // rlContainer cast above.
      return new WidgetCustomEdittextBinding((RelativeLayout) rootView, editText, ivSuffix,
          linearField, rlContainer, tvCounter, tvInfo, tvPrefix, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
