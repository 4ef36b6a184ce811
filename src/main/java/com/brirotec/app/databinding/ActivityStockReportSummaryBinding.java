/*
 * Binds the stock report summary layout, rooted in a LinearLayout, to 35 typed child references.
 * These include draft and navigation buttons, a ViewFlipper, a NestedScrollView, a RecyclerView
 * and a Toolbar. inflate creates the tree and passes it to bind. bind searches for each child by
 * id in declaration order and throws at the first one not found; otherwise it hands all 35 to the
 * private constructor, so any instance it returns has every field set. Field names are the layout
 * ids in camelCase, so lay_for_date becomes layForDate.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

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

public final class ActivityStockReportSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the layout
   * must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here btnDeleteDraft is an ImageButton found under id btnDeleteDraft.
   * ActivityTaskReportDraftBinding has a field with the same name that is a MaterialButton under
   * btn_delete_draft, so code written against one does not carry over to the other.
   */
  @NonNull
  public final ImageButton btnDeleteDraft;

  @NonNull
  public final MaterialButton buttonForward;

  @NonNull
  public final MaterialButton buttonPrevious;

  @NonNull
  public final MaterialButton buttonSaveAsDraft;

  @NonNull
  public final CardView cardViewSupportingData;

  @NonNull
  public final TextView draftId;

  @NonNull
  public final TextView draftLastUpdate;

  @NonNull
  public final TextView draftLastUpdateHint;

  @NonNull
  public final TextView draftNotes;

  @NonNull
  public final TextView draftTitle;

  /**
   * Found under the snake_case id flipper_button_save_as_draft. The field holds the ViewFlipper
   * itself, not any of its children.
   */
  @NonNull
  public final ViewFlipper flipperButtonSaveAsDraft;

  @NonNull
  public final ConstraintLayout frameDraft;

  /**
   * frameDraft and frameOverview are both ConstraintLayouts, and bind requires both to exist in
   * the tree at once. This binding never changes their visibility.
   */
  @NonNull
  public final ConstraintLayout frameOverview;

  @NonNull
  public final ImageView icBookmark;

  @NonNull
  public final ImageView iconSupportingData;

  /**
   * These three come from snake_case ids: lay_for_date, lay_schedule and lay_work_location.
   */
  @NonNull
  public final LinearLayout layForDate;

  @NonNull
  public final LinearLayout laySchedule;

  @NonNull
  public final LinearLayout layWorkLocation;

  /**
   * linearLayout6 and view26 keep their layout ids as named. bind requires them like any other
   * view.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearReportTitle;

  /**
   * Typed as the androidx.core NestedScrollView, so a platform ScrollView under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the reference is held. Setting an adapter or layout manager on this list happens outside
   * this binding.
   */
  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final TextView textReportDesc;

  @NonNull
  public final TextView textReportForDate;

  @NonNull
  public final TextView textReportTitle;

  @NonNull
  public final TextView textSchedule;

  @NonNull
  public final TextView textTarget;

  @NonNull
  public final TextView textTotalSku;

  @NonNull
  public final TextView textTotalSkuHint;

  @NonNull
  public final TextView textWorkLocation;

  /**
   * Typed as the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view26;

  @NonNull
  public final View viewLineAction;

  @NonNull
  public final View viewLineOverview;

  @NonNull
  public final View viewLineToolbar;

  /**
   * bind is the only caller and passes the root and all 35 views positionally in field order. Many
   * neighbouring parameters share a type, such as the run of TextViews, so a swapped argument
   * still compiles but binds the wrong view.
   */
  private ActivityStockReportSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeleteDraft, @NonNull MaterialButton buttonForward,
      @NonNull MaterialButton buttonPrevious, @NonNull MaterialButton buttonSaveAsDraft,
      @NonNull CardView cardViewSupportingData, @NonNull TextView draftId,
      @NonNull TextView draftLastUpdate, @NonNull TextView draftLastUpdateHint,
      @NonNull TextView draftNotes, @NonNull TextView draftTitle,
      @NonNull ViewFlipper flipperButtonSaveAsDraft, @NonNull ConstraintLayout frameDraft,
      @NonNull ConstraintLayout frameOverview, @NonNull ImageView icBookmark,
      @NonNull ImageView iconSupportingData, @NonNull LinearLayout layForDate,
      @NonNull LinearLayout laySchedule, @NonNull LinearLayout layWorkLocation,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearReportTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerSummary,
      @NonNull TextView textReportDesc, @NonNull TextView textReportForDate,
      @NonNull TextView textReportTitle, @NonNull TextView textSchedule,
      @NonNull TextView textTarget, @NonNull TextView textTotalSku,
      @NonNull TextView textTotalSkuHint, @NonNull TextView textWorkLocation,
      @NonNull Toolbar toolbar, @NonNull View view26, @NonNull View viewLineAction,
      @NonNull View viewLineOverview, @NonNull View viewLineToolbar) {
    this.rootView = rootView;
    this.btnDeleteDraft = btnDeleteDraft;
    this.buttonForward = buttonForward;
    this.buttonPrevious = buttonPrevious;
    this.buttonSaveAsDraft = buttonSaveAsDraft;
    this.cardViewSupportingData = cardViewSupportingData;
    this.draftId = draftId;
    this.draftLastUpdate = draftLastUpdate;
    this.draftLastUpdateHint = draftLastUpdateHint;
    this.draftNotes = draftNotes;
    this.draftTitle = draftTitle;
    this.flipperButtonSaveAsDraft = flipperButtonSaveAsDraft;
    this.frameDraft = frameDraft;
    this.frameOverview = frameOverview;
    this.icBookmark = icBookmark;
    this.iconSupportingData = iconSupportingData;
    this.layForDate = layForDate;
    this.laySchedule = laySchedule;
    this.layWorkLocation = layWorkLocation;
    this.linearLayout6 = linearLayout6;
    this.linearReportTitle = linearReportTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerSummary = recyclerSummary;
    this.textReportDesc = textReportDesc;
    this.textReportForDate = textReportForDate;
    this.textReportTitle = textReportTitle;
    this.textSchedule = textSchedule;
    this.textTarget = textTarget;
    this.textTotalSku = textTotalSku;
    this.textTotalSkuHint = textTotalSkuHint;
    this.textWorkLocation = textWorkLocation;
    this.toolbar = toolbar;
    this.view26 = view26;
    this.viewLineAction = viewLineAction;
    this.viewLineOverview = viewLineOverview;
    this.viewLineToolbar = viewLineToolbar;
  }

  /**
   * Returns the same LinearLayout on every call, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent and the caller must
    // add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so root stays the layout root while
    // parent still supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_stock_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockReportSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field declaration order, and that order decides which id is reported. If
    // draftTitle and toolbar are both absent, only draftTitle is named.
    missingId: {
      id = R.id.btnDeleteDraft;
      // findChildViewById returns a generic type that is cast to the declared one. If the view
      // under this id is some other class, this assignment throws ClassCastException instead of
      // breaking out with a missing-id message.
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

      id = R.id.cardViewSupportingData;
      CardView cardViewSupportingData = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSupportingData == null) {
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

      id = R.id.draftTitle;
      TextView draftTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftTitle == null) {
        break missingId;
      }

      // This id is snake_case, unlike the camelCase ids around it. Both styles resolve through
      // R.id the same way.
      id = R.id.flipper_button_save_as_draft;
      ViewFlipper flipperButtonSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (flipperButtonSaveAsDraft == null) {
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

      id = R.id.icBookmark;
      ImageView icBookmark = ViewBindings.findChildViewById(rootView, id);
      if (icBookmark == null) {
        break missingId;
      }

      id = R.id.iconSupportingData;
      ImageView iconSupportingData = ViewBindings.findChildViewById(rootView, id);
      if (iconSupportingData == null) {
        break missingId;
      }

      id = R.id.lay_for_date;
      LinearLayout layForDate = ViewBindings.findChildViewById(rootView, id);
      if (layForDate == null) {
        break missingId;
      }

      id = R.id.lay_schedule;
      LinearLayout laySchedule = ViewBindings.findChildViewById(rootView, id);
      if (laySchedule == null) {
        break missingId;
      }

      id = R.id.lay_work_location;
      LinearLayout layWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (layWorkLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearReportTitle;
      LinearLayout linearReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearReportTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerSummary;
      RecyclerView recyclerSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSummary == null) {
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

      id = R.id.textTarget;
      TextView textTarget = ViewBindings.findChildViewById(rootView, id);
      if (textTarget == null) {
        break missingId;
      }

      id = R.id.textTotalSku;
      TextView textTotalSku = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSku == null) {
        break missingId;
      }

      id = R.id.textTotalSkuHint;
      TextView textTotalSkuHint = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSkuHint == null) {
        break missingId;
      }

      id = R.id.textWorkLocation;
      TextView textWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (textWorkLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // view26 and the three viewLine fields are held as plain Views, so subclass methods are not
      // reachable through them without a cast.
      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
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

      // Last lookup. Reaching the return below means all 35 views were found.
      id = R.id.viewLineToolbar;
      View viewLineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewLineToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. If the root type is
      // wrong and a child is also absent, the missing child is reported first.
      return new ActivityStockReportSummaryBinding((LinearLayout) rootView, btnDeleteDraft,
          buttonForward, buttonPrevious, buttonSaveAsDraft, cardViewSupportingData, draftId,
          draftLastUpdate, draftLastUpdateHint, draftNotes, draftTitle, flipperButtonSaveAsDraft,
          frameDraft, frameOverview, icBookmark, iconSupportingData, layForDate, laySchedule,
          layWorkLocation, linearLayout6, linearReportTitle, nestedScrollView, recyclerSummary,
          textReportDesc, textReportForDate, textReportTitle, textSchedule, textTarget, textTotalSku,
          textTotalSkuHint, textWorkLocation, toolbar, view26, viewLineAction, viewLineOverview,
          viewLineToolbar);
    }
    // Reached only through a break, with id holding the first absent view's id. The message reads
    // "Missing required view with ID: " followed by a name such as one ending in id/textTarget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
