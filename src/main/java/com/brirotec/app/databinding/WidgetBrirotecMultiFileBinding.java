/*
 * Gives typed access to one inflated multi-file picker layout: a picker button, a ComposeView and
 * title, description and help texts. inflate builds the view tree and passes it to bind. bind
 * verifies the five looked-up children and uses the root itself as the container before
 * constructing the binding.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Binds widget_brirotec_multi_file: a LinearLayout root with a picker button, a ComposeView and
 * title, description and help texts.
 */
public final class WidgetBrirotecMultiFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPicker;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; rootView and rlContainer receive the same LinearLayout from bind.
   */
  private WidgetBrirotecMultiFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnPicker,
      @NonNull ComposeView composeView, @NonNull LinearLayout rlContainer, @NonNull TextView tvDesc,
      @NonNull TextView tvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPicker = btnPicker;
    this.composeView = composeView;
    this.rlContainer = rlContainer;
    this.tvDesc = tvDesc;
    this.tvHelp = tvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBrirotecMultiFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrirotecMultiFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so the call returns the layout root. The root is then
    // added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_brirotec_multi_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrirotecMultiFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups go btnPicker, composeView, tvDesc, tvHelp, tvTitle. A null breaks here and skips the
    // remaining searches.
    missingId: {
      id = R.id.btnPicker;
      Button btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.composeView;
      // The ComposeView is only located here; no composable content is set on it in this class.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot trigger the missing-view path.
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetBrirotecMultiFileBinding((LinearLayout) rootView, btnPicker, composeView,
          rlContainer, tvDesc, tvHelp, tvTitle);
    }
    // id still holds the failed lookup, so a missing tvHelp, for example, yields a message ending
    // in id/tvHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
