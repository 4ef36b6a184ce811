/*
 * Binds a dialog layout whose root is a LinearLayout to typed fields for two buttons, a
 * BrirotecMultiFile and two CustomEditText inputs. Instances come only from bind, called directly
 * or through inflate. bind looks up each of the five ids in a fixed order and only then constructs
 * the instance through the private constructor.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecMultiFile;

/**
 * Binds dialog_task_report_supporting_data. The custom widgets BrirotecMultiFile and CustomEditText
 * must keep their ids and types in the layout, or bind throws or fails to cast.
 */
public final class DialogTaskReportSupportingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final BrirotecMultiFile componentFiles;

  /**
   * componentNotes and componentReferenceCode share the CustomEditText type, so only their ids
   * tell them apart. Swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final CustomEditText componentNotes;

  @NonNull
  public final CustomEditText componentReferenceCode;

  /**
   * Private, so every instance passes through bind's null checks and each field is guaranteed
   * non-null.
   */
  private DialogTaskReportSupportingDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApply, @NonNull Button buttonCancel,
      @NonNull BrirotecMultiFile componentFiles, @NonNull CustomEditText componentNotes,
      @NonNull CustomEditText componentReferenceCode) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.componentFiles = componentFiles;
    this.componentNotes = componentNotes;
    this.componentReferenceCode = componentReferenceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskReportSupportingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container, which suits content
    // that is placed later, as in a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskReportSupportingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; with true the inflater would return the
    // parent.
    View root = inflater.inflate(R.layout.dialog_task_report_supporting_data, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskReportSupportingDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id still holding that view's id. buttonApply
    // is checked first, so if both buttons are missing the error names buttonApply.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.componentFiles;
      // The lookup's result is cast to the custom widget class. A view of another class under this
      // id throws a ClassCastException here instead of taking the missing-view path.
      BrirotecMultiFile componentFiles = ViewBindings.findChildViewById(rootView, id);
      if (componentFiles == null) {
        break missingId;
      }

      id = R.id.componentNotes;
      CustomEditText componentNotes = ViewBindings.findChildViewById(rootView, id);
      if (componentNotes == null) {
        break missingId;
      }

      id = R.id.componentReferenceCode;
      CustomEditText componentReferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (componentReferenceCode == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root cast is the single check on
      // the root's class.
      return new DialogTaskReportSupportingDataBinding((LinearLayout) rootView, buttonApply,
          buttonCancel, componentFiles, componentNotes, componentReferenceCode);
    }
    // Resolves the id to its resource name, for example "com.brirotec.app:id/componentNotes", so
    // the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
