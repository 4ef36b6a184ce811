/*
 * Turns the activity_task_submission_section layout into an object that holds typed references to
 * its views. Either inflate overload inflates the layout and passes the root to bind. bind looks
 * up every required child by id in a fixed order, then either builds the holder or throws, naming
 * the first id it could not find. The included offline-status block is wrapped in its own
 * MoleculeOfflineStatusBinding instead of being kept as a plain view. Once built, the object only
 * stores references: it sets no text, listeners or adapters, so all of that falls to the caller.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class ActivityTaskSubmissionSectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as the LinearLayout that bind cast the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierTopId;

  @NonNull
  public final ImageButton btnDeleteDraft;

  @NonNull
  public final TextView buttonCloseWarning;

  @NonNull
  public final Button buttonForward;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final MaterialButton buttonSaveAsDraft;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final TextView draftId;

  @NonNull
  public final TextView draftLastUpdate;

  @NonNull
  public final TextView draftLastUpdateHint;

  @NonNull
  public final TextView draftNotes;

  @NonNull
  public final FrameLayout frameCriteria;

  @NonNull
  public final ConstraintLayout frameDraft;

  @NonNull
  public final FrameLayout frameHeading;

  @NonNull
  public final FrameLayout frameTrainingMaterial;

  @NonNull
  public final FrameLayout frameWarning;

  @NonNull
  public final ImageView icBookmark;

  @NonNull
  public final ImageView iconCriteria;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, so the included
   * block's own children are reached through its fields.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  /**
   * Only the RecyclerView itself is captured here, and no adapter is attached to it by this code,
   * so the caller must attach one before it shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerFormSubmission;

  @NonNull
  public final TextView textHeadingDesc;

  @NonNull
  public final TextView textHeadingName;

  @NonNull
  public final TextView textRejectedReason;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTaskName;

  @NonNull
  public final TextView textTitleName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view13;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewLineCriteria;

  @NonNull
  public final LinearLayout viewStatus;

  /**
   * Called only from bind, with every argument already checked non-null, so it just copies each
   * reference into its field and does no lookups or validation of its own.
   */
  private ActivityTaskSubmissionSectionBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierTopId, @NonNull ImageButton btnDeleteDraft,
      @NonNull TextView buttonCloseWarning, @NonNull Button buttonForward,
      @NonNull Button buttonPrevious, @NonNull MaterialButton buttonSaveAsDraft,
      @NonNull CardView cardStatus, @NonNull TextView draftId, @NonNull TextView draftLastUpdate,
      @NonNull TextView draftLastUpdateHint, @NonNull TextView draftNotes,
      @NonNull FrameLayout frameCriteria, @NonNull ConstraintLayout frameDraft,
      @NonNull FrameLayout frameHeading, @NonNull FrameLayout frameTrainingMaterial,
      @NonNull FrameLayout frameWarning, @NonNull ImageView icBookmark,
      @NonNull ImageView iconCriteria, @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull NestedScrollView nestedScrollView, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull RecyclerView recyclerFormSubmission, @NonNull TextView textHeadingDesc,
      @NonNull TextView textHeadingName, @NonNull TextView textRejectedReason,
      @NonNull TextView textStatus, @NonNull TextView textTaskName, @NonNull TextView textTitleName,
      @NonNull Toolbar toolbar, @NonNull View view13, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View viewLineCriteria, @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.barrierTopId = barrierTopId;
    this.btnDeleteDraft = btnDeleteDraft;
    this.buttonCloseWarning = buttonCloseWarning;
    this.buttonForward = buttonForward;
    this.buttonPrevious = buttonPrevious;
    this.buttonSaveAsDraft = buttonSaveAsDraft;
    this.cardStatus = cardStatus;
    this.draftId = draftId;
    this.draftLastUpdate = draftLastUpdate;
    this.draftLastUpdateHint = draftLastUpdateHint;
    this.draftNotes = draftNotes;
    this.frameCriteria = frameCriteria;
    this.frameDraft = frameDraft;
    this.frameHeading = frameHeading;
    this.frameTrainingMaterial = frameTrainingMaterial;
    this.frameWarning = frameWarning;
    this.icBookmark = icBookmark;
    this.iconCriteria = iconCriteria;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.nestedScrollView = nestedScrollView;
    this.offlineStatus = offlineStatus;
    this.recyclerFormSubmission = recyclerFormSubmission;
    this.textHeadingDesc = textHeadingDesc;
    this.textHeadingName = textHeadingName;
    this.textRejectedReason = textRejectedReason;
    this.textStatus = textStatus;
    this.textTaskName = textTaskName;
    this.textTitleName = textTitleName;
    this.toolbar = toolbar;
    this.view13 = view13;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewLineCriteria = viewLineCriteria;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, matching the cast applied to
   * the root in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTaskSubmissionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityTaskSubmissionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent; a non-null parent only supplies layout params, and attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_task_submission_section, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root has
    // already been attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one fresh from inflate. The
   * lookups search below rootView, and rootView itself must be a LinearLayout or the cast at the
   * end fails with a ClassCastException.
   */
  @NonNull
  public static ActivityTaskSubmissionSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the error names only the
      // earliest missing id. For example, with both btnDeleteDraft and toolbar absent, the message
      // cites btnDeleteDraft and toolbar is never looked up.
      id = R.id.barrierTopId;
      // The found view is cast to the declared local type, so a view with this id but another
      // class fails here with a ClassCastException rather than reaching the missing-id error.
      Barrier barrierTopId = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopId == null) {
        break missingId;
      }

      id = R.id.btnDeleteDraft;
      ImageButton btnDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDraft == null) {
        break missingId;
      }

      id = R.id.buttonCloseWarning;
      TextView buttonCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseWarning == null) {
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
      MaterialButton buttonSaveAsDraft = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAsDraft == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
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

      id = R.id.frameCriteria;
      FrameLayout frameCriteria = ViewBindings.findChildViewById(rootView, id);
      if (frameCriteria == null) {
        break missingId;
      }

      id = R.id.frameDraft;
      ConstraintLayout frameDraft = ViewBindings.findChildViewById(rootView, id);
      if (frameDraft == null) {
        break missingId;
      }

      id = R.id.frameHeading;
      FrameLayout frameHeading = ViewBindings.findChildViewById(rootView, id);
      if (frameHeading == null) {
        break missingId;
      }

      id = R.id.frameTrainingMaterial;
      FrameLayout frameTrainingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (frameTrainingMaterial == null) {
        break missingId;
      }

      id = R.id.frameWarning;
      FrameLayout frameWarning = ViewBindings.findChildViewById(rootView, id);
      if (frameWarning == null) {
        break missingId;
      }

      id = R.id.icBookmark;
      ImageView icBookmark = ViewBindings.findChildViewById(rootView, id);
      if (icBookmark == null) {
        break missingId;
      }

      id = R.id.iconCriteria;
      ImageView iconCriteria = ViewBindings.findChildViewById(rootView, id);
      if (iconCriteria == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Looked up as a plain View first, so a missing include is reported under the offlineStatus
      // id like any other view, before any nested binding is attempted.
      id = R.id.offlineStatus;
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // The raw view is not kept; only the nested binding built from it is passed to the
      // constructor, and id still holds the offlineStatus id during this call.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.recyclerFormSubmission;
      RecyclerView recyclerFormSubmission = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFormSubmission == null) {
        break missingId;
      }

      id = R.id.textHeadingDesc;
      TextView textHeadingDesc = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingDesc == null) {
        break missingId;
      }

      id = R.id.textHeadingName;
      TextView textHeadingName = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingName == null) {
        break missingId;
      }

      id = R.id.textRejectedReason;
      TextView textRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (textRejectedReason == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textTaskName;
      TextView textTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textTaskName == null) {
        break missingId;
      }

      id = R.id.textTitleName;
      TextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.viewLineCriteria;
      View viewLineCriteria = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCriteria == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the cast of
      // rootView is the one step here that can still fail.
      return new ActivityTaskSubmissionSectionBinding((LinearLayout) rootView, barrierTopId,
          btnDeleteDraft, buttonCloseWarning, buttonForward, buttonPrevious, buttonSaveAsDraft,
          cardStatus, draftId, draftLastUpdate, draftLastUpdateHint, draftNotes, frameCriteria,
          frameDraft, frameHeading, frameTrainingMaterial, frameWarning, icBookmark, iconCriteria,
          imageView10, imageView2, nestedScrollView, binding_offlineStatus, recyclerFormSubmission,
          textHeadingDesc, textHeadingName, textRejectedReason, textStatus, textTaskName,
          textTitleName, toolbar, view13, view5, view6, view7, viewLineCriteria, viewStatus);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the package:type/entry form, e.g. a name ending in id/btnDeleteDraft in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning with null fields, means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
