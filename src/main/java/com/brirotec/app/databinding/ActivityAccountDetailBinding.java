/*
 * Binds the account-detail layout to typed references to its views. inflate loads the layout
 * resource and passes the root to bind. bind looks up seven required children by id in a fixed
 * order, then either builds an instance holding all of them or throws naming the first id it could
 * not find. The toolbar is an included layout, so bind wraps it in its own BaseToolbarBinding
 * instead of keeping a bare view. Every public field is final and non-null once an instance
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.AlertBanner;

public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar; callers reach that layout's own children through it.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final ImageView ivIconEdit;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final RecyclerView recyclerViewDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEditBank;

  @NonNull
  public final AlertBanner viewAlertBanner;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check by then.
   */
  private ActivityAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull ImageView ivIconEdit,
      @NonNull LinearLayout linearEdit, @NonNull RecyclerView recyclerViewDetail,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvEditBank,
      @NonNull AlertBanner viewAlertBanner) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.ivIconEdit = ivIconEdit;
    this.linearEdit = linearEdit;
    this.recyclerViewDetail = recyclerViewDetail;
    this.swipeRefresh = swipeRefresh;
    this.tvEditBank = tvEditBank;
    this.viewAlertBanner = viewAlertBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the root takes layout params from parent but is not added to
    // it; adding is the separate step below.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure, so if both iv_icon_edit and tv_edit_bank are absent, the
   * exception names iv_icon_edit.
   */
  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block is the only way to reach the throw; reaching the return
    // means all seven lookups succeeded.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Any exception from BaseToolbarBinding.bind propagates out of this method before the later
      // views are checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.iv_icon_edit;
      ImageView ivIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEdit == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetail;
      RecyclerView recyclerViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetail == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_edit_bank;
      TextView tvEditBank = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBank == null) {
        break missingId;
      }

      id = R.id.view_alert_banner;
      AlertBanner viewAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBanner == null) {
        break missingId;
      }

      return new ActivityAccountDetailBinding((LinearLayout) rootView, binding_baseToolbar,
          ivIconEdit, linearEdit, recyclerViewDetail, swipeRefresh, tvEditBank, viewAlertBanner);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
