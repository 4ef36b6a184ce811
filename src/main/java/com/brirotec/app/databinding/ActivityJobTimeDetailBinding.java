/*
 * Turns the job-time-detail layout into an object with typed references to its 22 identified child
 * views and its LinearLayout root. inflate builds the view tree and passes it to bind. bind finds
 * each id in a fixed order inside a labeled block and throws, naming the first missing id. The
 * nested offline-status layout is kept as a MoleculeOfflineStatusBinding; every other child is
 * stored as the widget itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * The constructor is private and is called only from bind after every lookup returned non-null, so
 * all 22 public fields are non-null on every instance.
 */
public final class ActivityJobTimeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final CardView frameBanner;

  @NonNull
  public final LinearLayout frameDescription;

  @NonNull
  public final CardView frameJobOnGoing;

  @NonNull
  public final LinearLayout frameMaterial;

  @NonNull
  public final CardView frameProjectIncome;

  @NonNull
  public final CardView frameTraining;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  /**
   * Holds the binding over the included layout, not the View found under R.id.offlineStatus; that
   * View is not stored separately.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescJobOngoing;

  @NonNull
  public final TextView textJobDesc;

  @NonNull
  public final TextView textNameJobOngoing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Only assigns fields; the null and type checks happen in bind before this is reached.
   */
  private ActivityJobTimeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAction, @NonNull CardView frameBanner,
      @NonNull LinearLayout frameDescription, @NonNull CardView frameJobOnGoing,
      @NonNull LinearLayout frameMaterial, @NonNull CardView frameProjectIncome,
      @NonNull CardView frameTraining, @NonNull ImageView imageState, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull ScrollView scrollView, @NonNull TextView textBanner, @NonNull TextView textDate,
      @NonNull TextView textDescJobOngoing, @NonNull TextView textJobDesc,
      @NonNull TextView textNameJobOngoing, @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.frameBanner = frameBanner;
    this.frameDescription = frameDescription;
    this.frameJobOnGoing = frameJobOnGoing;
    this.frameMaterial = frameMaterial;
    this.frameProjectIncome = frameProjectIncome;
    this.frameTraining = frameTraining;
    this.imageState = imageState;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.offlineStatus = offlineStatus;
    this.scrollView = scrollView;
    this.textBanner = textBanner;
    this.textDate = textDate;
    this.textDescJobOngoing = textDescJobOngoing;
    this.textJobDesc = textJobDesc;
    this.textNameJobOngoing = textNameJobOngoing;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  /**
   * Returns the exact view given to bind, typed as LinearLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the root gets no layout params from a
   * parent and is attached to nothing.
   */
  @NonNull
  public static ActivityJobTimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityJobTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout's root and not parent; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_job_time_detail, parent, false);
    // Adding the root by hand keeps root as the layout's view, which bind needs for the child
    // search and for the LinearLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobTimeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The first null lookup jumps past the constructor call to the throw at the end, so later ids
    // are never searched. For example, if frameBanner is absent, the error names it and
    // frameDescription is not looked up.
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      CardView frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.frameDescription;
      LinearLayout frameDescription = ViewBindings.findChildViewById(rootView, id);
      if (frameDescription == null) {
        break missingId;
      }

      id = R.id.frameJobOnGoing;
      CardView frameJobOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (frameJobOnGoing == null) {
        break missingId;
      }

      id = R.id.frameMaterial;
      LinearLayout frameMaterial = ViewBindings.findChildViewById(rootView, id);
      if (frameMaterial == null) {
        break missingId;
      }

      id = R.id.frameProjectIncome;
      CardView frameProjectIncome = ViewBindings.findChildViewById(rootView, id);
      if (frameProjectIncome == null) {
        break missingId;
      }

      id = R.id.frameTraining;
      CardView frameTraining = ViewBindings.findChildViewById(rootView, id);
      if (frameTraining == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      // The numbered image ids are looked up exactly as named; their order here only decides which
      // id is reported when several are missing.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Runs before scrollView and the later ids are checked, so a missing later id still throws
      // after this nested bind has already run.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescJobOngoing;
      TextView textDescJobOngoing = ViewBindings.findChildViewById(rootView, id);
      if (textDescJobOngoing == null) {
        break missingId;
      }

      id = R.id.textJobDesc;
      TextView textJobDesc = ViewBindings.findChildViewById(rootView, id);
      if (textJobDesc == null) {
        break missingId;
      }

      id = R.id.textNameJobOngoing;
      TextView textNameJobOngoing = ViewBindings.findChildViewById(rootView, id);
      if (textNameJobOngoing == null) {
        break missingId;
      }

      // The generic result is cast to the appcompat Toolbar on assignment. An element of another
      // class under this id throws a ClassCastException here, not the missing-view error.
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

      // The root's own type is checked only by this cast, because every lookup above searched its
      // children. A root that is not a LinearLayout throws a ClassCastException here.
      return new ActivityJobTimeDetailBinding((LinearLayout) rootView, buttonAction, frameBanner,
          frameDescription, frameJobOnGoing, frameMaterial, frameProjectIncome, frameTraining,
          imageState, imageView3, imageView4, imageView6, imageView7, imageView8, binding_offlineStatus,
          scrollView, textBanner, textDate, textDescJobOngoing, textJobDesc, textNameJobOngoing,
          toolbar, viewLine);
    }
    // Reached only by a break, so id still holds the id that failed. getResourceName turns it into
    // its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind or either inflate method must expect it
    // without being forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
