/*
 * Inflates the widget_announcement_banner layout and holds its LinearLayout root and two
 * TextViews, one for content and one for a header. Inflation always ends in bind. bind checks the
 * content view before the header view and returns the binding only when both exist.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class WidgetAnnouncementBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnnouncementContent;

  @NonNull
  public final TextView tvAnnouncementHeader;

  /**
   * Content comes before header, matching the lookup order in bind. Swapped arguments would still
   * compile, since both are TextView.
   */
  private WidgetAnnouncementBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnnouncementContent, @NonNull TextView tvAnnouncementHeader) {
    this.rootView = rootView;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvAnnouncementHeader = tvAnnouncementHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params and the view is not yet attached, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.widget_announcement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAnnouncementBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // When both text views are missing, this lookup fails first and the exception names
      // tv_announcement_content.
      id = R.id.tv_announcement_content;
      TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tv_announcement_header;
      TextView tvAnnouncementHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new WidgetAnnouncementBannerBinding((LinearLayout) rootView, tvAnnouncementContent,
          tvAnnouncementHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
