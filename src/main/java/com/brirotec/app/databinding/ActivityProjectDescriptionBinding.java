/*
 * Holds the project description screen's views: a toolbar, scrolling text sections, a training
 * image and a video player in a card, plus an included offline-status layout that gets its own
 * nested binding. Both inflate methods lead into bind, which checks fourteen ids in a fixed order
 * and builds the object only when all of them resolve. The first absent id ends that walk with an
 * exception that names it. The nested offlineStatus binding is created during the walk, so it
 * already exists when the outer constructor receives it.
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

public final class ActivityProjectDescriptionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast performed in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView imageTraining;

  @NonNull
  public final LinearLayout linearDesc;

  @NonNull
  public final LinearLayout linearTraining;

  /**
   * Not a view but the binding of the included layout. Its own fields reach the views inside that
   * include, and its root is the view found under R.id.offlineStatus.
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
  public final TextView textTrainingDesc;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This binding only holds the player view's reference and leaves player setup and lifecycle
   * handling to its users.
   */
  @NonNull
  public final YouTubePlayerView videoTraining;

  /**
   * view14 and viewLine are typed as plain View, so their lookups accept a view of any class under
   * those ids.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final View viewLine;

  private ActivityProjectDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVideo, @NonNull ImageView imageTraining,
      @NonNull LinearLayout linearDesc, @NonNull LinearLayout linearTraining,
      @NonNull MoleculeOfflineStatusBinding offlineStatus, @NonNull ScrollView scrollView,
      @NonNull TextView textAdditionalTitle, @NonNull TextView textDesc,
      @NonNull TextView textTitle, @NonNull TextView textTrainingDesc, @NonNull Toolbar toolbar,
      @NonNull YouTubePlayerView videoTraining, @NonNull View view14, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.imageTraining = imageTraining;
    this.linearDesc = linearDesc;
    this.linearTraining = linearTraining;
    this.offlineStatus = offlineStatus;
    this.scrollView = scrollView;
    this.textAdditionalTitle = textAdditionalTitle;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.textTrainingDesc = textTrainingDesc;
    this.toolbar = toolbar;
    this.videoTraining = videoTraining;
    this.view14 = view14;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is left to the addView call
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_project_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful walk returns from inside the block. Falling out of it means some lookup broke
    // out with its id still stored in id.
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

      id = R.id.linearDesc;
      LinearLayout linearDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearDesc == null) {
        break missingId;
      }

      id = R.id.linearTraining;
      LinearLayout linearTraining = ViewBindings.findChildViewById(rootView, id);
      if (linearTraining == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // The include's root is looked up as a plain View. A missing include breaks out with
      // R.id.offlineStatus like any other view, before the nested bind is attempted.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // The nested binding is built mid-walk, so if a later id turns out to be missing, this
      // nested object is dropped along with the thrown exception.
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

      id = R.id.textTrainingDesc;
      TextView textTrainingDesc = ViewBindings.findChildViewById(rootView, id);
      if (textTrainingDesc == null) {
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

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. The nested binding,
      // not the raw include view, is what the constructor receives.
      return new ActivityProjectDescriptionBinding((LinearLayout) rootView, cardVideo, imageTraining,
          linearDesc, linearTraining, binding_offlineStatus, scrollView, textAdditionalTitle,
          textDesc, textTitle, textTrainingDesc, toolbar, videoTraining, view14, viewLine);
    }
    // For example, if only viewLine is absent, the thirteen earlier lookups succeed and the
    // exception message names the viewLine id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
