/*
 * Inflates the activity_edit_supporting_data layout and turns it into one object whose final
 * fields point at its required child views, with a LinearLayout as root. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so an instance exists only
 * once every lookup has succeeded. If any lookup fails, bind throws instead. The base_toolbar
 * child is wrapped in its own BaseToolbarBinding rather than stored as a bare View. The object
 * keeps no state beyond these references, so each binding belongs to exactly one inflated view
 * tree.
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
import com.brirotec.app.presentation.widget.BrirotecCalendar;
import com.brirotec.app.presentation.widget.BrirotecFile;

public final class ActivityEditSupportingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final BrirotecCalendar calendarSKCK;

  @NonNull
  public final BrirotecCalendar calendarSimA;

  @NonNull
  public final BrirotecCalendar calendarSimB1;

  @NonNull
  public final BrirotecCalendar calendarSimC;

  @NonNull
  public final BrirotecFile fileCV;

  @NonNull
  public final BrirotecFile fileSKCK;

  @NonNull
  public final BrirotecFile fileSTNK;

  @NonNull
  public final BrirotecFile fileSimA;

  @NonNull
  public final BrirotecFile fileSimB1;

  @NonNull
  public final BrirotecFile fileSimC;

  private ActivityEditSupportingDataBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSave,
      @NonNull BrirotecCalendar calendarSKCK, @NonNull BrirotecCalendar calendarSimA,
      @NonNull BrirotecCalendar calendarSimB1, @NonNull BrirotecCalendar calendarSimC,
      @NonNull BrirotecFile fileCV, @NonNull BrirotecFile fileSKCK, @NonNull BrirotecFile fileSTNK,
      @NonNull BrirotecFile fileSimA, @NonNull BrirotecFile fileSimB1, @NonNull BrirotecFile fileSimC) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSave = buttonSave;
    this.calendarSKCK = calendarSKCK;
    this.calendarSimA = calendarSimA;
    this.calendarSimB1 = calendarSimB1;
    this.calendarSimC = calendarSimC;
    this.fileCV = fileCV;
    this.fileSKCK = fileSKCK;
    this.fileSTNK = fileSTNK;
    this.fileSimA = fileSimA;
    this.fileSimB1 = fileSimB1;
    this.fileSimC = fileSimC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSupportingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must put getRoot() into a
    // hierarchy itself, for example through an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSupportingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root, which bind
    // needs, instead of the parent. The parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_edit_supporting_data, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflating, so parent must be non-null whenever
      // attachToParent is true; otherwise this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSupportingDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, and a full success returns from inside
    // it, so the code after the block runs only on failure, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Binding the toolbar runs its own lookups, which can throw in the same way before the rest
      // of this layout is checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.calendarSKCK;
      BrirotecCalendar calendarSKCK = ViewBindings.findChildViewById(rootView, id);
      if (calendarSKCK == null) {
        break missingId;
      }

      id = R.id.calendarSimA;
      BrirotecCalendar calendarSimA = ViewBindings.findChildViewById(rootView, id);
      if (calendarSimA == null) {
        break missingId;
      }

      id = R.id.calendarSimB1;
      BrirotecCalendar calendarSimB1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarSimB1 == null) {
        break missingId;
      }

      id = R.id.calendarSimC;
      BrirotecCalendar calendarSimC = ViewBindings.findChildViewById(rootView, id);
      if (calendarSimC == null) {
        break missingId;
      }

      id = R.id.fileCV;
      BrirotecFile fileCV = ViewBindings.findChildViewById(rootView, id);
      if (fileCV == null) {
        break missingId;
      }

      id = R.id.fileSKCK;
      BrirotecFile fileSKCK = ViewBindings.findChildViewById(rootView, id);
      if (fileSKCK == null) {
        break missingId;
      }

      id = R.id.fileSTNK;
      BrirotecFile fileSTNK = ViewBindings.findChildViewById(rootView, id);
      if (fileSTNK == null) {
        break missingId;
      }

      id = R.id.fileSimA;
      BrirotecFile fileSimA = ViewBindings.findChildViewById(rootView, id);
      if (fileSimA == null) {
        break missingId;
      }

      id = R.id.fileSimB1;
      BrirotecFile fileSimB1 = ViewBindings.findChildViewById(rootView, id);
      if (fileSimB1 == null) {
        break missingId;
      }

      id = R.id.fileSimC;
      BrirotecFile fileSimC = ViewBindings.findChildViewById(rootView, id);
      if (fileSimC == null) {
        break missingId;
      }

      // The unchecked lookups above are cast at each typed local, so a child with the right id but
      // the wrong view class fails with ClassCastException at its own assignment.
      return new ActivityEditSupportingDataBinding((LinearLayout) rootView, binding_baseToolbar,
          buttonSave, calendarSKCK, calendarSimA, calendarSimB1, calendarSimC, fileCV, fileSKCK,
          fileSTNK, fileSimA, fileSimB1, fileSimC);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/fileCV".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order and stop at the first gap, so only one missing view is
    // reported. If both fileSKCK and fileSimC are absent, the message names fileSKCK.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
