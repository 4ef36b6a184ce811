/*
 * Binds the fragment_account layout, whose root is a FrameLayout, to thirteen typed child views.
 * inflate builds the tree and gives its root to bind. bind looks up each child in field order and
 * either constructs the binding with all of them or throws, naming the first one missing. Because
 * ViewBindings.findChildViewById searches the whole tree under the root, views nested inside
 * refreshPage or other containers are found the same way as direct children.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Views of fragment_account (the Account tab): profile header, menu list, help and legal links, app version and logout.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Here the root is a FrameLayout; bind's cast fails with ClassCastException if the layout root
   * is changed to another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final LinearLayout layoutInformationCenter;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A SwipeRefreshLayout below the root rather than the root itself, so getRoot never returns it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final RecyclerView rvAccountMenu;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textUserEmail;

  @NonNull
  public final TextView textUserId;

  /**
   * Private; every field is assigned once here and never again, so holding the binding keeps these
   * exact view instances.
   */
  private FragmentAccountBinding(@NonNull FrameLayout rootView, @NonNull Button buttonLogout, @NonNull ImageView imageProfile, @NonNull LinearLayout layoutInformationCenter, @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutTermsConditions, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshPage, @NonNull RecyclerView rvAccountMenu, @NonNull TextView textAppVersion, @NonNull TextView textName, @NonNull TextView textPhoneNumber, @NonNull TextView textUserEmail, @NonNull TextView textUserId) {
    this.rootView = rootView;
    this.buttonLogout = buttonLogout;
    this.imageProfile = imageProfile;
    this.layoutInformationCenter = layoutInformationCenter;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTermsConditions = layoutTermsConditions;
    this.progressBar = progressBar;
    this.refreshPage = refreshPage;
    this.rvAccountMenu = rvAccountMenu;
    this.textAppVersion = textAppVersion;
    this.textName = textName;
    this.textPhoneNumber = textPhoneNumber;
    this.textUserEmail = textUserEmail;
    this.textUserId = textUserId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. With true, inflate would
    // return the parent, and bind would look for children under it and cast it.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Requires a non-null parent when true; the one-argument overload never sets the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Holds the identifier of the current lookup so that, after a break, the exception can name
    // that view.
    int id;
    // Thirteen lookups run in field order; if both progressBar and textUserId were absent,
    // progressBar would be reported, since it is checked earlier.
    missingId: {
      id = R.id.buttonLogout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }
      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }
      id = R.id.layoutInformationCenter;
      LinearLayout layoutInformationCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationCenter == null) {
        break missingId;
      }
      id = R.id.layoutPrivacyPolicy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.layoutTermsConditions;
      LinearLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditions == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.refreshPage;
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }
      id = R.id.rvAccountMenu;
      RecyclerView rvAccountMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountMenu == null) {
        break missingId;
      }
      id = R.id.textAppVersion;
      TextView textAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAppVersion == null) {
        break missingId;
      }
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }
      id = R.id.textPhoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }
      id = R.id.textUserEmail;
      TextView textUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUserEmail == null) {
        break missingId;
      }
      id = R.id.textUserId;
      TextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      // Argument order matters here. Several parameters share a type (three LinearLayouts, five
      // TextViews), so swapping two would compile but bind the wrong views.
      return new FragmentAccountBinding((FrameLayout) rootView, buttonLogout, imageProfile, layoutInformationCenter, layoutPrivacyPolicy, layoutTermsConditions, progressBar, refreshPage, rvAccountMenu, textAppVersion, textName, textPhoneNumber, textUserEmail, textUserId);
    }
    // id is the identifier of the failed lookup. getResourceName renders it as package:type/name,
    // for example the textUserEmail entry when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
