/*
 * Inflates the molecule_week_shifts layout and exposes its LinearLayout root with six required
 * children: an empty-state LinearLayout, an ImageView, a RecyclerView, a date-range text view and
 * two plain views. Both inflate overloads call bind. bind resolves the children in field order and
 * either returns a binding with every child resolved or throws.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class MoleculeWeekShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameEmptyShifts;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final AppCompatTextView textDateRange;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  private MoleculeWeekShiftsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameEmptyShifts, @NonNull ImageView imageView11,
      @NonNull RecyclerView recyclerDay, @NonNull AppCompatTextView textDateRange,
      @NonNull View view16, @NonNull View view17) {
    this.rootView = rootView;
    this.frameEmptyShifts = frameEmptyShifts;
    this.imageView11 = imageView11;
    this.recyclerDay = recyclerDay;
    this.textDateRange = textDateRange;
    this.view16 = view16;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeWeekShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from, so the
    // root's own layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeWeekShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent. It still returns the inflated root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.molecule_week_shifts, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeWeekShiftsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Worked trace: frameEmptyShifts, imageView11 and recyclerDay are found but textDateRange is
    // not. At the break, id still holds R.id.textDateRange, so the exception names that resource,
    // and view16 and view17 are never looked up.
    missingId: {
      id = R.id.frameEmptyShifts;
      LinearLayout frameEmptyShifts = ViewBindings.findChildViewById(rootView, id);
      if (frameEmptyShifts == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.recyclerDay;
      RecyclerView recyclerDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.textDateRange;
      AppCompatTextView textDateRange = ViewBindings.findChildViewById(rootView, id);
      if (textDateRange == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new MoleculeWeekShiftsBinding((LinearLayout) rootView, frameEmptyShifts, imageView11,
          recyclerDay, textDateRange, view16, view17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
