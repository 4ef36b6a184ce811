/*
 * Binds the item_daily_shift layout to six children: an indicator image, a LinearLayoutCompat
 * container and four text views for shift location, name, state and time. The inflate overloads
 * create the view tree and pass it to bind, and bind can also wrap a view inflated elsewhere. bind
 * resolves the children one after another and returns a new instance only when none is missing, so
 * every public field stays non-null for the life of the binding. Nothing is cached: each call to
 * bind or inflate yields a separate instance.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemDailyShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIndicator;

  @NonNull
  public final LinearLayoutCompat llShift;

  @NonNull
  public final TextView textShiftLocation;

  @NonNull
  public final TextView textShiftName;

  @NonNull
  public final TextView textShiftState;

  @NonNull
  public final TextView textShiftTime;

  private ItemDailyShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIndicator, @NonNull LinearLayoutCompat llShift,
      @NonNull TextView textShiftLocation, @NonNull TextView textShiftName,
      @NonNull TextView textShiftState, @NonNull TextView textShiftTime) {
    this.rootView = rootView;
    this.imageViewIndicator = imageViewIndicator;
    this.llShift = llShift;
    this.textShiftLocation = textShiftLocation;
    this.textShiftName = textShiftName;
    this.textShiftState = textShiftState;
    this.textShiftTime = textShiftTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_shift, parent, false);
    // attachToParent only matters with a non-null parent; inflate(inflater) passes null and false,
    // so this branch is skipped there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if textShiftName is missing, id holds
    // R.id.textShiftName when the block is left, and the two later lookups never run.
    missingId: {
      id = R.id.imageViewIndicator;
      ImageView imageViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndicator == null) {
        break missingId;
      }

      id = R.id.llShift;
      // The generic lookup is unchecked, so a view with this id that is not a LinearLayoutCompat
      // fails with ClassCastException at this assignment rather than returning null.
      LinearLayoutCompat llShift = ViewBindings.findChildViewById(rootView, id);
      if (llShift == null) {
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

      id = R.id.textShiftState;
      TextView textShiftState = ViewBindings.findChildViewById(rootView, id);
      if (textShiftState == null) {
        break missingId;
      }

      id = R.id.textShiftTime;
      TextView textShiftTime = ViewBindings.findChildViewById(rootView, id);
      if (textShiftTime == null) {
        break missingId;
      }

      // rootView is cast only here, after all six lookups pass.
      return new ItemDailyShiftBinding((ConstraintLayout) rootView, imageViewIndicator, llShift,
          textShiftLocation, textShiftName, textShiftState, textShiftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
