/*
 * Holds typed references to the child views of one inflated screen layout, so callers reach them
 * through fields instead of repeated id lookups. Inflation goes through inflate, which hands the
 * new root to bind. bind looks up every child by id in a fixed order and builds the toolbar's
 * nested binding. It then either returns a fully populated instance or throws, naming the first id
 * it could not find. All fields are final and set once by the private constructor, so an instance
 * never holds a partly bound layout.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.brirotec.app.presentation.widget.BrirotecDropdown;

public final class ActivityRequestScheduleWithoutShiftBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, typed as ConstraintLayout because bind casts the passed
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View: bind finds the view at base_toolbar and passes it
   * to BaseToolbarBinding.bind.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final BrirotecDropdown dropWorkType;

  @NonNull
  public final CustomEditText etAlasan;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llRequestAttendance;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final CustomLabelText tvAttendanceType;

  @NonNull
  public final CustomLabelText tvDate;

  @NonNull
  public final TextView tvHintFile;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ActivityRequestScheduleWithoutShiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull Button buttonUploadImage, @NonNull BrirotecDropdown dropWorkType,
      @NonNull CustomEditText etAlasan, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llRequestAttendance, @NonNull RecyclerView rvPhotoList,
      @NonNull CustomLabelText tvAttendanceType, @NonNull CustomLabelText tvDate,
      @NonNull TextView tvHintFile) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadImage = buttonUploadImage;
    this.dropWorkType = dropWorkType;
    this.etAlasan = etAlasan;
    this.llBottom = llBottom;
    this.llRequestAttendance = llRequestAttendance;
    this.rvPhotoList = rvPhotoList;
    this.tvAttendanceType = tvAttendanceType;
    this.tvDate = tvDate;
    this.tvHintFile = tvHintFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityRequestScheduleWithoutShiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestScheduleWithoutShiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards; passing
    // parent still lets the inflater build layout params suited to it. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_request_schedule_without_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a child is missing the exception comes after
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRequestScheduleWithoutShiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed; the lookups after it are skipped, so only one missing id is reported per call.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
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

      id = R.id.dropWorkType;
      BrirotecDropdown dropWorkType = ViewBindings.findChildViewById(rootView, id);
      if (dropWorkType == null) {
        break missingId;
      }

      id = R.id.etAlasan;
      CustomEditText etAlasan = ViewBindings.findChildViewById(rootView, id);
      if (etAlasan == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llRequestAttendance;
      LinearLayoutCompat llRequestAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llRequestAttendance == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityRequestScheduleWithoutShiftBinding((ConstraintLayout) rootView,
          binding_baseToolbar, buttonSubmit, buttonUploadImage, dropWorkType, etAlasan, llBottom,
          llRequestAttendance, rvPhotoList, tvAttendanceType, tvDate, tvHintFile);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tvDate
    // makes the message end in "id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
