/*
 * Binds the activity_training_material layout, whose root must be a LinearLayout, into typed
 * references to its views, including a YouTubePlayerView and the included offline-status block as
 * a nested MoleculeOfflineStatusBinding. inflate inflates without attaching, optionally adds the
 * root to the parent, then calls bind. bind looks up each child by id in order and throws on the
 * first one that is absent.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.brirotec.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Constructed only through bind, so every field is set and non-null; the object holds references
 * and configures nothing, the video player included.
 */
public final class ActivityTrainingMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView imageTraining;

  @NonNull
  public final LinearLayout linearVideoTraining;

  /**
   * Holds a nested binding rather than a view, so the included block's own children are reached
   * through it.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textAdditionalTitle;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stored here: nothing in this code starts or loads a video, so any player setup is up to
   * the caller.
   */
  @NonNull
  public final YouTubePlayerView videoTraining;

  @NonNull
  public final View viewLine;

  private ActivityTrainingMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVideo, @NonNull ImageView imageTraining,
      @NonNull LinearLayout linearVideoTraining, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull ScrollView scrollView, @NonNull TextView textAdditionalTitle,
      @NonNull TextView textDesc, @NonNull TextView textTitle, @NonNull Toolbar toolbar,
      @NonNull YouTubePlayerView videoTraining, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.imageTraining = imageTraining;
    this.linearVideoTraining = linearVideoTraining;
    this.offlineStatus = offlineStatus;
    this.scrollView = scrollView;
    this.textAdditionalTitle = textAdditionalTitle;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.videoTraining = videoTraining;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it; the inflater is
   * told not to attach, so it returns the layout root that bind expects.
   */
  @NonNull
  public static ActivityTrainingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_training_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingMaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Order decides the error: if both cardVideo and viewLine are missing, only cardVideo is
    // reported, because the block is left at the first null.
    missingId: {
      id = R.id.cardVideo;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.imageTraining;
      ImageView imageTraining = ViewBindings.findChildViewById(rootView, id);
      if (imageTraining == null) {
        break missingId;
      }

      id = R.id.linearVideoTraining;
      LinearLayout linearVideoTraining = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoTraining == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Only this nested binding is kept; the raw offlineStatus view reaches the constructor
      // solely inside it.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textAdditionalTitle;
      TextView textAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoTraining;
      YouTubePlayerView videoTraining = ViewBindings.findChildViewById(rootView, id);
      if (videoTraining == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every local here is non-null; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new ActivityTrainingMaterialBinding((LinearLayout) rootView, cardVideo, imageTraining,
          linearVideoTraining, binding_offlineStatus, scrollView, textAdditionalTitle, textDesc,
          textTitle, toolbar, videoTraining, viewLine);
    }
    // Converts the id last assigned before the break into its resource name for the message, e.g.
    // one ending in id/cardVideo in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
