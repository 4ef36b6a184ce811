/*
 * Binds the views of one layout to final fields so screen code can use them by type without its
 * own id lookups. A caller either inflates the layout through one of the inflate methods, which
 * end in bind, or passes an existing root straight to bind. bind resolves each child by resource
 * id in a fixed order. It stops at the first absent child and throws an exception naming that id;
 * otherwise it passes every found view to the private constructor. Apart from the root, which is
 * cast to ConstraintLayout, each field's type is the one declared at its lookup.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

public final class ActivitySalesReportAdditionalQuestionsBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns the same root instance that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet bind looks it up and checks it for null in the
   * same way as the visible views.
   */
  @NonNull
  public final Barrier barrierTopId;

  @NonNull
  public final ImageButton btnDeleteDraft;

  @NonNull
  public final MaterialButton buttonForward;

  @NonNull
  public final MaterialButton buttonPrevious;

  @NonNull
  public final MaterialButton buttonSaveAsDraft;

  /**
   * Several fields, this one included, are declared as TextView, so only TextView members are
   * reachable through them even if the layout places a subclass at that id.
   */
  @NonNull
  public final TextView draftId;

  @NonNull
  public final TextView draftLastUpdate;

  @NonNull
  public final TextView draftLastUpdateHint;

  @NonNull
  public final TextView draftNotes;

  /**
   * Field name and id differ in form: it is read from R.id.draft_type, and that snake_case name is
   * what the error message shows if the view is absent.
   */
  @NonNull
  public final TextView draftType;

  @NonNull
  public final ConstraintLayout frameDraft;

  @NonNull
  public final ConstraintLayout frameOverview;

  @NonNull
  public final CardView frameTrainingMaterial;

  @NonNull
  public final ImageView icBookmark;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView imageTrainingMaterial;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout linearReportTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Typed as plain View, so callers get only the base View API through this field and the next
   * one.
   */
  @NonNull
  public final View viewLineAction;

  @NonNull
  public final View viewLineOverview;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this only after every view
   * has passed its null check.
   */
  private ActivitySalesReportAdditionalQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopId, @NonNull ImageButton btnDeleteDraft,
      @NonNull MaterialButton buttonForward, @NonNull MaterialButton buttonPrevious,
      @NonNull MaterialButton buttonSaveAsDraft, @NonNull TextView draftId,
      @NonNull TextView draftLastUpdate, @NonNull TextView draftLastUpdateHint,
      @NonNull TextView draftNotes, @NonNull TextView draftType,
      @NonNull ConstraintLayout frameDraft, @NonNull ConstraintLayout frameOverview,
      @NonNull CardView frameTrainingMaterial, @NonNull ImageView icBookmark,
      @NonNull ImageView iconArrow, @NonNull ImageView imageTrainingMaterial,
      @NonNull LinearLayout layoutButton, @NonNull ConstraintLayout linearReportTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textReportDesc, @NonNull TextView textReportForDate,
      @NonNull TextView textReportTitle, @NonNull TextView textSchedule,
      @NonNull TextView textSectionDesc, @NonNull TextView textSectionTitle,
      @NonNull TextView textTarget, @NonNull TextView textWorkLocation, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleForDate, @NonNull TextView tvTitleSchedule,
      @NonNull TextView tvTitleWorkLocation, @NonNull View viewLineAction,
      @NonNull View viewLineOverview) {
    // Plain reference assignments with no checks of their own, since bind has already rejected any
    // missing view.
    this.rootView = rootView;
    this.barrierTopId = barrierTopId;
    this.btnDeleteDraft = btnDeleteDraft;
    this.buttonForward = buttonForward;
    this.buttonPrevious = buttonPrevious;
    this.buttonSaveAsDraft = buttonSaveAsDraft;
    this.draftId = draftId;
    this.draftLastUpdate = draftLastUpdate;
    this.draftLastUpdateHint = draftLastUpdateHint;
    this.draftNotes = draftNotes;
    this.draftType = draftType;
    this.frameDraft = frameDraft;
    this.frameOverview = frameOverview;
    this.frameTrainingMaterial = frameTrainingMaterial;
    this.icBookmark = icBookmark;
    this.iconArrow = iconArrow;
    this.imageTrainingMaterial = imageTrainingMaterial;
    this.layoutButton = layoutButton;
    this.linearReportTitle = linearReportTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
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
    this.viewLineAction = viewLineAction;
    this.viewLineOverview = viewLineOverview;
  }

  /**
   * Returns the stored root, narrowed from ViewBinding's View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivitySalesReportAdditionalQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesReportAdditionalQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is done by the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sales_report_additional_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes after the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySalesReportAdditionalQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below; the first missing view ends the block and the rest are not
    // checked. Only one missing id is reported per call even if several are absent.
    missingId: {
      id = R.id.barrierTopId;
      // findChildViewById searches the views under rootView and returns null when none matches.
      // Its result is assigned here without an explicit cast, so a view of another class at this
      // id fails with ClassCastException rather than reaching the null check.
      Barrier barrierTopId = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopId == null) {
        break missingId;
      }

      id = R.id.btnDeleteDraft;
      ImageButton btnDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDraft == null) {
        break missingId;
      }

      id = R.id.buttonForward;
      MaterialButton buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      MaterialButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonSaveAsDraft;
      MaterialButton buttonSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.draftLastUpdateHint;
      TextView draftLastUpdateHint = ViewBindings.findChildViewById(rootView, id);
      if (draftLastUpdateHint == null) {
        break missingId;
      }

      id = R.id.draftNotes;
      TextView draftNotes = ViewBindings.findChildViewById(rootView, id);
      if (draftNotes == null) {
        break missingId;
      }

      // If this lookup fails, id keeps R.id.draft_type and the message ends with "id/draft_type",
      // not the field name draftType.
      id = R.id.draft_type;
      TextView draftType = ViewBindings.findChildViewById(rootView, id);
      if (draftType == null) {
        break missingId;
      }

      id = R.id.frameDraft;
      ConstraintLayout frameDraft = ViewBindings.findChildViewById(rootView, id);
      if (frameDraft == null) {
        break missingId;
      }

      id = R.id.frameOverview;
      ConstraintLayout frameOverview = ViewBindings.findChildViewById(rootView, id);
      if (frameOverview == null) {
        break missingId;
      }

      id = R.id.frameTrainingMaterial;
      CardView frameTrainingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (frameTrainingMaterial == null) {
        break missingId;
      }

      id = R.id.icBookmark;
      ImageView icBookmark = ViewBindings.findChildViewById(rootView, id);
      if (icBookmark == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.imageTrainingMaterial;
      ImageView imageTrainingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imageTrainingMaterial == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.linearReportTitle;
      ConstraintLayout linearReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearReportTitle == null) {
        break missingId;
      }

      // Same snake_case pattern as draft_type, so a failure here reports "nested_scroll_view".
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Declared as the androidx.appcompat Toolbar class, so the view at this id must be that
      // class or a subclass of it for the assignment to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_for_date;
      TextView tvTitleForDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleForDate == null) {
        break missingId;
      }

      id = R.id.tv_title_schedule;
      TextView tvTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSchedule == null) {
        break missingId;
      }

      id = R.id.tv_title_work_location;
      TextView tvTitleWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWorkLocation == null) {
        break missingId;
      }

      id = R.id.viewLineAction;
      View viewLineAction = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAction == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check passed.
      id = R.id.viewLineOverview;
      View viewLineOverview = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOverview == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every child was found. Arguments are positional and many share the
      // TextView type, so swapping two here or in the constructor still compiles but assigns views
      // to the wrong fields.
      return new ActivitySalesReportAdditionalQuestionsBinding((ConstraintLayout) rootView,
          barrierTopId, btnDeleteDraft, buttonForward, buttonPrevious, buttonSaveAsDraft, draftId,
          draftLastUpdate, draftLastUpdateHint, draftNotes, draftType, frameDraft, frameOverview,
          frameTrainingMaterial, icBookmark, iconArrow, imageTrainingMaterial, layoutButton,
          linearReportTitle, nestedScrollView, recyclerView, textReportDesc, textReportForDate,
          textReportTitle, textSchedule, textSectionDesc, textSectionTitle, textTarget,
          textWorkLocation, toolbar, tvTitleForDate, tvTitleSchedule, tvTitleWorkLocation,
          viewLineAction, viewLineOverview);
    }
    // Reached only through a break; id then holds the failed lookup, and getResourceName gives its
    // full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
