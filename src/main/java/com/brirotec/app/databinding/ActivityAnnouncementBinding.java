/*
 * Binds the announcement layout to typed references to its views. inflate loads the layout and
 * passes the root to bind. bind resolves nine children by id in a fixed order and either returns
 * an instance holding them or throws naming the first id not found. The toolbar is an included
 * layout kept as a BaseToolbarBinding. The other eight are plain views, including a
 * NestedScrollView, two RecyclerViews and four TextViews. Fields are final and non-null once
 * construction succeeds.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonNavigation;

  @NonNull
  public final NestedScrollView nsvContainer;

  /**
   * rvFile and rvImage share the RecyclerView type, so only their ids tell them apart; swapping
   * them in the constructor call would still compile.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvAttachmentSize;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonNavigation,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvFile,
      @NonNull RecyclerView rvImage, @NonNull TextView tvAttachmentSize,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonNavigation = buttonNavigation;
    this.nsvContainer = nsvContainer;
    this.rvFile = rvFile;
    this.rvImage = rvImage;
    this.tvAttachmentSize = tvAttachmentSize;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflation and binding are the
    // same in both cases.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null, since addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in order and stop at the first failure: with both tvDate and tvTitle absent, the
   * message names tvDate.
   */
  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Any exception from BaseToolbarBinding.bind propagates out before buttonNavigation and the
      // later views are checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonNavigation;
      Button buttonNavigation = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigation == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAttachmentSize;
      TextView tvAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentSize == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root itself is cast here, not looked up
      // by id.
      return new ActivityAnnouncementBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonNavigation, nsvContainer, rvFile, rvImage, tvAttachmentSize, tvContent, tvDate,
          tvTitle);
    }
    // id still holds the value from the lookup that failed, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
