/*
 * Binds the item_assignment_status layout, whose LinearLayout root contains a status card and name
 * and value texts. Inflating creates the tree and hands it to bind. bind searches for only three
 * children, because the viewStatus field is the root itself and is never looked up.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemAssignmentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final LinearLayout viewStatus;

  private ItemAssignmentStatusBinding(@NonNull LinearLayout rootView, @NonNull CardView cardStatus,
      @NonNull TextView textName, @NonNull TextView textValue,
      @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.textName = textName;
    this.textValue = textValue;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.item_assignment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Three children are searched in order: cardStatus, textName, textValue. A missing one exits
    // with id set to its ID.
    missingId: {
      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // viewStatus is the root rather than a child found by ID, so it can never be missing, and it
      // refers to the same object getRoot returns.
      LinearLayout viewStatus = (LinearLayout) rootView;

      // The root is cast twice, once for rootView and once above for viewStatus; a
      // non-LinearLayout root throws ClassCastException.
      return new ItemAssignmentStatusBinding((LinearLayout) rootView, cardStatus, textName,
          textValue, viewStatus);
    }
    // Only cardStatus, textName or textValue can end up named here, since viewStatus is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
