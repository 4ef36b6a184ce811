/*
 * Binds a block made of a date text above a list, under a LinearLayout root. inflate builds
 * molecule_day_shifts and delegates to bind. bind finds textDate and then recyclerTime, and throws
 * naming the first id it cannot find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Typed access to the views of the molecule_day_shifts layout that the code reads.
 */
public final class MoleculeDayShiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;
  /**
   * Only the view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerTime;

  private MoleculeDayShiftsBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate, @NonNull RecyclerView recyclerTime) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.recyclerTime = recyclerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeDayShiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeDayShiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding happens below when asked, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.molecule_day_shifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeDayShiftsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the block is left with id naming the missing view.
    missingId: {
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.recyclerTime;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new MoleculeDayShiftsBinding((LinearLayout) rootView, textDate, recyclerTime);
    }
    // Example: a layout without recyclerTime passes the date lookup and reports recyclerTime's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
