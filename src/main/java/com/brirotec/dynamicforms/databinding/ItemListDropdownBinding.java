/*
 * Binds the single-TextView row layout used by the spinner adapters, where the root view is also
 * the only content view. inflate always ends in bind, which checks for null and casts but searches
 * for no children. Callers use title to set the row text and getRoot to hand the view to the
 * adapter.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brirotec.dynamicforms.R;

/**
 * The layout's root is itself the TextView, so title and the root are the same object.
 */
public final class ItemListDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  /**
   * Both arguments are the same TextView, so a change made through title shows on getRoot.
   */
  private ItemListDropdownBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag, so the row comes back detached, as the adapter's getView
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_list_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDropdownBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no child lookup here that would report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView title = (TextView) rootView;
    return new ItemListDropdownBinding((TextView) rootView, title);
  }
}
