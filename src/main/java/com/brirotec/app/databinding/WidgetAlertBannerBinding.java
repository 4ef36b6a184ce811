/*
 * Inflates the widget_alert_banner layout and binds its LinearLayout root, an alert icon ImageView
 * and a content TextView. The linearContainer field is the root itself rather than a separate
 * child, so it and getRoot() return the same view. bind resolves the icon, then the container,
 * then the text, and throws on the first missing id.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class WidgetAlertBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlertIcon;

  /**
   * The same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView tvAlertContent;

  private WidgetAlertBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlertIcon,
      @NonNull LinearLayout linearContainer, @NonNull TextView tvAlertContent) {
    this.rootView = rootView;
    this.ivAlertIcon = ivAlertIcon;
    this.linearContainer = linearContainer;
    this.tvAlertContent = tvAlertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_alert_banner, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlertBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_alert_icon;
      ImageView ivAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon == null) {
        break missingId;
      }

      // The container is the root, so there is no lookup and no null check, and this step cannot
      // break out of the block.
      LinearLayout linearContainer = (LinearLayout) rootView;

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and also above, so both casts require the layout
      // root to be a LinearLayout.
      return new WidgetAlertBannerBinding((LinearLayout) rootView, ivAlertIcon, linearContainer,
          tvAlertContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
