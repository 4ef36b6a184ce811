/*
 * Binds the filter-history dialog layout: a LinearLayout root holding a title TextView, a close
 * ImageView, a RecyclerView and clear and apply Buttons. The two inflate methods produce the view
 * and hand it to bind. bind resolves the five children by id in that order and either returns a
 * binding holding all of them or throws naming the first id it could not find. Callers reach the
 * views only through the final fields and getRoot.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Typed access to the views of the dialog_filter_history layout that the code reads.
 */
public final class DialogFilterHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonApply;

  private DialogFilterHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull ImageView imageClose, @NonNull RecyclerView recyclerViewFilter, @NonNull Button buttonClear, @NonNull Button buttonApply) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.imageClose = imageClose;
    this.recyclerViewFilter = recyclerViewFilter;
    this.buttonClear = buttonClear;
    this.buttonApply = buttonApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params and never attaches; addView attaches the
   * view when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static DialogFilterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterHistoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any break jumps past the return to the error code below the block, so the return is reached
    // only when all five lookups succeed.
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      // Example: a layout that has every view except buttonApply passes four lookups, then breaks
      // here with id set to R.id.buttonApply.
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another top-level type throws
      // ClassCastException rather than the missing-view error.
      return new DialogFilterHistoryBinding((LinearLayout) rootView, textTitle, imageClose, recyclerViewFilter, buttonClear, buttonApply);
    }
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
