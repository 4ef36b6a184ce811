/*
 * Binds the shift header layout to three BrirotecDashboardAttendance views and the
 * LinearLayoutCompat llDashboardDate, all required children of a ConstraintLayout root. Instances
 * come only from bind, which inflate calls after building R.layout.header_dashboard_shift. bind
 * throws NullPointerException naming the first id it cannot find.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.BrirotecDashboardAttendance;

public final class HeaderDashboardShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrirotecDashboardAttendance dashboardKerja;

  @NonNull
  public final BrirotecDashboardAttendance dashboardLibur;

  @NonNull
  public final BrirotecDashboardAttendance dashboardLiburNasional;

  @NonNull
  public final LinearLayoutCompat llDashboardDate;

  /**
   * The constructor is private, so every instance has passed the lookups in bind.
   */
  private HeaderDashboardShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrirotecDashboardAttendance dashboardKerja,
      @NonNull BrirotecDashboardAttendance dashboardLibur,
      @NonNull BrirotecDashboardAttendance dashboardLiburNasional,
      @NonNull LinearLayoutCompat llDashboardDate) {
    this.rootView = rootView;
    this.dashboardKerja = dashboardKerja;
    this.dashboardLibur = dashboardLibur;
    this.dashboardLiburNasional = dashboardLiburNasional;
    this.llDashboardDate = llDashboardDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDashboardShiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDashboardShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. parent still supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.header_dashboard_shift, parent, false);
    // Attaching manually means a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDashboardShiftBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break exits to the throw below. For example, if dashboardKerja is found but dashboardLibur
    // is missing, id holds R.id.dashboardLibur and the last two lookups never run.
    missingId: {
      id = R.id.dashboardKerja;
      BrirotecDashboardAttendance dashboardKerja = ViewBindings.findChildViewById(rootView, id);
      if (dashboardKerja == null) {
        break missingId;
      }

      id = R.id.dashboardLibur;
      BrirotecDashboardAttendance dashboardLibur = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLibur == null) {
        break missingId;
      }

      id = R.id.dashboardLiburNasional;
      BrirotecDashboardAttendance dashboardLiburNasional = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLiburNasional == null) {
        break missingId;
      }

      id = R.id.llDashboardDate;
      LinearLayoutCompat llDashboardDate = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardDate == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new HeaderDashboardShiftBinding((ConstraintLayout) rootView, dashboardKerja,
          dashboardLibur, dashboardLiburNasional, llDashboardDate);
    }
    // Names the missing id by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
