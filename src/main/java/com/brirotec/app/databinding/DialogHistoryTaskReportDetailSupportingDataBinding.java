/*
 * Wraps the dialog_history_task_report_detail_supporting_data layout in a typed holder whose
 * public fields give direct access to its close button, view flipper, photo list and title and
 * value text views. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only once all nine are
 * found. The first missing child stops the lookup, and bind throws a NullPointerException naming
 * that id, so a returned holder never carries a null field.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

public final class DialogHistoryTaskReportDetailSupportingDataBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final ViewFlipper flupperSupportingData;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final TextView tvTitleAdditionalNote;

  @NonNull
  public final TextView tvTitleReferenceCode;

  @NonNull
  public final TextView tvTitleSupportingData;

  @NonNull
  public final TextView tvValueAdditionalNote;

  @NonNull
  public final TextView tvValueReferenceCode;

  @NonNull
  public final TextView tvValueSupportingDataEmpty;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogHistoryTaskReportDetailSupportingDataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull ViewFlipper flupperSupportingData,
      @NonNull RecyclerView recyclerPhoto, @NonNull TextView tvTitleAdditionalNote,
      @NonNull TextView tvTitleReferenceCode, @NonNull TextView tvTitleSupportingData,
      @NonNull TextView tvValueAdditionalNote, @NonNull TextView tvValueReferenceCode,
      @NonNull TextView tvValueSupportingDataEmpty) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.flupperSupportingData = flupperSupportingData;
    this.recyclerPhoto = recyclerPhoto;
    this.tvTitleAdditionalNote = tvTitleAdditionalNote;
    this.tvTitleReferenceCode = tvTitleReferenceCode;
    this.tvTitleSupportingData = tvTitleSupportingData;
    this.tvValueAdditionalNote = tvValueAdditionalNote;
    this.tvValueReferenceCode = tvValueReferenceCode;
    this.tvValueSupportingDataEmpty = tvValueSupportingDataEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryTaskReportDetailSupportingDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not turned into layout
    // parameters; use the three-argument form to let a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryTaskReportDetailSupportingDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout's own root rather
    // than the parent, while a given parent still lets the root's layout parameters be generated.
    View root = inflater.inflate(R.layout.dialog_history_task_report_detail_supporting_data, parent, false);
    // parent is only dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryTaskReportDetailSupportingDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that was not
    // found; only the final return leaves it normally.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.flupper_supporting_data;
      ViewFlipper flupperSupportingData = ViewBindings.findChildViewById(rootView, id);
      if (flupperSupportingData == null) {
        break missingId;
      }

      id = R.id.recycler_photo;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title_additional_note;
      TextView tvTitleAdditionalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdditionalNote == null) {
        break missingId;
      }

      id = R.id.tv_title_reference_code;
      TextView tvTitleReferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReferenceCode == null) {
        break missingId;
      }

      id = R.id.tv_title_supporting_data;
      TextView tvTitleSupportingData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSupportingData == null) {
        break missingId;
      }

      id = R.id.tv_value_additional_note;
      TextView tvValueAdditionalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAdditionalNote == null) {
        break missingId;
      }

      id = R.id.tv_value_reference_code;
      TextView tvValueReferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvValueReferenceCode == null) {
        break missingId;
      }

      id = R.id.tv_value_supporting_data_empty;
      TextView tvValueSupportingDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSupportingDataEmpty == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new DialogHistoryTaskReportDetailSupportingDataBinding((LinearLayout) rootView,
          buttonClose, flupperSupportingData, recyclerPhoto, tvTitleAdditionalNote,
          tvTitleReferenceCode, tvTitleSupportingData, tvValueAdditionalNote, tvValueReferenceCode,
          tvValueSupportingDataEmpty);
    }
    // Example: if the flipper is missing, the block is left at the second check with id =
    // R.id.flupper_supporting_data, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
