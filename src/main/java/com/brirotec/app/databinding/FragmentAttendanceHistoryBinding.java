/*
 * Turns one inflated layout into an object holding typed references to its child views, so callers
 * reach each view through a field instead of repeated ID lookups. Control enters through either
 * inflate overload, which inflates the layout and passes its root to bind. bind looks up all 22
 * child views in a fixed order and only then calls the private constructor, so a returned instance
 * never holds a null view. If any lookup fails, bind throws instead of returning a partial object.
 * One included sub-layout is wrapped in its own binding, LayoutEmptyStateBinding, rather than
 * stored as a plain view.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.BrirotecDashboardAttendance;
import com.brirotec.app.presentation.widget.calendarview.CalendarViewPage;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once, so the references stay fixed for the life of the instance.
 */
public final class FragmentAttendanceHistoryBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonSyncSubmission;

  @NonNull
  public final CalendarViewPage calendarView;

  @NonNull
  public final CardView cardFilter;

  /**
   * Six fields share the BrirotecDashboardAttendance type and are told apart only by the layout ID
   * each was found under in bind.
   */
  @NonNull
  public final BrirotecDashboardAttendance dashboardApprove;

  @NonNull
  public final BrirotecDashboardAttendance dashboardDayOff;

  @NonNull
  public final BrirotecDashboardAttendance dashboardReject;

  @NonNull
  public final BrirotecDashboardAttendance dashboardWaitingCheckin;

  @NonNull
  public final BrirotecDashboardAttendance dashboardWaitingCheckout;

  @NonNull
  public final BrirotecDashboardAttendance dashboardWaitingConfirmation;

  /**
   * A nested binding for an included layout, not a View; the included layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final ImageView imageEmptyList;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayoutCompat llEmptyStateList;

  @NonNull
  public final LinearLayoutCompat llPeriodeFilter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewTaskHistory;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final TextView textEmptyDescList;

  @NonNull
  public final TextView textEmptyTitleList;

  @NonNull
  public final TextView textSelectedPeriode;

  @NonNull
  public final TextView textView;

  /**
   * Receives views that bind has already checked as non-null and does no lookups or checks of its
   * own.
   */
  private FragmentAttendanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonSyncSubmission, @NonNull CalendarViewPage calendarView,
      @NonNull CardView cardFilter, @NonNull BrirotecDashboardAttendance dashboardApprove,
      @NonNull BrirotecDashboardAttendance dashboardDayOff,
      @NonNull BrirotecDashboardAttendance dashboardReject,
      @NonNull BrirotecDashboardAttendance dashboardWaitingCheckin,
      @NonNull BrirotecDashboardAttendance dashboardWaitingCheckout,
      @NonNull BrirotecDashboardAttendance dashboardWaitingConfirmation,
      @NonNull LayoutEmptyStateBinding emptyState, @NonNull ImageView imageEmptyList,
      @NonNull ImageView imageView13, @NonNull LinearLayoutCompat llEmptyStateList,
      @NonNull LinearLayoutCompat llPeriodeFilter, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewTaskHistory,
      @NonNull SwipeRefreshLayout refreshPage, @NonNull TextView textEmptyDescList,
      @NonNull TextView textEmptyTitleList, @NonNull TextView textSelectedPeriode,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonSyncSubmission = buttonSyncSubmission;
    this.calendarView = calendarView;
    this.cardFilter = cardFilter;
    this.dashboardApprove = dashboardApprove;
    this.dashboardDayOff = dashboardDayOff;
    this.dashboardReject = dashboardReject;
    this.dashboardWaitingCheckin = dashboardWaitingCheckin;
    this.dashboardWaitingCheckout = dashboardWaitingCheckout;
    this.dashboardWaitingConfirmation = dashboardWaitingConfirmation;
    this.emptyState = emptyState;
    this.imageEmptyList = imageEmptyList;
    this.imageView13 = imageView13;
    this.llEmptyStateList = llEmptyStateList;
    this.llPeriodeFilter = llPeriodeFilter;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewTaskHistory = recyclerViewTaskHistory;
    this.refreshPage = refreshPage;
    this.textEmptyDescList = textEmptyDescList;
    this.textEmptyTitleList = textEmptyTitleList;
    this.textSelectedPeriode = textSelectedPeriode;
    this.textView = textView;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the new root and bind would then search the wrong view; passing parent still lets
    // its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.fragment_attendance_history, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, such as a fragment's existing view, but that root
   * must be a ConstraintLayout because the cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentAttendanceHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight to the error path with a single break, and reaching the
    // return at the end of this block means all 22 views were found. The label and the later local
    // String share the name missingId, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.buttonSyncSubmission;
      // findChildViewById searches the views below rootView rather than rootView itself and
      // returns null when the ID is not found, which is what each check here tests for.
      CardView buttonSyncSubmission = ViewBindings.findChildViewById(rootView, id);
      if (buttonSyncSubmission == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarViewPage calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardFilter;
      CardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.dashboardApprove;
      BrirotecDashboardAttendance dashboardApprove = ViewBindings.findChildViewById(rootView, id);
      if (dashboardApprove == null) {
        break missingId;
      }

      id = R.id.dashboardDayOff;
      BrirotecDashboardAttendance dashboardDayOff = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDayOff == null) {
        break missingId;
      }

      id = R.id.dashboardReject;
      BrirotecDashboardAttendance dashboardReject = ViewBindings.findChildViewById(rootView, id);
      if (dashboardReject == null) {
        break missingId;
      }

      id = R.id.dashboardWaitingCheckin;
      BrirotecDashboardAttendance dashboardWaitingCheckin = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWaitingCheckin == null) {
        break missingId;
      }

      id = R.id.dashboardWaitingCheckout;
      BrirotecDashboardAttendance dashboardWaitingCheckout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWaitingCheckout == null) {
        break missingId;
      }

      id = R.id.dashboardWaitingConfirmation;
      BrirotecDashboardAttendance dashboardWaitingConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (dashboardWaitingConfirmation == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View and null-checked before its binding is
      // built, so a missing include is reported under this ID.
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure while wrapping the include surfaces
      // before the later IDs are checked.
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.imageEmptyList;
      ImageView imageEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyList == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.llEmptyStateList;
      LinearLayoutCompat llEmptyStateList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStateList == null) {
        break missingId;
      }

      id = R.id.llPeriodeFilter;
      LinearLayoutCompat llPeriodeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodeFilter == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewTaskHistory;
      RecyclerView recyclerViewTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTaskHistory == null) {
        break missingId;
      }

      id = R.id.refreshPage;
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.textEmptyDescList;
      TextView textEmptyDescList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyDescList == null) {
        break missingId;
      }

      id = R.id.textEmptyTitleList;
      TextView textEmptyTitleList = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTitleList == null) {
        break missingId;
      }

      id = R.id.textSelectedPeriode;
      TextView textSelectedPeriode = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedPeriode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Every argument is known non-null here. Their order must match the constructor's parameter
      // list, since many parameters share a type and a swap would still compile.
      return new FragmentAttendanceHistoryBinding((ConstraintLayout) rootView, buttonSyncSubmission,
          calendarView, cardFilter, dashboardApprove, dashboardDayOff, dashboardReject,
          dashboardWaitingCheckin, dashboardWaitingCheckout, dashboardWaitingConfirmation,
          binding_emptyState, imageEmptyList, imageView13, llEmptyStateList, llPeriodeFilter,
          nestedScrollView, progressBar, recyclerViewTaskHistory, refreshPage, textEmptyDescList,
          textEmptyTitleList, textSelectedPeriode, textView);
    }
    // id still holds the last ID tried, which is the one that failed; getResourceName turns it
    // into a name of the form package:id/cardFilter when, for example, the card lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never hand back a partial binding, so callers need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
