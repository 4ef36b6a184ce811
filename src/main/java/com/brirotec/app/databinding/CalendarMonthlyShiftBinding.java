/*
 * Binds the calendar_monthly_shift layout, whose FrameLayout root must contain a CalendarViewPage
 * with id calendarView. Either inflate overload builds the tree and defers to bind. bind returns a
 * binding only when that child is found, and otherwise throws a NullPointerException carrying the
 * id's resource name.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.calendarview.CalendarViewPage;

public final class CalendarMonthlyShiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarViewPage calendarView;

  private CalendarMonthlyShiftBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarViewPage calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthlyShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthlyShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only informs the layout parameters. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_monthly_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthlyShiftBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name it in the exception.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarViewPage calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // A rootView that is not a FrameLayout fails this cast with ClassCastException.
      return new CalendarMonthlyShiftBinding((FrameLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
