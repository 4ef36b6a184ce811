/*
 * Binds the activity_location_map layout, a ConstraintLayout root with a map fragment container,
 * location controls, a toolbar and an included offline-status view. bind resolves each child by id
 * in order, wraps the offlineStatus include in a MoleculeOfflineStatusBinding, and constructs the
 * object only when nothing is missing. The root view is reachable both through getRoot and through
 * constraintLayoutLocationMap.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final Button buttonSubmitAddress;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id; it is not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutLocationMap;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLocation;

  /**
   * A FragmentContainerView, so this field gives the container view only; whatever fragment it
   * holds is reached through a fragment manager, not through this binding.
   */
  @NonNull
  public final FragmentContainerView frameMap;

  @NonNull
  public final ImageView iconPinLocation;

  @NonNull
  public final TextView inputLocation;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A nested binding for the included offline-status layout, built from the view found under
   * R.id.offlineStatus.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout underLineMap;

  private ActivityLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonRefresh, @NonNull Button buttonSubmitAddress,
      @NonNull ConstraintLayout constraintLayoutLocationMap, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLocation, @NonNull FragmentContainerView frameMap,
      @NonNull ImageView iconPinLocation, @NonNull TextView inputLocation,
      @NonNull LinearLayout linearLayout3, @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull FrameLayout underLineMap) {
    this.rootView = rootView;
    this.buttonRefresh = buttonRefresh;
    this.buttonSubmitAddress = buttonSubmitAddress;
    this.constraintLayoutLocationMap = constraintLayoutLocationMap;
    this.frameLayout = frameLayout;
    this.frameLocation = frameLocation;
    this.frameMap = frameMap;
    this.iconPinLocation = iconPinLocation;
    this.inputLocation = inputLocation;
    this.linearLayout3 = linearLayout3;
    this.offlineStatus = offlineStatus;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.underLineMap = underLineMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the ConstraintLayout root and not
    // parent; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // The first lookup to return null breaks out with id naming that view; falling through every
    // check returns from inside the block, so the throw below runs only on a miss.
    missingId: {
      id = R.id.buttonRefresh;
      ImageView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.buttonSubmitAddress;
      Button buttonSubmitAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitAddress == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since ViewBindings.findChildViewById
      // searches only descendants and would never match the root itself; id is not set here,
      // because this step cannot fail, only throw ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout constraintLayoutLocationMap = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLocation;
      FrameLayout frameLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameLocation == null) {
        break missingId;
      }

      id = R.id.frameMap;
      FragmentContainerView frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.iconPinLocation;
      ImageView iconPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconPinLocation == null) {
        break missingId;
      }

      id = R.id.inputLocation;
      TextView inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // Found as a plain View and then wrapped, since the field stores the included layout's
      // binding rather than the view.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      // This ScrollView is a child found by id, not the root; the root here is the
      // ConstraintLayout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underLineMap;
      FrameLayout underLineMap = ViewBindings.findChildViewById(rootView, id);
      if (underLineMap == null) {
        break missingId;
      }

      // rootView and constraintLayoutLocationMap are passed as the same object, so getRoot() ==
      // constraintLayoutLocationMap for every instance.
      return new ActivityLocationMapBinding((ConstraintLayout) rootView, buttonRefresh,
          buttonSubmitAddress, constraintLayoutLocationMap, frameLayout, frameLocation, frameMap,
          iconPinLocation, inputLocation, linearLayout3, binding_offlineStatus, scrollView, toolbar,
          underLineMap);
    }
    // For example, a missing underLineMap, the last lookup, leaves id at R.id.underLineMap, and
    // the message ends in <package>:id/underLineMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
