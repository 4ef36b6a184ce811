/*
 * Binds the item_form_schedule layout: a LinearLayout root holding one CardView and four
 * TextViews, kept as public final fields so callers can set their content without repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and builds the object through the private constructor. If any child
 * is missing, bind throws a NullPointerException naming that id rather than returning a partly
 * filled binding.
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

public final class ItemFormScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardShiftLocation;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textShiftLocation;

  @NonNull
  public final TextView textShiftName;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ItemFormScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardShiftLocation, @NonNull TextView textDate, @NonNull TextView textPeriod,
      @NonNull TextView textShiftLocation, @NonNull TextView textShiftName) {
    this.rootView = rootView;
    this.cardShiftLocation = cardShiftLocation;
    this.textDate = textDate;
    this.textPeriod = textPeriod;
    this.textShiftLocation = textShiftLocation;
    this.textShiftName = textShiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout root is inflated on its own without being
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated layout root rather than
    // parent, which is what bind needs. parent is still passed so the root's layout params are
    // built for that parent.
    View root = inflater.inflate(R.layout.item_form_schedule, parent, false);
    // Attaching is done by hand instead. parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still set to the
    // view that was not found. If several views are missing, the first in this order is reported;
    // for example, with both cardShiftLocation and textDate absent, only cardShiftLocation is
    // named.
    missingId: {
      id = R.id.cardShiftLocation;
      CardView cardShiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardShiftLocation == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textPeriod;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.textShiftLocation;
      TextView textShiftLocation = ViewBindings.findChildViewById(rootView, id);
      if (textShiftLocation == null) {
        break missingId;
      }

      id = R.id.textShiftName;
      TextView textShiftName = ViewBindings.findChildViewById(rootView, id);
      if (textShiftName == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast throws a
      // ClassCastException if the bound root is not a LinearLayout.
      return new ItemFormScheduleBinding((LinearLayout) rootView, cardShiftLocation, textDate,
          textPeriod, textShiftLocation, textShiftName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
