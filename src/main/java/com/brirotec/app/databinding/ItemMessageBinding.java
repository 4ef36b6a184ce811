/*
 * Binds the item_message layout: a ConstraintLayout root, a child view whose id is rootView, three
 * TextViews and a line View, all kept in fields. Both inflate overloads inflate the layout and
 * pass it to bind. bind casts the root and looks up the four other children by id, then builds the
 * object through the private constructor. A missing child causes a NullPointerException naming its
 * id.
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

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Private layout root returned by getRoot. It is named rootLayout because the public name
   * rootView is taken by the child view with id rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout llMessageContainer;

  /**
   * This is the descendant whose id is rootView, not the layout root; use getRoot() for the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemMessageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout llMessageContainer, @NonNull View rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.llMessageContainer = llMessageContainer;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The root layout doubles as the message container.
    ConstraintLayout llMessageContainer = (ConstraintLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The cast above fails with a ClassCastException for a root that is not a ConstraintLayout,
    // before any child lookup. Inside this block, each null lookup breaks to the exception with id
    // naming the missing view.
    missingId: {
      id = R.id.rootView;
      // The trailing underscore keeps this local from clashing with the rootView parameter, which
      // is still needed as the search root for the lookups below.
      View rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootLayout and llMessageContainer both receive the same root object, while rootView_ goes
      // into the public rootView field.
      return new ItemMessageBinding((ConstraintLayout) rootView, llMessageContainer, rootView_,
          tvDate, tvDescription, tvTitle, viewLine);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
