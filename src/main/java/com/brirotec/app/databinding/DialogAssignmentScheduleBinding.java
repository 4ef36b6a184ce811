/*
 * Binds dialog_assignment_schedule: a LinearLayout root with an ImageView, a RecyclerView, a
 * TextView and a plain View, each found by the id matching its field name. Inflating builds the
 * tree and calls bind. bind creates the binding only after all four lookups return non-null, and
 * otherwise throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class DialogAssignmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view9;

  /**
   * Only bind calls this, after its null checks, so no field is ever null.
   */
  private DialogAssignmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView textDialogTitle, @NonNull View view9) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.recyclerView = recyclerView;
    this.textDialogTitle = textDialogTitle;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false; the returned root is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_assignment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported. With both recyclerView and view9 absent, the
    // exception names recyclerView, and view9 is never searched.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new DialogAssignmentScheduleBinding((LinearLayout) rootView, imageClose, recyclerView,
          textDialogTitle, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
