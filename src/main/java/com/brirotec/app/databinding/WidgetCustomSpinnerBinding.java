/*
 * Gives typed access to one inflated custom spinner layout: the spinner, a background view behind
 * it, and hint and info texts. inflate hands the view tree to bind, which requires all four
 * children and throws, naming the first one it cannot find. getRoot returns the RelativeLayout
 * root.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class WidgetCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only its presence is checked; it is held as a plain View, so any view type with this id is
   * accepted.
   */
  @NonNull
  public final View vBgSpinner;

  private WidgetCustomSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner spinner, @NonNull TextView tvHint, @NonNull TextView tvInfo,
      @NonNull View vBgSpinner) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tvHint = tvHint;
    this.tvInfo = tvInfo;
    this.vBgSpinner = vBgSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. False, or a null parent with
    // false, leaves it detached, while true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookup order is spinner, tvHint, tvInfo, vBgSpinner, so a layout lacking both tvInfo and
    // vBgSpinner reports tvInfo.
    missingId: {
      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.vBgSpinner;
      View vBgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vBgSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WidgetCustomSpinnerBinding((RelativeLayout) rootView, spinner, tvHint, tvInfo,
          vBgSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
