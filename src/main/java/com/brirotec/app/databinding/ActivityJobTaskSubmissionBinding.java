/*
 * Turns the job-task-submission layout into one object holding typed references to its 26
 * identified child views plus the root LinearLayout. Both inflate methods end in bind, and a
 * caller with an already inflated view can call bind directly. bind looks up every id in a fixed
 * order and throws at the first one that is absent, naming its resource. Only when all lookups
 * succeed does it call the private constructor. The included offline-status layout is exposed as a
 * nested MoleculeOfflineStatusBinding rather than as a plain View.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Instances come only from bind, because the constructor is private and bind calls it only after
 * every lookup returned non-null. So each public field is non-null for the object's whole life and
 * is never reassigned.
 */
public final class ActivityJobTaskSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCloseWarning;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final FrameLayout frameCriteria;

  @NonNull
  public final FrameLayout frameHeading;

  @NonNull
  public final FrameLayout frameTrainingMaterial;

  @NonNull
  public final FrameLayout frameWarning;

  @NonNull
  public final ImageView iconCriteria;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind wraps the View found under R.id.offlineStatus in its own binding before storing it here;
   * the View itself is not kept as a field.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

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
   * Only stores references: bind has already done all the null and type checking, so nothing here
   * can fail.
   */
  private ActivityJobTaskSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCloseWarning, @NonNull Button buttonSubmit,
      @NonNull CardView cardStatus, @NonNull FrameLayout frameCriteria,
      @NonNull FrameLayout frameHeading, @NonNull FrameLayout frameTrainingMaterial,
      @NonNull FrameLayout frameWarning, @NonNull ImageView iconCriteria,
      @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull NestedScrollView nestedScrollView, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull RecyclerView recyclerFormSubmission, @NonNull TextView textHeadingDesc,
      @NonNull TextView textHeadingName, @NonNull TextView textRejectedReason,
      @NonNull TextView textStatus, @NonNull TextView textTaskName, @NonNull TextView textTitleName,
      @NonNull Toolbar toolbar, @NonNull View view13, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View viewLineCriteria, @NonNull LinearLayout viewStatus) {
    this.rootView = rootView;
    this.buttonCloseWarning = buttonCloseWarning;
    this.buttonSubmit = buttonSubmit;
    this.cardStatus = cardStatus;
    this.frameCriteria = frameCriteria;
    this.frameHeading = frameHeading;
    this.frameTrainingMaterial = frameTrainingMaterial;
    this.frameWarning = frameWarning;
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
   * Returns the same view bind received, so after inflate(inflater, parent, true) it is the view
   * that was added to parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTaskSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With attachToParent true and parent
   * null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityJobTaskSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_job_task_submission, parent, false);
    // Attaching by hand afterwards keeps root pointing at the layout's view. bind needs that view,
    // not parent, both to search the children and to cast to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as bind's NullPointerException, possibly after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityJobTaskSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, so the constructor call
    // at its end runs only when every lookup succeeded. For example, if both toolbar and view13
    // are absent, the toolbar check runs first and the error names toolbar; view13 is never looked
    // up.
    missingId: {
      id = R.id.buttonCloseWarning;
      TextView buttonCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseWarning == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.frameCriteria;
      FrameLayout frameCriteria = ViewBindings.findChildViewById(rootView, id);
      if (frameCriteria == null) {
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

      id = R.id.offlineStatus;
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // The wrapping happens before the remaining ids are checked, so a later missing id still
      // throws after this nested bind has run.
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
      // findChildViewById returns a generic type that is cast on assignment. If the element with
      // this id is not the appcompat Toolbar or a subclass of it, a ClassCastException is thrown
      // here instead of the missing-view error.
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

      // This cast is the only check on the root's own type, because the lookups above search only
      // its children. A root that is not a LinearLayout fails here even when all 26 ids were
      // found.
      return new ActivityJobTaskSubmissionBinding((LinearLayout) rootView, buttonCloseWarning,
          buttonSubmit, cardStatus, frameCriteria, frameHeading, frameTrainingMaterial, frameWarning,
          iconCriteria, imageView10, imageView2, nestedScrollView, binding_offlineStatus,
          recyclerFormSubmission, textHeadingDesc, textHeadingName, textRejectedReason, textStatus,
          textTaskName, textTitleName, toolbar, view13, view5, view6, view7, viewLineCriteria,
          viewStatus);
    }
    // This line is reached only through a break, so id still holds the last id tried, which is the
    // missing one. The local variable and the label can share the name missingId because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the full resource name in package:id/entry form, for example ending in
    // id/toolbar. NullPointerException is unchecked, so callers of bind and inflate are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
