/*
 * Binds the criteria submission layout to typed fields: an offline status block, a RecyclerView, a
 * Toolbar and a line view under a LinearLayout root. Either inflate overload builds the tree from
 * R.layout.activity_criteria_submission and passes it to bind, and callers that already hold a
 * tree can call bind directly. bind sets every final field once or throws, so no partly filled
 * binding is ever returned. The offline status block is exposed through its own
 * MoleculeOfflineStatusBinding rather than as a raw View.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityCriteriaSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  @NonNull
  public final RecyclerView recyclerViewCriteria;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  private ActivityCriteriaSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull RecyclerView recyclerViewCriteria, @NonNull Toolbar toolbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.offlineStatus = offlineStatus;
    this.recyclerViewCriteria = recyclerViewCriteria;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriteriaSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCriteriaSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so a given parent only supplies layout params; attaching
    // happens on the next lines, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_criteria_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriteriaSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.offlineStatus;
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // The included block is bound through its own binding class as soon as it is found, before
      // the remaining lookups run.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.recyclerViewCriteria;
      RecyclerView recyclerViewCriteria = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCriteria == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityCriteriaSubmissionBinding((LinearLayout) rootView, binding_offlineStatus,
          recyclerViewCriteria, toolbar, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
