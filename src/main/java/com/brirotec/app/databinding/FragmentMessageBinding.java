/*
 * Gives typed access to the views of the fragment_message layout. Its root is a SwipeRefreshLayout
 * holding an announcement RecyclerView, empty-state and progress views, live-chat texts and a
 * new-message indicator. inflate builds the layout and calls bind, which looks up thirteen
 * children by id and throws with the first missing one's resource name. Two names need care: the
 * private rootView_ field is the whole layout root returned by getRoot, while the public rootView
 * field is an inner view whose id is rootView. swipeRefresh is the root itself, not a separate
 * child.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The layout root and the same object as swipeRefresh. The trailing underscore keeps it apart
   * from the public rootView field.
   */
  @NonNull
  private final SwipeRefreshLayout rootView_;

  @NonNull
  public final FrameLayout frameTempStatusBar;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final ImageView ivAgentSupport;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linEmptyState;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * A descendant with id R.id.rootView, not the layout root; use getRoot for the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvAnnouncement;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAnnouncementSize;

  @NonNull
  public final TextView tvLiveChat;

  @NonNull
  public final TextView tvLiveChatDesc;

  @NonNull
  public final View vIndicatorNewMessage;

  /**
   * Parameter names mirror the fields: rootView_ is the layout root and rootView the inner view,
   * the reverse of the local names inside bind.
   */
  private FragmentMessageBinding(@NonNull SwipeRefreshLayout rootView_,
      @NonNull FrameLayout frameTempStatusBar, @NonNull FrameLayout frameToolbar,
      @NonNull ImageView ivAgentSupport, @NonNull ImageView ivRight,
      @NonNull LinearLayout linEmptyState, @NonNull NestedScrollView nsvContainer,
      @NonNull ProgressBar progress, @NonNull View rootView, @NonNull RecyclerView rvAnnouncement,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAnnouncementSize,
      @NonNull TextView tvLiveChat, @NonNull TextView tvLiveChatDesc,
      @NonNull View vIndicatorNewMessage) {
    this.rootView_ = rootView_;
    this.frameTempStatusBar = frameTempStatusBar;
    this.frameToolbar = frameToolbar;
    this.ivAgentSupport = ivAgentSupport;
    this.ivRight = ivRight;
    this.linEmptyState = linEmptyState;
    this.nsvContainer = nsvContainer;
    this.progress = progress;
    this.rootView = rootView;
    this.rvAnnouncement = rvAnnouncement;
    this.swipeRefresh = swipeRefresh;
    this.tvAnnouncementSize = tvAnnouncementSize;
    this.tvLiveChat = tvLiveChat;
    this.tvLiveChatDesc = tvLiveChatDesc;
    this.vIndicatorNewMessage = vIndicatorNewMessage;
  }

  /**
   * Returns rootView_, the SwipeRefreshLayout, never the public rootView field.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to addView below so bind receives the SwipeRefreshLayout root,
    // which its casts require.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.ivAgentSupport;
      ImageView ivAgentSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentSupport == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linEmptyState;
      LinearLayout linEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (linEmptyState == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Inside bind the parameter rootView is the layout root, so the inner view found here goes
      // into the local rootView_. The two names swap meaning relative to the fields.
      id = R.id.rootView;
      View rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rvAnnouncement;
      RecyclerView rvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncement == null) {
        break missingId;
      }

      // The root itself rather than a lookup, so it can never be missing. The cast throws
      // ClassCastException before the remaining lookups if the root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvAnnouncementSize;
      TextView tvAnnouncementSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementSize == null) {
        break missingId;
      }

      id = R.id.tvLiveChat;
      TextView tvLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChat == null) {
        break missingId;
      }

      id = R.id.tvLiveChatDesc;
      TextView tvLiveChatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChatDesc == null) {
        break missingId;
      }

      id = R.id.vIndicatorNewMessage;
      View vIndicatorNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorNewMessage == null) {
        break missingId;
      }

      // Argument order matters: the cast root fills the private rootView_ field, and the local
      // rootView_ fills the public rootView field.
      return new FragmentMessageBinding((SwipeRefreshLayout) rootView, frameTempStatusBar,
          frameToolbar, ivAgentSupport, ivRight, linEmptyState, nsvContainer, progress, rootView_,
          rvAnnouncement, swipeRefresh, tvAnnouncementSize, tvLiveChat, tvLiveChatDesc,
          vIndicatorNewMessage);
    }
    // id holds the last value assigned before the break. For example, if the tvLiveChat lookup
    // returned null, getResourceName renders it as a name ending in id/tvLiveChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
