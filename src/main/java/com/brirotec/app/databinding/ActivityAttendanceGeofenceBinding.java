/*
 * Binds the attendance geofence screen's layout. Its LinearLayout root contains a check-in button,
 * a map container, an info card with icon, title and description, a progress bar, a
 * change-location text, a toolbar, a plain View and an included offline-status section. inflate
 * builds the tree and passes it to bind, which resolves thirteen required children in declaration
 * order. bind wraps the included section in a MoleculeOfflineStatusBinding and throws naming the
 * first child not found. A returned binding therefore has every field set, and its fields are
 * final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityAttendanceGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCheckIn;

  @NonNull
  public final CardView cardViewInfo;

  /**
   * Holds only the container view; any fragment shown inside it is attached through a
   * FragmentManager, not by this binding.
   */
  @NonNull
  public final FragmentContainerView frameMap;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as ConstraintLayout to match how bind looks it up. The layout element with this id must
   * be a ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textChangeLocation;

  @NonNull
  public final TextView textInfoDesc;

  @NonNull
  public final TextView textInfoTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Every argument comes from bind. Because they are positional, parameters of the same type, such
   * as the three TextViews, must stay in the same order as bind's call.
   */
  private ActivityAttendanceGeofenceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCheckIn, @NonNull CardView cardViewInfo,
      @NonNull FragmentContainerView frameMap, @NonNull ImageView imageInfo,
      @NonNull LinearLayout linearLayout4, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout scrollView,
      @NonNull TextView textChangeLocation, @NonNull TextView textInfoDesc,
      @NonNull TextView textInfoTitle, @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.buttonCheckIn = buttonCheckIn;
    this.cardViewInfo = cardViewInfo;
    this.frameMap = frameMap;
    this.imageInfo = imageInfo;
    this.linearLayout4 = linearLayout4;
    this.offlineStatus = offlineStatus;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textChangeLocation = textChangeLocation;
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
  public static ActivityAttendanceGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent skips parent layout params and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_attendance_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceGeofenceBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at any break it holds the id of the view that was
    // just found missing.
    int id;
    missingId: {
      id = R.id.buttonCheckIn;
      // If the view with this id is not a Button, the assignment throws ClassCastException instead
      // of reaching the missing-view error.
      Button buttonCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckIn == null) {
        break missingId;
      }

      id = R.id.cardViewInfo;
      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.frameMap;
      FragmentContainerView frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // Found as a plain View because the included layout's root is passed whole to the nested
      // binding.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // This runs before progressBar and the later views are checked. An exception from the nested
      // bind propagates as is and stops the remaining lookups.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All thirteen lookups succeeded to reach here. The cast assumes the inflated root is a
      // LinearLayout.
      return new ActivityAttendanceGeofenceBinding((LinearLayout) rootView, buttonCheckIn,
          cardViewInfo, frameMap, imageInfo, linearLayout4, binding_offlineStatus, progressBar,
          scrollView, textChangeLocation, textInfoDesc, textInfoTitle, toolbar, viewLine);
    }
    // Example: if frameMap is absent, id equals R.id.frameMap when the block is left. The message
    // then ends in package:id/frameMap, and imageInfo and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
