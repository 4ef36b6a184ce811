/*
 * Binds the attendance-report layout to one typed field per required child view. Both inflate
 * overloads build the view tree from R.layout.activity_attendance_report and pass its root to
 * bind. bind looks up every child by ID in a fixed order and wraps the included offline-status
 * view in its own binding. It then builds the object, or throws on the first ID it cannot find.
 * Every field is final and set once, so a binding always reflects the tree it was built from.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.AnnouncementBanner;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.CustomSpinner;
import com.brirotec.app.presentation.widget.BrirotecDropdown;

/**
 * Instances are created only through bind, because the constructor is private; when an instance
 * exists, every public field refers to a view that was found.
 */
public final class ActivityAttendanceReportBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the passed root to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final CardView cvStatusContainer;

  @NonNull
  public final BrirotecDropdown dropReason;

  @NonNull
  public final EditText editTextReason;

  @NonNull
  public final CustomEditText etAgentID;

  @NonNull
  public final CustomEditText etAgentName;

  @NonNull
  public final LinearLayoutCompat llReason;

  @NonNull
  public final LinearLayoutCompat llSwitchSchedule;

  /**
   * Holds a nested binding rather than a view: the included layout's root is found by ID and then
   * bound on its own, giving typed access to its children.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final CustomSpinner spinnerNewStatus;

  @NonNull
  public final TextView textHintPhotos;

  @NonNull
  public final TextView textIDTitle;

  @NonNull
  public final TextView textIDValue;

  @NonNull
  public final TextView textReasonLength;

  @NonNull
  public final TextView textShiftTitle;

  @NonNull
  public final TextView textShiftValue;

  @NonNull
  public final TextView textStatusTitle;

  @NonNull
  public final TextView textStatusValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AnnouncementBanner viewAnnouncementBanner;

  /**
   * Stores the references exactly as bind passes them; the parameter order must match the argument
   * order in bind's final constructor call.
   */
  private ActivityAttendanceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmit, @NonNull Button buttonUploadImage,
      @NonNull CardView cvStatusContainer, @NonNull BrirotecDropdown dropReason,
      @NonNull EditText editTextReason, @NonNull CustomEditText etAgentID,
      @NonNull CustomEditText etAgentName, @NonNull LinearLayoutCompat llReason,
      @NonNull LinearLayoutCompat llSwitchSchedule,
      @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull RecyclerView recyclerPhotos, @NonNull NestedScrollView scrollContainer,
      @NonNull CustomSpinner spinnerNewStatus, @NonNull TextView textHintPhotos,
      @NonNull TextView textIDTitle, @NonNull TextView textIDValue,
      @NonNull TextView textReasonLength, @NonNull TextView textShiftTitle,
      @NonNull TextView textShiftValue, @NonNull TextView textStatusTitle,
      @NonNull TextView textStatusValue, @NonNull Toolbar toolbar, @NonNull View view,
      @NonNull AnnouncementBanner viewAnnouncementBanner) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadImage = buttonUploadImage;
    this.cvStatusContainer = cvStatusContainer;
    this.dropReason = dropReason;
    this.editTextReason = editTextReason;
    this.etAgentID = etAgentID;
    this.etAgentName = etAgentName;
    this.llReason = llReason;
    this.llSwitchSchedule = llSwitchSchedule;
    this.offlineStatus = offlineStatus;
    this.recyclerPhotos = recyclerPhotos;
    this.scrollContainer = scrollContainer;
    this.spinnerNewStatus = spinnerNewStatus;
    this.textHintPhotos = textHintPhotos;
    this.textIDTitle = textIDTitle;
    this.textIDValue = textIDValue;
    this.textReasonLength = textReasonLength;
    this.textShiftTitle = textShiftTitle;
    this.textShiftValue = textShiftValue;
    this.textStatusTitle = textStatusTitle;
    this.textStatusValue = textStatusValue;
    this.toolbar = toolbar;
    this.view = view;
    this.viewAnnouncementBanner = viewAnnouncementBanner;
  }

  /**
   * Returns the same root instance on every call, which is the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML root's layout_* attributes have no parent to resolve
   * against and the caller decides where the view goes.
   */
  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so its layout params apply, with attachToRoot false. Inflating with true
    // would return the parent instead of the layout's root, and bind would then receive the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_attendance_report, parent, false);
    // A true attachToParent needs a non-null parent; with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated as well as on a fresh one; lookups search the views
   * beneath rootView, not rootView itself.
   */
  @NonNull
  public static ActivityAttendanceReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed; for
    // example, if buttonSubmit is found but buttonUploadImage is not, id equals
    // R.id.buttonUploadImage when control reaches the error below.
    missingId: {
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

      id = R.id.cvStatusContainer;
      CardView cvStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvStatusContainer == null) {
        break missingId;
      }

      id = R.id.dropReason;
      BrirotecDropdown dropReason = ViewBindings.findChildViewById(rootView, id);
      if (dropReason == null) {
        break missingId;
      }

      id = R.id.editTextReason;
      EditText editTextReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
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

      id = R.id.llReason;
      LinearLayoutCompat llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llSwitchSchedule;
      LinearLayoutCompat llSwitchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSchedule == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // Found as a plain View because only its nested binding is stored.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw with one of their
      // IDs, before any later view here is looked up.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.recyclerPhotos;
      RecyclerView recyclerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotos == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.spinnerNewStatus;
      CustomSpinner spinnerNewStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewStatus == null) {
        break missingId;
      }

      id = R.id.textHintPhotos;
      TextView textHintPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textHintPhotos == null) {
        break missingId;
      }

      id = R.id.textIDTitle;
      TextView textIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIDTitle == null) {
        break missingId;
      }

      id = R.id.textIDValue;
      TextView textIDValue = ViewBindings.findChildViewById(rootView, id);
      if (textIDValue == null) {
        break missingId;
      }

      id = R.id.textReasonLength;
      TextView textReasonLength = ViewBindings.findChildViewById(rootView, id);
      if (textReasonLength == null) {
        break missingId;
      }

      id = R.id.textShiftTitle;
      TextView textShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShiftTitle == null) {
        break missingId;
      }

      id = R.id.textShiftValue;
      TextView textShiftValue = ViewBindings.findChildViewById(rootView, id);
      if (textShiftValue == null) {
        break missingId;
      }

      id = R.id.textStatusTitle;
      TextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      id = R.id.textStatusValue;
      TextView textStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textStatusValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The resource ID uses the underscore name view_announcement_banner, while the field uses
      // the camel-case name.
      id = R.id.view_announcement_banner;
      AnnouncementBanner viewAnnouncementBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnouncementBanner == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the root cast happens here, after the children
      // are checked.
      return new ActivityAttendanceReportBinding((ConstraintLayout) rootView, buttonSubmit,
          buttonUploadImage, cvStatusContainer, dropReason, editTextReason, etAgentID, etAgentName,
          llReason, llSwitchSchedule, binding_offlineStatus, recyclerPhotos, scrollContainer,
          spinnerNewStatus, textHintPhotos, textIDTitle, textIDValue, textReasonLength,
          textShiftTitle, textShiftValue, textStatusTitle, textStatusValue, toolbar, view,
          viewAnnouncementBanner);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // ID, such as com.brirotec.app:id/buttonSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers cannot receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
