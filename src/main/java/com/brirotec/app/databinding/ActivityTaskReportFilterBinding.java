/*
 * Binds the task report filter screen's layout to one typed field per view, so callers reach each
 * view without repeated lookups. Either inflate method inflates the layout and optionally attaches
 * it to a parent, then passes the root to bind. bind looks up every required view by id in a fixed
 * order. If a lookup finds nothing, it throws a NullPointerException that names the missing id;
 * otherwise it passes all the views to the private constructor. getRoot returns the same root view
 * that bind received, typed as ConstraintLayout.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;

/**
 * Instances come only from bind because the constructor is private, so every public field refers
 * to a view that was found beneath the root.
 */
public final class ActivityTaskReportFilterBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout there; a root of any other type makes
   * that cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDeleteFilter;

  @NonNull
  public final MaterialButton buttonFilter;

  @NonNull
  public final LinearLayoutCompat layoutButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarGeneral;

  @NonNull
  public final View separatorButton;

  @NonNull
  public final View separatorToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitleBrand;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final TextView tvTitleProductGroup;

  @NonNull
  public final TextView tvTitleProductName;

  @NonNull
  public final TextView tvTitleSkuVariant;

  @NonNull
  public final TextView tvValueBrand;

  @NonNull
  public final TextView tvValueCategory;

  @NonNull
  public final TextView tvValueProductGroup;

  @NonNull
  public final TextView tvValueProductName;

  @NonNull
  public final TextView tvValueSkuVariant;

  /**
   * The constructor only stores the references; all null checks happen in bind before it is
   * called.
   */
  private ActivityTaskReportFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDeleteFilter, @NonNull MaterialButton buttonFilter,
      @NonNull LinearLayoutCompat layoutButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBarGeneral, @NonNull View separatorButton,
      @NonNull View separatorToolbar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvTitleBrand, @NonNull TextView tvTitleCategory,
      @NonNull TextView tvTitleProductGroup, @NonNull TextView tvTitleProductName,
      @NonNull TextView tvTitleSkuVariant, @NonNull TextView tvValueBrand,
      @NonNull TextView tvValueCategory, @NonNull TextView tvValueProductGroup,
      @NonNull TextView tvValueProductName, @NonNull TextView tvValueSkuVariant) {
    this.rootView = rootView;
    this.buttonDeleteFilter = buttonDeleteFilter;
    this.buttonFilter = buttonFilter;
    this.layoutButton = layoutButton;
    this.nestedScrollView = nestedScrollView;
    this.progressBarGeneral = progressBarGeneral;
    this.separatorButton = separatorButton;
    this.separatorToolbar = separatorToolbar;
    this.toolbar = toolbar;
    this.tvTitleBrand = tvTitleBrand;
    this.tvTitleCategory = tvTitleCategory;
    this.tvTitleProductGroup = tvTitleProductGroup;
    this.tvTitleProductName = tvTitleProductName;
    this.tvTitleSkuVariant = tvTitleSkuVariant;
    this.tvValueBrand = tvValueBrand;
    this.tvValueCategory = tvValueCategory;
    this.tvValueProductGroup = tvValueProductGroup;
    this.tvValueProductName = tvValueProductName;
    this.tvValueSkuVariant = tvValueSkuVariant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root in the XML are not resolved against any
   * container, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityTaskReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent is used only to build the
    // root's layout params and the addView below does the attaching; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReportFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // This is a labeled block: each failed lookup breaks out with id still holding the view that
    // was not found, and the block's last statement returns, so the code after it runs only on a
    // failure.
    missingId: {
      id = R.id.button_delete_filter;
      // The first check that fails decides which id is reported; for example, if both
      // button_filter and toolbar are absent, the message names button_filter because it is
      // checked earlier.
      MaterialButton buttonDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteFilter == null) {
        break missingId;
      }

      id = R.id.button_filter;
      MaterialButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayoutCompat layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar_general;
      ProgressBar progressBarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGeneral == null) {
        break missingId;
      }

      id = R.id.separator_button;
      // This field is typed as plain View, so the check passes for a view of any class with this
      // id; the same holds for separator_toolbar.
      View separatorButton = ViewBindings.findChildViewById(rootView, id);
      if (separatorButton == null) {
        break missingId;
      }

      id = R.id.separator_toolbar;
      View separatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (separatorToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_brand;
      TextView tvTitleBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrand == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.tv_title_product_group;
      TextView tvTitleProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProductGroup == null) {
        break missingId;
      }

      id = R.id.tv_title_product_name;
      TextView tvTitleProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProductName == null) {
        break missingId;
      }

      id = R.id.tv_title_sku_variant;
      TextView tvTitleSkuVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSkuVariant == null) {
        break missingId;
      }

      id = R.id.tv_value_brand;
      TextView tvValueBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBrand == null) {
        break missingId;
      }

      id = R.id.tv_value_category;
      TextView tvValueCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCategory == null) {
        break missingId;
      }

      id = R.id.tv_value_product_group;
      TextView tvValueProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProductGroup == null) {
        break missingId;
      }

      id = R.id.tv_value_product_name;
      TextView tvValueProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProductName == null) {
        break missingId;
      }

      id = R.id.tv_value_sku_variant;
      TextView tvValueSkuVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSkuVariant == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeed, which is why every constructor
      // argument can be marked NonNull.
      return new ActivityTaskReportFilterBinding((ConstraintLayout) rootView, buttonDeleteFilter,
          buttonFilter, layoutButton, nestedScrollView, progressBarGeneral, separatorButton,
          separatorToolbar, toolbar, tvTitleBrand, tvTitleCategory, tvTitleProductGroup,
          tvTitleProductName, tvTitleSkuVariant, tvValueBrand, tvValueCategory, tvValueProductGroup,
          tvValueProductName, tvValueSkuVariant);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // point at one exact view; it throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a null binding, so callers never
    // receive an instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
