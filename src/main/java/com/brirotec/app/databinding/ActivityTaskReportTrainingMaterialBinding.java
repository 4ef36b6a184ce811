/*
 * Binds activity_task_report_training_material: under a LinearLayout root it finds an ImageView, a
 * TextView and a Toolbar by id and keeps them as final fields. inflate delegates to bind, which
 * checks the ids in the order image, text, toolbar. The first id not found stops the search and
 * becomes the subject of a NullPointerException, so no instance ever exists with a null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Holds the views of activity_task_report_training_material: the toolbar, the banner image and the
 * description text.
 */
public final class ActivityTaskReportTrainingMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTraining;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskReportTrainingMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTraining, @NonNull TextView textDesc, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageTraining = imageTraining;
    this.textDesc = textDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReportTrainingMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used by the inflater only for layout params. The view joins parent through addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityTaskReportTrainingMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_report_training_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReportTrainingMaterialBinding bind(@NonNull View rootView) {
    // Tracks the id being tried. If only the toolbar is missing, both earlier lookups succeed and
    // id ends as R.id.toolbar, which the message then names.
    int id;
    missingId: {
      id = R.id.imageTraining;
      ImageView imageTraining = ViewBindings.findChildViewById(rootView, id);
      if (imageTraining == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast still requires the
      // layout's top view to be a LinearLayout.
      return new ActivityTaskReportTrainingMaterialBinding((LinearLayout) rootView, imageTraining,
          textDesc, toolbar);
    }
    // Converts the failed int id to its resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
