/*
 * Binds the report-detail screen's layout to typed view fields so callers can reach each view
 * without looking it up themselves. Callers get an instance from one of the two inflate methods or
 * from bind on a view they already hold. Both inflate methods end in bind, which looks up 38 child
 * views by id in a fixed order and fails on the first one that is absent. When every id is found,
 * bind hands the views and the root to the private constructor. Each field is set once there and
 * never changes.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

/**
 * Holds references only and does no drawing or event handling of its own. One instance corresponds
 * to one inflated copy of the layout, so inflating twice yields two independent sets of views.
 */
public final class ActivityHistoryTaskReportCustomDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. It is not looked up by id, and getRoot is the
   * only way it leaves the class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id bind checks. If this view and later ones are both missing, the error names this
   * one, because the lookups stop at the first failure.
   */
  @NonNull
  public final MaterialButton buttonForward;

  @NonNull
  public final MaterialButton buttonPrevious;

  @NonNull
  public final CardView cardViewRejectBanner;

  @NonNull
  public final ConstraintLayout frameDetail;

  @NonNull
  public final ConstraintLayout frameOverview;

  @NonNull
  public final CardView frameTrainingMaterial;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconArrowDetail;

  @NonNull
  public final ImageView imageTrainingMaterial;

  @NonNull
  public final ImageView ivAlertIcon;

  @NonNull
  public final ConstraintLayout linearReportDetail;

  @NonNull
  public final ConstraintLayout linearReportTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerForm;

  @NonNull
  public final TextView textChannelName;

  @NonNull
  public final TextView textChannelNameValue;

  @NonNull
  public final TextView textDetailId;

  @NonNull
  public final TextView textDetailStatus;

  @NonNull
  public final TextView textForDate;

  @NonNull
  public final TextView textForDateValue;

  @NonNull
  public final TextView textReportDesc;

  @NonNull
  public final TextView textReportDetail;

  @NonNull
  public final TextView textReportTitle;

  @NonNull
  public final TextView textSectionDesc;

  @NonNull
  public final TextView textSectionTitle;

  @NonNull
  public final TextView textSubmissionDateValue;

  @NonNull
  public final TextView textSubmitDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlertContent;

  /**
   * view28 through view31 are required like every other field, so removing any of them from the
   * layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  @NonNull
  public final LinearLayout viewBanner;

  @NonNull
  public final View viewLineAction;

  @NonNull
  public final View viewLineOverview;

  @NonNull
  public final View viewLineOverview2;

  @NonNull
  public final View viewLineToolbar;

  /**
   * Private, and called only from bind, so every instance that exists had all 38 lookups succeed.
   * Parameter order must match the argument list at the end of bind, because many parameters share
   * a type (for example 15 TextViews), and a swap would compile without error.
   */
  private ActivityHistoryTaskReportCustomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonForward, @NonNull MaterialButton buttonPrevious,
      @NonNull CardView cardViewRejectBanner, @NonNull ConstraintLayout frameDetail,
      @NonNull ConstraintLayout frameOverview, @NonNull CardView frameTrainingMaterial,
      @NonNull ImageView iconArrow, @NonNull ImageView iconArrowDetail,
      @NonNull ImageView imageTrainingMaterial, @NonNull ImageView ivAlertIcon,
      @NonNull ConstraintLayout linearReportDetail, @NonNull ConstraintLayout linearReportTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerForm,
      @NonNull TextView textChannelName, @NonNull TextView textChannelNameValue,
      @NonNull TextView textDetailId, @NonNull TextView textDetailStatus,
      @NonNull TextView textForDate, @NonNull TextView textForDateValue,
      @NonNull TextView textReportDesc, @NonNull TextView textReportDetail,
      @NonNull TextView textReportTitle, @NonNull TextView textSectionDesc,
      @NonNull TextView textSectionTitle, @NonNull TextView textSubmissionDateValue,
      @NonNull TextView textSubmitDate, @NonNull Toolbar toolbar, @NonNull TextView tvAlertContent,
      @NonNull View view28, @NonNull View view29, @NonNull View view30, @NonNull View view31,
      @NonNull LinearLayout viewBanner, @NonNull View viewLineAction,
      @NonNull View viewLineOverview, @NonNull View viewLineOverview2,
      @NonNull View viewLineToolbar) {
    // Assignments only, with no null checks. The @NonNull annotations hold because bind returns
    // before reaching the constructor whenever a lookup gives null.
    this.rootView = rootView;
    this.buttonForward = buttonForward;
    this.buttonPrevious = buttonPrevious;
    this.cardViewRejectBanner = cardViewRejectBanner;
    this.frameDetail = frameDetail;
    this.frameOverview = frameOverview;
    this.frameTrainingMaterial = frameTrainingMaterial;
    this.iconArrow = iconArrow;
    this.iconArrowDetail = iconArrowDetail;
    this.imageTrainingMaterial = imageTrainingMaterial;
    this.ivAlertIcon = ivAlertIcon;
    this.linearReportDetail = linearReportDetail;
    this.linearReportTitle = linearReportTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerForm = recyclerForm;
    this.textChannelName = textChannelName;
    this.textChannelNameValue = textChannelNameValue;
    this.textDetailId = textDetailId;
    this.textDetailStatus = textDetailStatus;
    this.textForDate = textForDate;
    this.textForDateValue = textForDateValue;
    this.textReportDesc = textReportDesc;
    this.textReportDetail = textReportDetail;
    this.textReportTitle = textReportTitle;
    this.textSectionDesc = textSectionDesc;
    this.textSectionTitle = textSectionTitle;
    this.textSubmissionDateValue = textSubmissionDateValue;
    this.textSubmitDate = textSubmitDate;
    this.toolbar = toolbar;
    this.tvAlertContent = tvAlertContent;
    this.view28 = view28;
    this.view29 = view29;
    this.view30 = view30;
    this.view31 = view31;
    this.viewBanner = viewBanner;
    this.viewLineAction = viewLineAction;
    this.viewLineOverview = viewLineOverview;
    this.viewLineOverview2 = viewLineOverview2;
    this.viewLineToolbar = viewLineToolbar;
  }

  /**
   * Returns the same root on every call, narrowed from View to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated without layout params from any
   * container.
   */
  @NonNull
  public static ActivityHistoryTaskReportCustomDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityHistoryTaskReportCustomDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_history_task_report_custom_detail, parent, false);
    // Attaching by hand after inflation keeps "root" pointing at the layout's root, which bind
    // needs to cast to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are bound after any attach, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTaskReportCustomDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, with its id in "id".
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves "id" holding the id that just
      // failed. For example, if buttonForward is found but buttonPrevious is not, the break at the
      // second check leaves id equal to R.id.buttonPrevious for the error below.
      id = R.id.buttonForward;
      // ViewBindings.findChildViewById returns null rather than throwing when nothing under
      // rootView carries this id. That null is what each check below tests for.
      MaterialButton buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      MaterialButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.cardViewRejectBanner;
      CardView cardViewRejectBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRejectBanner == null) {
        break missingId;
      }

      id = R.id.frameDetail;
      ConstraintLayout frameDetail = ViewBindings.findChildViewById(rootView, id);
      if (frameDetail == null) {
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

      // Ids written with underscores map to camelCase fields (icon_arrow to iconArrow), so search
      // the layout for the id spelling, not the field name.
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_arrowDetail;
      ImageView iconArrowDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowDetail == null) {
        break missingId;
      }

      id = R.id.imageTrainingMaterial;
      ImageView imageTrainingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (imageTrainingMaterial == null) {
        break missingId;
      }

      // Same id-to-field spelling rule: iv_alert_icon becomes ivAlertIcon.
      id = R.id.iv_alert_icon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      id = R.id.linearReportDetail;
      ConstraintLayout linearReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearReportDetail == null) {
        break missingId;
      }

      id = R.id.linearReportTitle;
      ConstraintLayout linearReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearReportTitle == null) {
        break missingId;
      }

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

      id = R.id.textChannelName;
      TextView textChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelName == null) {
        break missingId;
      }

      id = R.id.textChannelNameValue;
      TextView textChannelNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textChannelNameValue == null) {
        break missingId;
      }

      id = R.id.textDetailId;
      TextView textDetailId = ViewBindings.findChildViewById(rootView, id);
      if (textDetailId == null) {
        break missingId;
      }

      id = R.id.textDetailStatus;
      TextView textDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDetailStatus == null) {
        break missingId;
      }

      id = R.id.textForDate;
      TextView textForDate = ViewBindings.findChildViewById(rootView, id);
      if (textForDate == null) {
        break missingId;
      }

      id = R.id.textForDateValue;
      TextView textForDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textForDateValue == null) {
        break missingId;
      }

      id = R.id.textReportDesc;
      TextView textReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (textReportDesc == null) {
        break missingId;
      }

      id = R.id.textReportDetail;
      TextView textReportDetail = ViewBindings.findChildViewById(rootView, id);
      if (textReportDetail == null) {
        break missingId;
      }

      id = R.id.textReportTitle;
      TextView textReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReportTitle == null) {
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

      id = R.id.textSubmissionDateValue;
      TextView textSubmissionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionDateValue == null) {
        break missingId;
      }

      id = R.id.textSubmitDate;
      TextView textSubmitDate = ViewBindings.findChildViewById(rootView, id);
      if (textSubmitDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tv_alert_content becomes tvAlertContent, following the same spelling rule.
      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      // Plain View lookups need no specific type, so any widget kind with these ids satisfies
      // them.
      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      LinearLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewLineAction;
      View viewLineAction = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAction == null) {
        break missingId;
      }

      id = R.id.viewLineOverview;
      View viewLineOverview = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOverview == null) {
        break missingId;
      }

      id = R.id.viewLineOverview2;
      View viewLineOverview2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOverview2 == null) {
        break missingId;
      }

      // The last of the 38 checks. Reaching the return means none of the breaks fired.
      id = R.id.viewLineToolbar;
      View viewLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToolbar == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here even when all ids were found.
      return new ActivityHistoryTaskReportCustomDetailBinding((LinearLayout) rootView, buttonForward,
          buttonPrevious, cardViewRejectBanner, frameDetail, frameOverview, frameTrainingMaterial,
          iconArrow, iconArrowDetail, imageTrainingMaterial, ivAlertIcon, linearReportDetail,
          linearReportTitle, nestedScrollView, recyclerForm, textChannelName, textChannelNameValue,
          textDetailId, textDetailStatus, textForDate, textForDateValue, textReportDesc,
          textReportDetail, textReportTitle, textSectionDesc, textSectionTitle,
          textSubmissionDateValue, textSubmitDate, toolbar, tvAlertContent, view28, view29, view30,
          view31, viewBanner, viewLineAction, viewLineOverview, viewLineOverview2, viewLineToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
