/*
 * Keeps direct references to the views of the activity_request_schedule layout, including several
 * of the project's own widget classes, so callers reach them without repeated lookups. inflate
 * builds the tree and passes its root to bind, and bind can also be called on a tree that was
 * inflated elsewhere. bind checks each required id under the root in a fixed order, binds the
 * toolbar subtree through its own binding, and passes all results to the private constructor. The
 * first id without a view ends binding with a NullPointerException naming that id, so an instance
 * exists only when every field holds a view.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.CustomLabelText;
import com.brirotec.app.presentation.widget.CustomSpinner;
import com.brirotec.app.presentation.widget.BrirotecDropdown;

public final class ActivityRequestScheduleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUploadImage;

  /**
   * Both dropdown fields are typed as the project's BrirotecDropdown, so the layout must declare
   * that class for dropNewShift and dropWorkType.
   */
  @NonNull
  public final BrirotecDropdown dropNewShift;

  @NonNull
  public final BrirotecDropdown dropWorkType;

  @NonNull
  public final CustomEditText etAgentID;

  @NonNull
  public final CustomEditText etAgentName;

  @NonNull
  public final CustomEditText etAlasan;

  @NonNull
  public final CustomEditText etDate;

  @NonNull
  public final CustomEditText etEndDate;

  @NonNull
  public final CustomEditText etStartDate;

  /**
   * Unlike the ll fields below, which are LinearLayoutCompat, this one is a plain LinearLayout;
   * each id must carry the class its field expects.
   */
  @NonNull
  public final LinearLayout linearLayoutTime;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llExistingShift;

  @NonNull
  public final LinearLayoutCompat llRequestAttendance;

  @NonNull
  public final LinearLayoutCompat llRequestSchedule;

  @NonNull
  public final LinearLayoutCompat llSwitchShift;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * Both spinner fields use the project's CustomSpinner class rather than a platform spinner, so
   * the layout must declare that class for each.
   */
  @NonNull
  public final CustomSpinner spOldShift;

  @NonNull
  public final CustomSpinner spRequestType;

  @NonNull
  public final TextView textShiftOvertime;

  /**
   * Both label fields use the project's CustomLabelText; tvHintFile and textShiftOvertime stay
   * plain TextView.
   */
  @NonNull
  public final CustomLabelText tvAttendanceType;

  @NonNull
  public final CustomLabelText tvDate;

  @NonNull
  public final TextView tvHintFile;

  /**
   * Twenty-five parameters, with runs of the same type such as the six CustomEditText and the five
   * LinearLayoutCompat values, so a swap in bind's argument list would compile and silently
   * misassign views. Changes to the layout's ids need this list, the fields and the call in bind
   * kept in the same order.
   */
  private ActivityRequestScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull Button buttonUploadImage, @NonNull BrirotecDropdown dropNewShift,
      @NonNull BrirotecDropdown dropWorkType, @NonNull CustomEditText etAgentID,
      @NonNull CustomEditText etAgentName, @NonNull CustomEditText etAlasan,
      @NonNull CustomEditText etDate, @NonNull CustomEditText etEndDate,
      @NonNull CustomEditText etStartDate, @NonNull LinearLayout linearLayoutTime,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llExistingShift,
      @NonNull LinearLayoutCompat llRequestAttendance, @NonNull LinearLayoutCompat llRequestSchedule,
      @NonNull LinearLayoutCompat llSwitchShift, @NonNull RecyclerView rvPhotoList,
      @NonNull CustomSpinner spOldShift, @NonNull CustomSpinner spRequestType,
      @NonNull TextView textShiftOvertime, @NonNull CustomLabelText tvAttendanceType,
      @NonNull CustomLabelText tvDate, @NonNull TextView tvHintFile) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadImage = buttonUploadImage;
    this.dropNewShift = dropNewShift;
    this.dropWorkType = dropWorkType;
    this.etAgentID = etAgentID;
    this.etAgentName = etAgentName;
    this.etAlasan = etAlasan;
    this.etDate = etDate;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.linearLayoutTime = linearLayoutTime;
    this.llBottom = llBottom;
    this.llExistingShift = llExistingShift;
    this.llRequestAttendance = llRequestAttendance;
    this.llRequestSchedule = llRequestSchedule;
    this.llSwitchShift = llSwitchShift;
    this.rvPhotoList = rvPhotoList;
    this.spOldShift = spOldShift;
    this.spRequestType = spRequestType;
    this.textShiftOvertime = textShiftOvertime;
    this.tvAttendanceType = tvAttendanceType;
    this.tvDate = tvDate;
    this.tvHintFile = tvHintFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a non-null parent only supplies layout parameters and
    // addView does the attach. Requesting attachment with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_request_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestScheduleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      // The lookup searches under rootView for the id and yields null when nothing matches, which
      // is what triggers the break.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before every other lookup, so a failure inside the toolbar binding surfaces before
      // any missing id further down.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUploadImage;
      Button buttonUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      // From here on, the declared type of each local decides the type the lookup returns, so a
      // field, its local and the layout must change together.
      id = R.id.dropNewShift;
      // BrirotecDropdown, CustomSpinner and CustomLabelText lookups are unchecked generic casts.
      // The layout must declare these exact classes, or assignment throws ClassCastException
      // instead of the missing-view error.
      BrirotecDropdown dropNewShift = ViewBindings.findChildViewById(rootView, id);
      if (dropNewShift == null) {
        break missingId;
      }

      id = R.id.dropWorkType;
      BrirotecDropdown dropWorkType = ViewBindings.findChildViewById(rootView, id);
      if (dropWorkType == null) {
        break missingId;
      }

      id = R.id.etAgentID;
      CustomEditText etAgentID = ViewBindings.findChildViewById(rootView, id);
      if (etAgentID == null) {
        break missingId;
      }

      id = R.id.etAgentName;
      CustomEditText etAgentName = ViewBindings.findChildViewById(rootView, id);
      if (etAgentName == null) {
        break missingId;
      }

      id = R.id.etAlasan;
      CustomEditText etAlasan = ViewBindings.findChildViewById(rootView, id);
      if (etAlasan == null) {
        break missingId;
      }

      id = R.id.etDate;
      CustomEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      CustomEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      CustomEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      // A LinearLayoutCompat declared under this id would not match the LinearLayout type
      // requested here.
      id = R.id.linearLayoutTime;
      LinearLayout linearLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTime == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llExistingShift;
      LinearLayoutCompat llExistingShift = ViewBindings.findChildViewById(rootView, id);
      if (llExistingShift == null) {
        break missingId;
      }

      id = R.id.llRequestAttendance;
      LinearLayoutCompat llRequestAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llRequestAttendance == null) {
        break missingId;
      }

      id = R.id.llRequestSchedule;
      LinearLayoutCompat llRequestSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llRequestSchedule == null) {
        break missingId;
      }

      id = R.id.llSwitchShift;
      LinearLayoutCompat llSwitchShift = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchShift == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.spOldShift;
      CustomSpinner spOldShift = ViewBindings.findChildViewById(rootView, id);
      if (spOldShift == null) {
        break missingId;
      }

      id = R.id.spRequestType;
      CustomSpinner spRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spRequestType == null) {
        break missingId;
      }

      id = R.id.textShiftOvertime;
      TextView textShiftOvertime = ViewBindings.findChildViewById(rootView, id);
      if (textShiftOvertime == null) {
        break missingId;
      }

      id = R.id.tvAttendanceType;
      CustomLabelText tvAttendanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomLabelText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHintFile;
      TextView tvHintFile = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFile == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityRequestScheduleBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonSubmit, buttonUploadImage, dropNewShift, dropWorkType, etAgentID, etAgentName,
          etAlasan, etDate, etEndDate, etStartDate, linearLayoutTime, llBottom, llExistingShift,
          llRequestAttendance, llRequestSchedule, llSwitchShift, rvPhotoList, spOldShift,
          spRequestType, textShiftOvertime, tvAttendanceType, tvDate, tvHintFile);
    }
    // id holds the first id that failed, in the order checked above. Example: with spOldShift
    // absent, the message ends in a name such as com.brirotec.app:id/spOldShift, and spRequestType
    // through tvHintFile are never looked up, so several missing views show up one at a time on
    // repeated runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
