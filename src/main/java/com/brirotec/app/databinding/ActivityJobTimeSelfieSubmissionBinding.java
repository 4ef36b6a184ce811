/*
 * Binds the activity_job_time_selfie_submission layout, exposing eleven views plus a nested
 * binding for an included offline status block. inflate produces the tree and passes it to bind.
 * bind looks up each required id in order, breaks out on the first null, and builds the instance
 * only when all are present. Two fields behave differently from the rest: layout is the root
 * itself rather than a child, and offlineStatus is a separate binding object made from a found
 * view. The root must be a LinearLayout.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityJobTimeSelfieSubmissionBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding; the same object is also stored in layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRetake;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CardView cardViewInfo;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView imageSelfie;

  /**
   * Same object as rootView and getRoot(), not a separate child container.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * Holds a binding, not a View; its own fields reach the views inside the offline status subtree.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textInfoDesc;

  @NonNull
  public final TextView textInfoTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Private so that only bind, after finding every view, can create an instance; the arguments are
   * stored without checks.
   */
  private ActivityJobTimeSelfieSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRetake, @NonNull Button buttonSubmit, @NonNull CardView cardViewInfo,
      @NonNull ImageView imageInfo, @NonNull ImageView imageSelfie, @NonNull LinearLayout layout,
      @NonNull MoleculeOfflineStatusBinding offlineStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView textInfoDesc, @NonNull TextView textInfoTitle, @NonNull Toolbar toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonRetake = buttonRetake;
    this.buttonSubmit = buttonSubmit;
    this.cardViewInfo = cardViewInfo;
    this.imageInfo = imageInfo;
    this.imageSelfie = imageSelfie;
    this.layout = layout;
    this.offlineStatus = offlineStatus;
    this.progressBar = progressBar;
    this.textInfoDesc = textInfoDesc;
    this.textInfoTitle = textInfoTitle;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTimeSelfieSubmissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobTimeSelfieSubmissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_job_time_selfie_submission, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTimeSelfieSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks here with id naming the absent view; success returns inside, so the
    // throw below runs only on failure.
    missingId: {
      id = R.id.buttonRetake;
      Button buttonRetake = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetake == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cardViewInfo;
      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.imageSelfie;
      ImageView imageSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imageSelfie == null) {
        break missingId;
      }

      // No lookup takes place here: the root is cast directly, so this step cannot break out, but
      // a non-LinearLayout root throws ClassCastException at this point, before offlineStatus is
      // looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.offlineStatus;
      // Looked up as a plain View because the nested binding, not this class, types the views
      // inside it.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Only reached after offlineStatus was found; any failure inside
      // MoleculeOfflineStatusBinding.bind comes from that class, not from the missingId path here.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast repeats the one made for layout on the same object, so it cannot fail once that
      // assignment succeeded.
      return new ActivityJobTimeSelfieSubmissionBinding((LinearLayout) rootView, buttonRetake,
          buttonSubmit, cardViewInfo, imageInfo, imageSelfie, layout, binding_offlineStatus,
          progressBar, textInfoDesc, textInfoTitle, toolbar, viewLine);
    }
    // id holds the first lookup that failed, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
