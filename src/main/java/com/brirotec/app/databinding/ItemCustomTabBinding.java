/*
 * Binds the item_custom_tab layout to a count text view and a title text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks that each child exists
 * before the instance is built.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTitle;

  private ItemCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCount,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // textCount is looked up before textTitle; if both are missing, only textCount's name
      // appears in the exception.
      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemCustomTabBinding((ConstraintLayout) rootView, textCount, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose to signal a layout that lacks a required id,
    // not an actual null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
