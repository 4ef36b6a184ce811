/*
 * Binds the daily report list filter layout. Plain views are stored directly, while the date
 * picker, the two dropdown forms and the toolbar are included sub-layouts, each wrapped in its own
 * binding type. Either inflate method inflates the layout, optionally attaches it, and hands the
 * root to bind. bind looks up every required view by id in order, builds nested bindings from the
 * container views it finds, and throws a NullPointerException naming the first missing id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Nested layouts are exposed as binding objects rather than views, so callers reach inner views
 * through fields such as formSchedule.
 */
public final class ActivityTaskReportListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ViewFlipper flipperButton;

  @NonNull
  public final MoleculeFormDatePickerBinding formReportDate;

  @NonNull
  public final MoleculeFormDropDownBinding formSchedule;

  @NonNull
  public final MoleculeFormDropDownBinding formWorkLocation;

  @NonNull
  public final View separatorButton;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitleFilterDailyReport;

  /**
   * The constructor only stores the references; bind has already checked every container view.
   */
  private ActivityTaskReportListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmit, @NonNull ViewFlipper flipperButton,
      @NonNull MoleculeFormDatePickerBinding formReportDate,
      @NonNull MoleculeFormDropDownBinding formSchedule,
      @NonNull MoleculeFormDropDownBinding formWorkLocation, @NonNull View separatorButton,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView tvTitleFilterDailyReport) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.flipperButton = flipperButton;
    this.formReportDate = formReportDate;
    this.formSchedule = formSchedule;
    this.formWorkLocation = formWorkLocation;
    this.separatorButton = separatorButton;
    this.toolbar = toolbar;
    this.tvTitleFilterDailyReport = tvTitleFilterDailyReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReportListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReportListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only shapes the root's layout params; attaching is done by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_report_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReportListFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves this block with id naming the view that was absent.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.flipper_button;
      ViewFlipper flipperButton = ViewBindings.findChildViewById(rootView, id);
      if (flipperButton == null) {
        break missingId;
      }

      id = R.id.form_report_date;
      // The container is looked up as a plain View because only its nested binding is kept; any
      // exception thrown inside that nested bind is not caught here and propagates out of this
      // method.
      View formReportDate = ViewBindings.findChildViewById(rootView, id);
      if (formReportDate == null) {
        break missingId;
      }
      MoleculeFormDatePickerBinding binding_formReportDate = MoleculeFormDatePickerBinding.bind(formReportDate);

      id = R.id.form_schedule;
      View formSchedule = ViewBindings.findChildViewById(rootView, id);
      if (formSchedule == null) {
        break missingId;
      }
      // formSchedule and formWorkLocation share one binding type, but each is bound separately
      // from its own container view.
      MoleculeFormDropDownBinding binding_formSchedule = MoleculeFormDropDownBinding.bind(formSchedule);

      id = R.id.form_work_location;
      View formWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (formWorkLocation == null) {
        break missingId;
      }
      MoleculeFormDropDownBinding binding_formWorkLocation = MoleculeFormDropDownBinding.bind(formWorkLocation);

      id = R.id.separator_button;
      View separatorButton = ViewBindings.findChildViewById(rootView, id);
      if (separatorButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Here the toolbar is held through a nested binding rather than as a toolbar widget, so its
      // inner views are reached through binding_toolbar.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.tv_title_filter_daily_report;
      TextView tvTitleFilterDailyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilterDailyReport == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the four nested bindings are passed
      // in place of their container views, which are not kept as fields.
      return new ActivityTaskReportListFilterBinding((ConstraintLayout) rootView, buttonSubmit,
          flipperButton, binding_formReportDate, binding_formSchedule, binding_formWorkLocation,
          separatorButton, binding_toolbar, tvTitleFilterDailyReport);
    }
    // getResourceName yields the full package:type/entry name of the first missing id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
