/*
 * Gives typed access to the views of dialog_task_report_detail_product, whose root is a
 * LinearLayout with an ImageView, a ComposeView, a ConstraintLayout, a NestedScrollView and a
 * TextView among its descendants. inflate builds the tree and passes its root to bind. bind checks
 * the five ids in order and either builds the object or throws a NullPointerException naming the
 * first id it cannot find.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class DialogTaskReportDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Looked up like any other view. bind sets no content on it, so callers still have to supply
   * what it shows.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTitle;

  private DialogTaskReportDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout layTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.composeView = composeView;
    this.layTitle = layTitle;
    this.nestedScrollView = nestedScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskReportDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root free to be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskReportDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // and not the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_task_report_detail_product, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskReportDetailProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the id under search, and a null lookup breaks out of the block. The first missing
    // view in the order btn_close, compose_view, lay_title, nested_scroll_view, tv_title is the
    // one reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.lay_title;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new DialogTaskReportDetailProductBinding((LinearLayout) rootView, btnClose, composeView,
          layTitle, nestedScrollView, tvTitle);
    }
    // Turns the failed id into its resource name, for example "com.brirotec.app:id/btn_close", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
