/*
 * Binds the widget_autocomplete_item_default layout, whose root is a single TextView exposed both
 * through getRoot() and as tvTitle.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotec.app.R;

public final class WidgetAutocompleteItemDefaultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final TextView tvTitle;

  private WidgetAutocompleteItemDefaultBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAutocompleteItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAutocompleteItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_autocomplete_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAutocompleteItemDefaultBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because the @NonNull annotation alone does not stop a
    // null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so there is no id lookup and no missing-view error; a root
    // that is not a TextView fails here with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new WidgetAutocompleteItemDefaultBinding((TextView) rootView, tvTitle);
  }
}
