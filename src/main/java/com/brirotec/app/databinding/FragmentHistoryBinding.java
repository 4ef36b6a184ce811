/*
 * Holds direct, typed references to the views of the fragment_history layout so callers skip
 * repeated id lookups. A binding comes from inflate, which builds the layout and then calls bind,
 * or from bind alone when the view tree already exists. bind resolves sixteen child views in a
 * fixed order. On the first one it cannot find, it throws with that view's resource name instead
 * of returning a partial object. Every field is final and set once in the private constructor, so
 * a binding always reflects the tree it was built from, and a new tree needs a new instance.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brirotec.app.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, exposed only through getRoot. The cast in bind throws
   * ClassCastException if the layout's root element is a different type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final FrameLayout frameStatus;

  @NonNull
  public final FrameLayout frameSyncedStatus;

  @NonNull
  public final FrameLayout frameTempStatusBar;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imageSyncStatus;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textLastSyncedUpdate;

  @NonNull
  public final TextView textLastUpdate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSyncedStatus;

  @NonNull
  public final View view8;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that every instance passes through bind, which has already checked each argument
   * for null.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonAction,
      @NonNull CardView cardFilter, @NonNull FrameLayout frameStatus,
      @NonNull FrameLayout frameSyncedStatus, @NonNull FrameLayout frameTempStatusBar,
      @NonNull FrameLayout frameToolbar, @NonNull ImageView imageStatus,
      @NonNull ImageView imageSyncStatus, @NonNull LinearLayout linearLayout4,
      @NonNull TabLayout tabLayout, @NonNull TextView textLastSyncedUpdate,
      @NonNull TextView textLastUpdate, @NonNull TextView textStatus,
      @NonNull TextView textSyncedStatus, @NonNull View view8, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardFilter = cardFilter;
    this.frameStatus = frameStatus;
    this.frameSyncedStatus = frameSyncedStatus;
    this.frameTempStatusBar = frameTempStatusBar;
    this.frameToolbar = frameToolbar;
    this.imageStatus = imageStatus;
    this.imageSyncStatus = imageSyncStatus;
    this.linearLayout4 = linearLayout4;
    this.tabLayout = tabLayout;
    this.textLastSyncedUpdate = textLastSyncedUpdate;
    this.textLastUpdate = textLastUpdate;
    this.textStatus = textStatus;
    this.textSyncedStatus = textSyncedStatus;
    this.view8 = view8;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters from a container for the root. Use
    // the three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always deferred here (false) and done by hand below, so bind receives the layout's own root
    // rather than the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so an exception from bind leaves the inflated view already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in this order, so when several views are absent only the first one listed is
    // reported. For example, with both tabLayout and viewPager missing, the message names
    // tabLayout.
    missingId: {
      id = R.id.buttonAction;
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // drives each break below.
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cardFilter;
      CardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.frameStatus;
      FrameLayout frameStatus = ViewBindings.findChildViewById(rootView, id);
      if (frameStatus == null) {
        break missingId;
      }

      id = R.id.frameSyncedStatus;
      FrameLayout frameSyncedStatus = ViewBindings.findChildViewById(rootView, id);
      if (frameSyncedStatus == null) {
        break missingId;
      }

      id = R.id.frameTempStatusBar;
      FrameLayout frameTempStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (frameTempStatusBar == null) {
        break missingId;
      }

      id = R.id.frameToolbar;
      FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.imageStatus;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.imageSyncStatus;
      ImageView imageSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageSyncStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textLastSyncedUpdate;
      TextView textLastSyncedUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textLastSyncedUpdate == null) {
        break missingId;
      }

      id = R.id.textLastUpdate;
      TextView textLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSyncedStatus;
      TextView textSyncedStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSyncedStatus == null) {
        break missingId;
      }

      id = R.id.view8;
      // Bound as a plain View, so any view type carrying this id satisfies the lookup.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, buttonAction, cardFilter,
          frameStatus, frameSyncedStatus, frameTempStatusBar, frameToolbar, imageStatus,
          imageSyncStatus, linearLayout4, tabLayout, textLastSyncedUpdate, textLastUpdate,
          textStatus, textSyncedStatus, view8, viewPager);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into its package:type/entry form, for example ending in id/cardFilter, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
