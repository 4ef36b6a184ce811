/*
 * Binds the activity_job_time_submission layout: nine views, including a Material TabLayout, and a
 * nested binding for an included offline status block. inflate creates the tree from the layout
 * resource and bind checks each required id in order, breaking out at the first absent one and
 * throwing with its resource name. When every lookup succeeds the private constructor stores the
 * references, so no field is ever null. The root is cast to LinearLayout, which must match the
 * layout's top element.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brirotec.app.R;

public final class ActivityJobTimeSubmissionBinding implements ViewBinding {
  /**
   * Returned through getRoot as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewInfo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageInfo;

  /**
   * A nested binding rather than a View; the views of the included block are reached through its
   * fields.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the Material Components TabLayout, so the layout element must be that class for the
   * lookup to be assigned.
   */
  @NonNull
  public final TabLayout tabJobTime;

  @NonNull
  public final TextView textChangeLocation;

  @NonNull
  public final TextView textInfoDesc;

  @NonNull
  public final TextView textInfoTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * arguments are stored without checks.
   */
  private ActivityJobTimeSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewInfo, @NonNull FrameLayout frameContainer,
      @NonNull ImageView imageInfo, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull ScrollView scrollView, @NonNull TabLayout tabJobTime,
      @NonNull TextView textChangeLocation, @NonNull TextView textInfoDesc,
      @NonNull TextView textInfoTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardViewInfo = cardViewInfo;
    this.frameContainer = frameContainer;
    this.imageInfo = imageInfo;
    this.offlineStatus = offlineStatus;
    this.scrollView = scrollView;
    this.tabJobTime = tabJobTime;
    this.textChangeLocation = textChangeLocation;
    this.textInfoDesc = textInfoDesc;
    this.textInfoTitle = textInfoTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTimeSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobTimeSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_job_time_submission, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTimeSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup leaves id set to that view and jumps past the return to the throw; lookups
    // run in field order, so the first absent id is the one reported.
    missingId: {
      id = R.id.cardViewInfo;
      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // Found as a plain View; its inner views are typed by the nested binding.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Runs only after the include was found; failures inside MoleculeOfflineStatusBinding.bind
      // come from that class, not from this block.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabJobTime;
      TabLayout tabJobTime = ViewBindings.findChildViewById(rootView, id);
      if (tabJobTime == null) {
        break missingId;
      }

      id = R.id.textChangeLocation;
      TextView textChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (textChangeLocation == null) {
        break missingId;
      }

      id = R.id.textInfoDesc;
      TextView textInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textInfoDesc == null) {
        break missingId;
      }

      id = R.id.textInfoTitle;
      TextView textInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityJobTimeSubmissionBinding((LinearLayout) rootView, cardViewInfo,
          frameContainer, imageInfo, binding_offlineStatus, scrollView, tabJobTime,
          textChangeLocation, textInfoDesc, textInfoTitle, toolbar);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
