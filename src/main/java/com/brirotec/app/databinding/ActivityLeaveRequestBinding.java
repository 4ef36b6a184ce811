/*
 * Binds the activity_leave_request layout, a RelativeLayout root holding twenty child views, so
 * the leave-request screen can use them as typed final fields. inflate builds the view tree and
 * hands its root to bind. bind finds each child by id in a fixed order, wraps the base_toolbar
 * include in its own BaseToolbarBinding, and calls the private constructor only when every child
 * was found. A missing id ends the walk at once with a NullPointerException that names it, so the
 * fields are never null.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.AnnouncementBanner;
import com.brirotec.app.presentation.widget.BrirotecCalendar;
import com.brirotec.app.presentation.widget.BrirotecDropdown;
import com.brirotec.app.presentation.widget.BrirotecRadioButton;

public final class ActivityLeaveRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included toolbar, not a plain View; its children are reached
   * through this object.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final MaterialButton buttonUploadPhoto;

  /**
   * Four fields share the BrirotecCalendar type (calendarStart, calendarEnd, selectTimeStartLeave,
   * selectTimeEndLeave), so mixing them up compiles without error; the only difference between
   * them is the id each was looked up by.
   */
  @NonNull
  public final BrirotecCalendar calendarEnd;

  @NonNull
  public final BrirotecCalendar calendarStart;

  @NonNull
  public final BrirotecDropdown dropPolicyName;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final TextInputLayout inputLayoutNotes;

  @NonNull
  public final LinearLayoutCompat layoutLeaveTime;

  @NonNull
  public final LinearLayoutCompat linearCardLeavePolicy;

  @NonNull
  public final BrirotecRadioButton radioHalfDay;

  @NonNull
  public final RecyclerView rvIndicatorProgress;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final BrirotecCalendar selectTimeEndLeave;

  @NonNull
  public final BrirotecCalendar selectTimeStartLeave;

  @NonNull
  public final TextView textTitleNote;

  @NonNull
  public final TextView textTitleReason;

  @NonNull
  public final TextView tvLeaveUnavailable;

  @NonNull
  public final AnnouncementBanner viewAnnouncementBanner;

  @NonNull
  public final ViewPager2 vpLeaveQuota;

  /**
   * Private, so instances come only from bind, which passes each argument only after it was found;
   * the argument order must match the call at the end of bind.
   */
  private ActivityLeaveRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull MaterialButton buttonUploadPhoto, @NonNull BrirotecCalendar calendarEnd,
      @NonNull BrirotecCalendar calendarStart, @NonNull BrirotecDropdown dropPolicyName,
      @NonNull AppCompatEditText etNote, @NonNull TextInputLayout inputLayoutNotes,
      @NonNull LinearLayoutCompat layoutLeaveTime,
      @NonNull LinearLayoutCompat linearCardLeavePolicy,
      @NonNull BrirotecRadioButton radioHalfDay, @NonNull RecyclerView rvIndicatorProgress,
      @NonNull RecyclerView rvPhotoList, @NonNull BrirotecCalendar selectTimeEndLeave,
      @NonNull BrirotecCalendar selectTimeStartLeave, @NonNull TextView textTitleNote,
      @NonNull TextView textTitleReason, @NonNull TextView tvLeaveUnavailable,
      @NonNull AnnouncementBanner viewAnnouncementBanner, @NonNull ViewPager2 vpLeaveQuota) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.calendarEnd = calendarEnd;
    this.calendarStart = calendarStart;
    this.dropPolicyName = dropPolicyName;
    this.etNote = etNote;
    this.inputLayoutNotes = inputLayoutNotes;
    this.layoutLeaveTime = layoutLeaveTime;
    this.linearCardLeavePolicy = linearCardLeavePolicy;
    this.radioHalfDay = radioHalfDay;
    this.rvIndicatorProgress = rvIndicatorProgress;
    this.rvPhotoList = rvPhotoList;
    this.selectTimeEndLeave = selectTimeEndLeave;
    this.selectTimeStartLeave = selectTimeStartLeave;
    this.textTitleNote = textTitleNote;
    this.textTitleReason = textTitleReason;
    this.tvLeaveUnavailable = tvLeaveUnavailable;
    this.viewAnnouncementBanner = viewAnnouncementBanner;
    this.vpLeaveQuota = vpLeaveQuota;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the inflater returns the
    // layout root; parent is used only for layout params. The root is then added to parent by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveRequestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Exactly one of two exits is taken: the return at the end of the block when all twenty views
    // exist, or a break to the throw after it on the first one that does not.
    missingId: {
      id = R.id.base_toolbar;
      // Looked up as a plain View because the included layout's root type does not matter here;
      // only the nested binding built from it is stored.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The id still points at base_toolbar during this call, but it is reassigned on the next
      // line before any later break, so a later failure is reported under its own id.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUploadPhoto;
      MaterialButton buttonUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      id = R.id.calendarEnd;
      BrirotecCalendar calendarEnd = ViewBindings.findChildViewById(rootView, id);
      if (calendarEnd == null) {
        break missingId;
      }

      id = R.id.calendarStart;
      BrirotecCalendar calendarStart = ViewBindings.findChildViewById(rootView, id);
      if (calendarStart == null) {
        break missingId;
      }

      id = R.id.dropPolicyName;
      // findChildViewById is generic, so the result is cast to BrirotecDropdown on assignment; a
      // view with this id of a different type throws ClassCastException here instead of being
      // reported as missing.
      BrirotecDropdown dropPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (dropPolicyName == null) {
        break missingId;
      }

      id = R.id.etNote;
      AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.inputLayoutNotes;
      TextInputLayout inputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNotes == null) {
        break missingId;
      }

      // The R id keeps the layout's snake_case name while the field uses camelCase:
      // layout_leave_time becomes layoutLeaveTime, as radio_half_day, select_time_end_leave,
      // select_time_start_leave and view_announcement_banner do below.
      id = R.id.layout_leave_time;
      LinearLayoutCompat layoutLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveTime == null) {
        break missingId;
      }

      id = R.id.linearCardLeavePolicy;
      LinearLayoutCompat linearCardLeavePolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearCardLeavePolicy == null) {
        break missingId;
      }

      id = R.id.radio_half_day;
      BrirotecRadioButton radioHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (radioHalfDay == null) {
        break missingId;
      }

      id = R.id.rvIndicatorProgress;
      RecyclerView rvIndicatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicatorProgress == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.select_time_end_leave;
      BrirotecCalendar selectTimeEndLeave = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeEndLeave == null) {
        break missingId;
      }

      id = R.id.select_time_start_leave;
      BrirotecCalendar selectTimeStartLeave = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeStartLeave == null) {
        break missingId;
      }

      id = R.id.textTitleNote;
      TextView textTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNote == null) {
        break missingId;
      }

      id = R.id.textTitleReason;
      TextView textTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReason == null) {
        break missingId;
      }

      id = R.id.tvLeaveUnavailable;
      TextView tvLeaveUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveUnavailable == null) {
        break missingId;
      }

      id = R.id.view_announcement_banner;
      AnnouncementBanner viewAnnouncementBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncementBanner == null) {
        break missingId;
      }

      id = R.id.vpLeaveQuota;
      ViewPager2 vpLeaveQuota = ViewBindings.findChildViewById(rootView, id);
      if (vpLeaveQuota == null) {
        break missingId;
      }

      // Every local passed here is non-null, because any null would already have broken out of the
      // block; the root must be a RelativeLayout or this cast throws.
      return new ActivityLeaveRequestBinding((RelativeLayout) rootView, binding_baseToolbar,
          buttonSubmit, buttonUploadPhoto, calendarEnd, calendarStart, dropPolicyName, etNote,
          inputLayoutNotes, layoutLeaveTime, linearCardLeavePolicy, radioHalfDay,
          rvIndicatorProgress, rvPhotoList, selectTimeEndLeave, selectTimeStartLeave,
          textTitleNote, textTitleReason, tvLeaveUnavailable, viewAnnouncementBanner, vpLeaveQuota);
    }
    // With etNote absent, for example, id still equals R.id.etNote and the message ends in
    // <package>:id/etNote; the throw stops at the first gap even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
