/*
 * Binds the item_form_sub layout, whose root is a RelativeLayout holding an ImageView and a
 * TextView, exposed as public final fields. Both inflate overloads inflate the layout and pass it
 * to bind. bind finds the two children by id, and if either is missing it throws a
 * NullPointerException with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemFormSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageTask;

  @NonNull
  public final TextView textTitleFormSub;

  private ItemFormSubBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageTask,
      @NonNull TextView textTitleFormSub) {
    this.rootView = rootView;
    this.imageTask = imageTask;
    this.textTitleFormSub = textTitleFormSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When attachToParent is true it is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out skips the constructor and goes to the exception, with id holding the view that
    // was not found. imageTask is checked first, so it is the one reported if both views are
    // missing.
    missingId: {
      id = R.id.imageTask;
      ImageView imageTask = ViewBindings.findChildViewById(rootView, id);
      if (imageTask == null) {
        break missingId;
      }

      id = R.id.textTitleFormSub;
      TextView textTitleFormSub = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFormSub == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with a ClassCastException if bind is given a root of another
      // type.
      return new ItemFormSubBinding((RelativeLayout) rootView, imageTask, textTitleFormSub);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
