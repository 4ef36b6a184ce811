/*
 * Inflates the activity_employment_contract layout and exposes its required children as final
 * fields under a ConstraintLayout root. Both inflate overloads lead to bind, which walks the ids
 * one after another and calls the private constructor only once every lookup has found a view. The
 * first id that is missing turns into a NullPointerException that names it. Two children,
 * base_toolbar and emptyState, are wrapped in their own bindings, so their inner views are reached
 * through those objects. Apart from the view references, no state is kept or shared between
 * instances.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityEmploymentContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the base_toolbar child. Its own required views are checked when it
   * is built, inside bind.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonReRegistration;

  @NonNull
  public final Button buttonRegistration;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ConstraintLayout clReasonContainer;

  @NonNull
  public final ConstraintLayout clRegistrationStepsContainer;

  @NonNull
  public final ConstraintLayout constraintInternal;

  @NonNull
  public final ConstraintLayout constraintPrivyInstruction;

  /**
   * A nested binding for the emptyState include, not the raw view. Callers use its fields to reach
   * the views inside it.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final EditText etPrivyId;

  @NonNull
  public final ImageView ivCount1;

  @NonNull
  public final ImageView ivCount2;

  @NonNull
  public final ImageView ivCount3;

  @NonNull
  public final ImageView ivCount4;

  @NonNull
  public final ImageView ivCount5;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivPrivyExpandToggle;

  /**
   * Declared as SwipeRefreshLayout, so the view with id progress must be that class; a different
   * class fails at its typed local in bind.
   */
  @NonNull
  public final SwipeRefreshLayout progress;

  @NonNull
  public final RecyclerView rvContract;

  /**
   * Plain View fields such as this one and view accept any kind of widget under their id, so the
   * layout can change their element type without breaking bind.
   */
  @NonNull
  public final View sectionList;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvDescription4;

  @NonNull
  public final TextView tvDescription5;

  @NonNull
  public final TextView tvPrivyIdTitle;

  @NonNull
  public final TextView tvPrivyRegistration;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View view;

  /**
   * Reached only from bind after all lookups succeed. Adding a field means adding a lookup, a
   * parameter and an assignment in the same order, or arguments will land in the wrong fields.
   */
  private ActivityEmploymentContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonReRegistration,
      @NonNull Button buttonRegistration, @NonNull Button buttonSubmit,
      @NonNull ConstraintLayout clReasonContainer,
      @NonNull ConstraintLayout clRegistrationStepsContainer,
      @NonNull ConstraintLayout constraintInternal,
      @NonNull ConstraintLayout constraintPrivyInstruction,
      @NonNull LayoutEmptyStateBinding emptyState, @NonNull EditText etPrivyId,
      @NonNull ImageView ivCount1, @NonNull ImageView ivCount2, @NonNull ImageView ivCount3,
      @NonNull ImageView ivCount4, @NonNull ImageView ivCount5, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivPrivyExpandToggle, @NonNull SwipeRefreshLayout progress,
      @NonNull RecyclerView rvContract, @NonNull View sectionList, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvDescription4, @NonNull TextView tvDescription5,
      @NonNull TextView tvPrivyIdTitle, @NonNull TextView tvPrivyRegistration,
      @NonNull TextView tvReason, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull View view) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonReRegistration = buttonReRegistration;
    this.buttonRegistration = buttonRegistration;
    this.buttonSubmit = buttonSubmit;
    this.clReasonContainer = clReasonContainer;
    this.clRegistrationStepsContainer = clRegistrationStepsContainer;
    this.constraintInternal = constraintInternal;
    this.constraintPrivyInstruction = constraintPrivyInstruction;
    this.emptyState = emptyState;
    this.etPrivyId = etPrivyId;
    this.ivCount1 = ivCount1;
    this.ivCount2 = ivCount2;
    this.ivCount3 = ivCount3;
    this.ivCount4 = ivCount4;
    this.ivCount5 = ivCount5;
    this.ivIndicator = ivIndicator;
    this.ivPrivyExpandToggle = ivPrivyExpandToggle;
    this.progress = progress;
    this.rvContract = rvContract;
    this.sectionList = sectionList;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
    this.tvDescription5 = tvDescription5;
    this.tvPrivyIdTitle = tvPrivyIdTitle;
    this.tvPrivyRegistration = tvPrivyRegistration;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmploymentContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is responsible for putting getRoot() into the
    // window or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmploymentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so the inflater returns the layout root rather
    // than the parent. Otherwise bind would receive the parent and its lookups and cast would work
    // on the wrong view.
    View root = inflater.inflate(R.layout.activity_employment_contract, parent, false);
    if (attachToParent) {
      // parent is only dereferenced on this branch, so null is fine when attachToParent is false
      // but throws NullPointerException when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmploymentContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path below, with id left at the failing
    // resource. For example, if tvReason is absent, id equals R.id.tvReason when the block is
    // left.
    missingId: {
      id = R.id.base_toolbar;
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Building the toolbar binding first means a problem inside the toolbar surfaces before any
      // later id in this layout is checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonReRegistration;
      Button buttonReRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonReRegistration == null) {
        break missingId;
      }

      id = R.id.buttonRegistration;
      Button buttonRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistration == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.clReasonContainer;
      ConstraintLayout clReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clReasonContainer == null) {
        break missingId;
      }

      id = R.id.clRegistrationStepsContainer;
      ConstraintLayout clRegistrationStepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRegistrationStepsContainer == null) {
        break missingId;
      }

      id = R.id.constraintInternal;
      ConstraintLayout constraintInternal = ViewBindings.findChildViewById(rootView, id);
      if (constraintInternal == null) {
        break missingId;
      }

      id = R.id.constraintPrivyInstruction;
      ConstraintLayout constraintPrivyInstruction = ViewBindings.findChildViewById(rootView, id);
      if (constraintPrivyInstruction == null) {
        break missingId;
      }

      // emptyState is looked up as a plain View and then passed to LayoutEmptyStateBinding.bind,
      // which runs that layout's own required-view checks.
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_emptyState = LayoutEmptyStateBinding.bind(emptyState);

      id = R.id.etPrivyId;
      EditText etPrivyId = ViewBindings.findChildViewById(rootView, id);
      if (etPrivyId == null) {
        break missingId;
      }

      id = R.id.ivCount1;
      ImageView ivCount1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCount1 == null) {
        break missingId;
      }

      id = R.id.ivCount2;
      ImageView ivCount2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCount2 == null) {
        break missingId;
      }

      id = R.id.ivCount3;
      ImageView ivCount3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCount3 == null) {
        break missingId;
      }

      id = R.id.ivCount4;
      ImageView ivCount4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCount4 == null) {
        break missingId;
      }

      id = R.id.ivCount5;
      ImageView ivCount5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCount5 == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivPrivyExpandToggle;
      ImageView ivPrivyExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivyExpandToggle == null) {
        break missingId;
      }

      id = R.id.progress;
      SwipeRefreshLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvContract;
      RecyclerView rvContract = ViewBindings.findChildViewById(rootView, id);
      if (rvContract == null) {
        break missingId;
      }

      // No class is expected here, so only the id has to exist for this lookup to succeed.
      id = R.id.sectionList;
      View sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvDescription4;
      TextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription4 == null) {
        break missingId;
      }

      id = R.id.tvDescription5;
      TextView tvDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription5 == null) {
        break missingId;
      }

      id = R.id.tvPrivyIdTitle;
      TextView tvPrivyIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivyIdTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivyRegistration;
      TextView tvPrivyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivyRegistration == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, such as the five ivCount ImageViews, so a swap would compile but wire the wrong
      // views.
      return new ActivityEmploymentContractBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonReRegistration, buttonRegistration, buttonSubmit, clReasonContainer,
          clRegistrationStepsContainer, constraintInternal, constraintPrivyInstruction,
          binding_emptyState, etPrivyId, ivCount1, ivCount2, ivCount3, ivCount4, ivCount5,
          ivIndicator, ivPrivyExpandToggle, progress, rvContract, sectionList, tvDescription1,
          tvDescription2, tvDescription3, tvDescription4, tvDescription5, tvPrivyIdTitle,
          tvPrivyRegistration, tvReason, tvTitle, tvTitle2, view);
    }
    // Runs only after a break, so id always names a lookup that returned null. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so a layout missing several views reports only the earliest
    // one in the order above. If buttonSubmit and view are both gone, only buttonSubmit is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
