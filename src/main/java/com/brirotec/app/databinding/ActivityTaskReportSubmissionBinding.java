/*
 * Binds the task report submission view tree: a LinearLayout root with 26 required child views,
 * namely Buttons, TextViews, nested LinearLayouts, a FrameLayout, an ImageView, a
 * NestedScrollView, a RecyclerView and a Toolbar. Both inflate overloads end in bind, which looks
 * each view up by id in the fixed order written there and stops at the first missing one. Only
 * when all 26 are found does the private constructor store them, so every public field of an
 * instance is non-null and stays bound to the same view for the life of the binding.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Holds the views of activity_task_report_submission that the screen looks up.
 */
public final class ActivityTaskReportSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four Buttons are the first views bind looks up, so a layout missing any of them fails
   * before any text view or frame is searched.
   */
  @NonNull
  public final Button btnDeleteDraft;

  @NonNull
  public final Button buttonForward;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final Button buttonSaveAsDraft;

  @NonNull
  public final TextView draftId;

  @NonNull
  public final TextView draftLastUpdate;

  @NonNull
  public final TextView draftNotes;

  @NonNull
  public final LinearLayout frameDraft;

  @NonNull
  public final LinearLayout frameOverview;

  @NonNull
  public final FrameLayout frameTrainingMaterial;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout linearReportTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerForm;

  @NonNull
  public final TextView textReportDesc;

  @NonNull
  public final TextView textReportForDate;

  @NonNull
  public final TextView textReportTitle;

  @NonNull
  public final TextView textSchedule;

  @NonNull
  public final TextView textSectionDesc;

  @NonNull
  public final TextView textSectionTitle;

  @NonNull
  public final TextView textTarget;

  @NonNull
  public final TextView textWorkLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleForDate;

  @NonNull
  public final TextView tvTitleSchedule;

  @NonNull
  public final TextView tvTitleWorkLocation;

  /**
   * Arguments are positional and thirteen of them share the type TextView, so swapping two still
   * compiles but binds the wrong views. The order here must match the single call at the end of
   * bind.
   */
  private ActivityTaskReportSubmissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteDraft, @NonNull Button buttonForward, @NonNull Button buttonPrevious, @NonNull Button buttonSaveAsDraft, @NonNull TextView draftId, @NonNull TextView draftLastUpdate, @NonNull TextView draftNotes, @NonNull LinearLayout frameDraft, @NonNull LinearLayout frameOverview, @NonNull FrameLayout frameTrainingMaterial, @NonNull ImageView iconArrow, @NonNull LinearLayout linearReportTitle, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerForm, @NonNull TextView textReportDesc, @NonNull TextView textReportForDate, @NonNull TextView textReportTitle, @NonNull TextView textSchedule, @NonNull TextView textSectionDesc, @NonNull TextView textSectionTitle, @NonNull TextView textTarget, @NonNull TextView textWorkLocation, @NonNull Toolbar toolbar, @NonNull TextView tvTitleForDate, @NonNull TextView tvTitleSchedule, @NonNull TextView tvTitleWorkLocation) {
    this.rootView = rootView;
    this.btnDeleteDraft = btnDeleteDraft;
    this.buttonForward = buttonForward;
    this.buttonPrevious = buttonPrevious;
    this.buttonSaveAsDraft = buttonSaveAsDraft;
    this.draftId = draftId;
    this.draftLastUpdate = draftLastUpdate;
    this.draftNotes = draftNotes;
    this.frameDraft = frameDraft;
    this.frameOverview = frameOverview;
    this.frameTrainingMaterial = frameTrainingMaterial;
    this.iconArrow = iconArrow;
    this.linearReportTitle = linearReportTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerForm = recyclerForm;
    this.textReportDesc = textReportDesc;
    this.textReportForDate = textReportForDate;
    this.textReportTitle = textReportTitle;
    this.textSchedule = textSchedule;
    this.textSectionDesc = textSectionDesc;
    this.textSectionTitle = textSectionTitle;
    this.textTarget = textTarget;
    this.textWorkLocation = textWorkLocation;
    this.toolbar = toolbar;
    this.tvTitleForDate = tvTitleForDate;
    this.tvTitleSchedule = tvTitleSchedule;
    this.tvTitleWorkLocation = tvTitleWorkLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReportSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params; the view is attached by addView,
   * and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityTaskReportSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_report_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view must exist under rootView with the declared class. Lookups run top to bottom, and
   * the first null ends the labeled block, so later ids are never searched. A view found under the
   * right id but of another class fails with ClassCastException at its assignment instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityTaskReportSubmissionBinding bind(@NonNull View rootView) {
    // Holds the id currently being tried; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.btnDeleteDraft;
      Button btnDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDraft == null) {
        break missingId;
      }

      id = R.id.buttonForward;
      Button buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSaveAsDraft;
      Button buttonSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAsDraft == null) {
        break missingId;
      }

      id = R.id.draftId;
      TextView draftId = ViewBindings.findChildViewById(rootView, id);
      if (draftId == null) {
        break missingId;
      }

      id = R.id.draftLastUpdate;
      TextView draftLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (draftLastUpdate == null) {
        break missingId;
      }

      // Example: if the layout drops draftNotes, btnDeleteDraft through draftLastUpdate are all
      // found, then this lookup returns null and the error names draftNotes. frameDraft and every
      // later id are never tried.
      id = R.id.draftNotes;
      TextView draftNotes = ViewBindings.findChildViewById(rootView, id);
      if (draftNotes == null) {
        break missingId;
      }

      // frameDraft and frameOverview are both LinearLayouts, so the type gives no check between
      // them and only their ids keep them apart.
      id = R.id.frameDraft;
      LinearLayout frameDraft = ViewBindings.findChildViewById(rootView, id);
      if (frameDraft == null) {
        break missingId;
      }

      id = R.id.frameOverview;
      LinearLayout frameOverview = ViewBindings.findChildViewById(rootView, id);
      if (frameOverview == null) {
        break missingId;
      }

      // Unlike the other two frames, frameTrainingMaterial is a FrameLayout, and the assignment
      // needs the view under this id to be one.
      id = R.id.frameTrainingMaterial;
      FrameLayout frameTrainingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (frameTrainingMaterial == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.linearReportTitle;
      LinearLayout linearReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearReportTitle == null) {
        break missingId;
      }

      // The scroll view and the form list are looked up separately by their own ids, so both must
      // be present under the root whatever their nesting.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerForm;
      RecyclerView recyclerForm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerForm == null) {
        break missingId;
      }

      id = R.id.textReportDesc;
      TextView textReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReportDesc == null) {
        break missingId;
      }

      id = R.id.textReportForDate;
      TextView textReportForDate = ViewBindings.findChildViewById(rootView, id);
      if (textReportForDate == null) {
        break missingId;
      }

      id = R.id.textReportTitle;
      TextView textReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReportTitle == null) {
        break missingId;
      }

      id = R.id.textSchedule;
      TextView textSchedule = ViewBindings.findChildViewById(rootView, id);
      if (textSchedule == null) {
        break missingId;
      }

      id = R.id.textSectionDesc;
      TextView textSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textSectionDesc == null) {
        break missingId;
      }

      id = R.id.textSectionTitle;
      TextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSectionTitle == null) {
        break missingId;
      }

      id = R.id.textTarget;
      TextView textTarget = ViewBindings.findChildViewById(rootView, id);
      if (textTarget == null) {
        break missingId;
      }

      id = R.id.textWorkLocation;
      TextView textWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (textWorkLocation == null) {
        break missingId;
      }

      // The toolbar is looked up like any other child here and must not be the root, which is cast
      // to LinearLayout below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleForDate;
      TextView tvTitleForDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForDate == null) {
        break missingId;
      }

      id = R.id.tvTitleSchedule;
      TextView tvTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSchedule == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 26 views were found, so the constructor
      // below never receives a null.
      id = R.id.tvTitleWorkLocation;
      TextView tvTitleWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkLocation == null) {
        break missingId;
      }

      // Root cast: the top view of activity_task_report_submission must be a LinearLayout, or this
      // throws ClassCastException.
      return new ActivityTaskReportSubmissionBinding((LinearLayout) rootView, btnDeleteDraft, buttonForward, buttonPrevious, buttonSaveAsDraft, draftId, draftLastUpdate, draftNotes, frameDraft, frameOverview, frameTrainingMaterial, iconArrow, linearReportTitle, nestedScrollView, recyclerForm, textReportDesc, textReportForDate, textReportTitle, textSchedule, textSectionDesc, textSectionTitle, textTarget, textWorkLocation, toolbar, tvTitleForDate, tvTitleSchedule, tvTitleWorkLocation);
    }
    // getResourceName turns the recorded int id into a readable name for the message, so in the
    // draftNotes case above the text ends in id/draftNotes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
