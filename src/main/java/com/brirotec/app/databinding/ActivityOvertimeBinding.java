/*
 * Collects the views the overtime layout requires into typed fields on one object: the shared
 * toolbar, the time, duration and note inputs, the photo list and the announcement banner. Both
 * inflate overloads create the tree and pass its root to bind. bind looks up each child by id in
 * alphabetical order of the id names, wraps the toolbar in a nested BaseToolbarBinding, and builds
 * the instance only when nothing is missing. The first absent id ends bind with a
 * NullPointerException naming it, and the root must be a RelativeLayout.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.AnnouncementBanner;
import com.brirotec.app.presentation.widget.CustomSpinner;

public final class ActivityOvertimeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view: bind finds the toolbar by the base_toolbar id and passes
   * it to BaseToolbarBinding.bind before any other lookup.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final EditText editTextEndTime;

  @NonNull
  public final EditText editTextNote;

  @NonNull
  public final EditText editTextStartTime;

  @NonNull
  public final LinearLayout linearLayoutTime;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * Typed as the app's CustomSpinner, so a view of another class under this id fails in bind with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomSpinner spDurationHour;

  @NonNull
  public final CustomSpinner spDurationMinute;

  @NonNull
  public final CustomSpinner spOvertimeDate;

  @NonNull
  public final CustomSpinner spOvertimeShift;

  @NonNull
  public final TextView textTitlePhoto;

  @NonNull
  public final TextView tvCountNote;

  @NonNull
  public final TextView tvErrorDuration;

  @NonNull
  public final TextView tvTitleNote;

  @NonNull
  public final TextView tvTitleTimeOvertime;

  /**
   * Found under view_announcement_banner; the field name is that id in camel case, as with
   * base_toolbar.
   */
  @NonNull
  public final AnnouncementBanner viewAnnouncementBanner;

  /**
   * Parameter order must match the argument order in bind exactly; the four CustomSpinner, three
   * EditText and five TextView parameters share types, so a swap among them still compiles but
   * binds the wrong views.
   */
  private ActivityOvertimeBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull Button buttonUploadImage, @NonNull EditText editTextEndTime,
      @NonNull EditText editTextNote, @NonNull EditText editTextStartTime,
      @NonNull LinearLayout linearLayoutTime, @NonNull RecyclerView rvPhotoList,
      @NonNull CustomSpinner spDurationHour, @NonNull CustomSpinner spDurationMinute,
      @NonNull CustomSpinner spOvertimeDate, @NonNull CustomSpinner spOvertimeShift,
      @NonNull TextView textTitlePhoto, @NonNull TextView tvCountNote,
      @NonNull TextView tvErrorDuration, @NonNull TextView tvTitleNote,
      @NonNull TextView tvTitleTimeOvertime, @NonNull AnnouncementBanner viewAnnouncementBanner) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadImage = buttonUploadImage;
    this.editTextEndTime = editTextEndTime;
    this.editTextNote = editTextNote;
    this.editTextStartTime = editTextStartTime;
    this.linearLayoutTime = linearLayoutTime;
    this.rvPhotoList = rvPhotoList;
    this.spDurationHour = spDurationHour;
    this.spDurationMinute = spDurationMinute;
    this.spOvertimeDate = spOvertimeDate;
    this.spOvertimeShift = spOvertimeShift;
    this.textTitlePhoto = textTitlePhoto;
    this.tvCountNote = tvCountNote;
    this.tvErrorDuration = tvErrorDuration;
    this.tvTitleNote = tvTitleNote;
    this.tvTitleTimeOvertime = tvTitleTimeOvertime;
    this.viewAnnouncementBanner = viewAnnouncementBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only sets layout params; the view is added by hand below, and
    // a true attachToParent with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOvertimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: when several ids are absent, the one earliest here, such
      // as buttonSubmit before tvErrorDuration, is the one reported.
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar is found, so anything it throws surfaces
      // before later missing views are checked.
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

      id = R.id.editTextEndTime;
      EditText editTextEndTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextEndTime == null) {
        break missingId;
      }

      id = R.id.editTextNote;
      EditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      id = R.id.editTextStartTime;
      EditText editTextStartTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextStartTime == null) {
        break missingId;
      }

      id = R.id.linearLayoutTime;
      LinearLayout linearLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTime == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.spDurationHour;
      CustomSpinner spDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (spDurationHour == null) {
        break missingId;
      }

      id = R.id.spDurationMinute;
      CustomSpinner spDurationMinute = ViewBindings.findChildViewById(rootView, id);
      if (spDurationMinute == null) {
        break missingId;
      }

      id = R.id.spOvertimeDate;
      CustomSpinner spOvertimeDate = ViewBindings.findChildViewById(rootView, id);
      if (spOvertimeDate == null) {
        break missingId;
      }

      id = R.id.spOvertimeShift;
      CustomSpinner spOvertimeShift = ViewBindings.findChildViewById(rootView, id);
      if (spOvertimeShift == null) {
        break missingId;
      }

      id = R.id.textTitlePhoto;
      TextView textTitlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePhoto == null) {
        break missingId;
      }

      id = R.id.tvCountNote;
      TextView tvCountNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNote == null) {
        break missingId;
      }

      id = R.id.tvErrorDuration;
      TextView tvErrorDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDuration == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      id = R.id.tvTitleTimeOvertime;
      TextView tvTitleTimeOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeOvertime == null) {
        break missingId;
      }

      id = R.id.view_announcement_banner;
      AnnouncementBanner viewAnnouncementBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncementBanner == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes; a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new ActivityOvertimeBinding((RelativeLayout) rootView, binding_baseToolbar,
          buttonSubmit, buttonUploadImage, editTextEndTime, editTextNote, editTextStartTime,
          linearLayoutTime, rvPhotoList, spDurationHour, spDurationMinute, spOvertimeDate,
          spOvertimeShift, textTitlePhoto, tvCountNote, tvErrorDuration, tvTitleNote,
          tvTitleTimeOvertime, viewAnnouncementBanner);
    }
    // id still holds the lookup that failed, so the message names that resource in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
