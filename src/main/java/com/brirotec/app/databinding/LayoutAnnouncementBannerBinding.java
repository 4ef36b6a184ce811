/*
 * Binds the layout_announcement_banner views, whose root ConstraintLayout is also exposed as
 * clAnnouncementBanner. inflate creates and optionally attaches the layout, then calls bind. bind
 * casts the root for the banner field, then finds the icon and text children by ID in order. The
 * first one not found stops the search and raises a NullPointerException naming its ID.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class LayoutAnnouncementBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to this field.
   */
  @NonNull
  public final ConstraintLayout clAnnouncementBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMegaphone;

  @NonNull
  public final TextView tvAnnouncementDetail;

  @NonNull
  public final TextView tvAnnouncementSubTitle;

  @NonNull
  public final TextView tvAnnouncementTitle;

  private LayoutAnnouncementBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnnouncementBanner, @NonNull ImageView ivClose,
      @NonNull ImageView ivMegaphone, @NonNull TextView tvAnnouncementDetail,
      @NonNull TextView tvAnnouncementSubTitle, @NonNull TextView tvAnnouncementTitle) {
    this.rootView = rootView;
    this.clAnnouncementBanner = clAnnouncementBanner;
    this.ivClose = ivClose;
    this.ivMegaphone = ivMegaphone;
    this.tvAnnouncementDetail = tvAnnouncementDetail;
    this.tvAnnouncementSubTitle = tvAnnouncementSubTitle;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. The view is added to it below solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_announcement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root itself, so no ID lookup occurs and it can never be reported as
      // absent. A root of another type throws ClassCastException instead.
      ConstraintLayout clAnnouncementBanner = (ConstraintLayout) rootView;

      // From here each ID is stored before its search. A null result breaks out with that ID kept,
      // so a missing ivMegaphone, for example, is reported before the three text views are
      // checked.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMegaphone;
      ImageView ivMegaphone = ViewBindings.findChildViewById(rootView, id);
      if (ivMegaphone == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementDetail;
      TextView tvAnnouncementDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDetail == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementSubTitle;
      TextView tvAnnouncementSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementTitle;
      TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed. The root appears twice in this call,
      // once as rootView and once as clAnnouncementBanner.
      return new LayoutAnnouncementBannerBinding((ConstraintLayout) rootView, clAnnouncementBanner,
          ivClose, ivMegaphone, tvAnnouncementDetail, tvAnnouncementSubTitle, tvAnnouncementTitle);
    }
    // Maps the stored ID to its package:type/entry name so the exception names the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
