/*
 * Binds the job-task detail layout to typed fields, following the same inflate-then-bind path as
 * the other binding. bind checks 17 ids in a fixed order and stops at the first one that is
 * missing. The offlineStatus id is handled differently from the rest. Its view is wrapped in its
 * own MoleculeOfflineStatusBinding, and that binding, not the raw view, is stored and passed to
 * the constructor.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * One instance holds the views of one inflated copy of this layout. Every field is final and
 * non-null once construction finishes.
 */
public final class ActivityJobTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTaskSubmission;

  @NonNull
  public final CardView cardTrainingMaterial;

  @NonNull
  public final ComposeView draftAvailability;

  @NonNull
  public final ImageView imageJobDetail;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView9;

  /**
   * A nested binding rather than a View. Reach the included layout's widgets through this object's
   * own fields.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textActionDesc;

  @NonNull
  public final TextView textJobDataCollection;

  @NonNull
  public final TextView textJobDesc;

  @NonNull
  public final TextView textJobTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view10;

  @NonNull
  public final View view15;

  @NonNull
  public final View view3;

  @NonNull
  public final LinearLayout viewMaxData;

  /**
   * Private, and called only from bind after all 17 lookups succeed. Arguments are positional, so
   * they must stay in the same order as the return statement in bind.
   */
  private ActivityJobTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTaskSubmission, @NonNull CardView cardTrainingMaterial,
      @NonNull ComposeView draftAvailability, @NonNull ImageView imageJobDetail,
      @NonNull ImageView imageView4, @NonNull ImageView imageView9,
      @NonNull MoleculeOfflineStatusBinding offlineStatus, @NonNull ScrollView scrollView,
      @NonNull TextView textActionDesc, @NonNull TextView textJobDataCollection,
      @NonNull TextView textJobDesc, @NonNull TextView textJobTitle, @NonNull Toolbar toolbar,
      @NonNull View view10, @NonNull View view15, @NonNull View view3,
      @NonNull LinearLayout viewMaxData) {
    this.rootView = rootView;
    this.buttonTaskSubmission = buttonTaskSubmission;
    this.cardTrainingMaterial = cardTrainingMaterial;
    this.draftAvailability = draftAvailability;
    this.imageJobDetail = imageJobDetail;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.offlineStatus = offlineStatus;
    this.scrollView = scrollView;
    this.textActionDesc = textActionDesc;
    this.textJobDataCollection = textJobDataCollection;
    this.textJobDesc = textJobDesc;
    this.textJobTitle = textJobTitle;
    this.toolbar = toolbar;
    this.view10 = view10;
    this.view15 = view15;
    this.view3 = view3;
    this.viewMaxData = viewMaxData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityJobTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind to cast. The parent,
    // when given, is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_job_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, with its id in "id".
    int id;
    // Lookups run in field order, so the error always names the earliest missing id in this
    // sequence.
    missingId: {
      id = R.id.buttonTaskSubmission;
      Button buttonTaskSubmission = ViewBindings.findChildViewById(rootView, id);
      if (buttonTaskSubmission == null) {
        break missingId;
      }

      id = R.id.cardTrainingMaterial;
      CardView cardTrainingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (cardTrainingMaterial == null) {
        break missingId;
      }

      // Only presence is checked here. Any content for this ComposeView is set by whoever uses the
      // binding.
      id = R.id.draftAvailability;
      ComposeView draftAvailability = ViewBindings.findChildViewById(rootView, id);
      if (draftAvailability == null) {
        break missingId;
      }

      id = R.id.imageJobDetail;
      ImageView imageJobDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageJobDetail == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, and its null check uses the outer id
      // like every other lookup.
      id = R.id.offlineStatus;
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Built in the middle of the lookups, so any exception thrown by
      // MoleculeOfflineStatusBinding.bind propagates before scrollView and the later ids are
      // checked.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textActionDesc;
      TextView textActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textActionDesc == null) {
        break missingId;
      }

      id = R.id.textJobDataCollection;
      TextView textJobDataCollection = ViewBindings.findChildViewById(rootView, id);
      if (textJobDataCollection == null) {
        break missingId;
      }

      id = R.id.textJobDesc;
      TextView textJobDesc = ViewBindings.findChildViewById(rootView, id);
      if (textJobDesc == null) {
        break missingId;
      }

      id = R.id.textJobTitle;
      TextView textJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textJobTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewMaxData;
      LinearLayout viewMaxData = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxData == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new ActivityJobTaskDetailBinding((LinearLayout) rootView, buttonTaskSubmission,
          cardTrainingMaterial, draftAvailability, imageJobDetail, imageView4, imageView9,
          binding_offlineStatus, scrollView, textActionDesc, textJobDataCollection, textJobDesc,
          textJobTitle, toolbar, view10, view15, view3, viewMaxData);
    }
    // Reached only by a break, with id still holding the failing lookup's value. It is converted
    // to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
