/*
 * Binds the views of the employment contract detail layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both routes end in bind, which looks up each
 * required child by ID in a fixed order, wraps the included toolbar in its own binding, and builds
 * one instance. If any child is absent, bind stops at the first missing one and throws with that
 * view's resource name, so a partly filled binding is never returned.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.AnnouncementBanner;
import com.brirotec.app.presentation.widget.CustomLabelText;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * and the inflate methods that call it.
 */
public final class ActivityEmploymentContractDetailBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, kept private and exposed through getRoot. Because bind
   * casts it to ConstraintLayout, the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a raw view. It is built from the included toolbar's root,
   * so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final MaterialButton btnPicker;

  @NonNull
  public final Button btnToEdit;

  @NonNull
  public final ViewFlipper flipperButton;

  @NonNull
  public final ViewFlipper flipperButtonAction;

  @NonNull
  public final ViewFlipper flipperContractProof;

  @NonNull
  public final ViewFlipper flipperProofAction;

  @NonNull
  public final ImageView ivToggleExpand1;

  @NonNull
  public final ImageView ivToggleExpand2;

  @NonNull
  public final LinearLayoutCompat layToggleExpand;

  @NonNull
  public final ProgressBar progressGeneral;

  @NonNull
  public final TextView proofContractLabel;

  @NonNull
  public final RecyclerView recyclerContractProof;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final CustomLabelText tvActiveTime;

  @NonNull
  public final CustomLabelText tvContractID;

  @NonNull
  public final CustomLabelText tvDocumentName;

  @NonNull
  public final CustomLabelText tvDocumentNumber;

  @NonNull
  public final CustomLabelText tvDocumentType;

  @NonNull
  public final CustomLabelText tvStatusWorker;

  @NonNull
  public final TextView tvToggleExpand;

  @NonNull
  public final AnnouncementBanner viewRejectionInformation;

  /**
   * The constructor is private, so only bind can create instances, and it does so after checking
   * that every argument is non-null. The parameter order must match the single call at the end of
   * bind.
   */
  private ActivityEmploymentContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button btnAction,
      @NonNull Button btnDownload, @NonNull MaterialButton btnPicker, @NonNull Button btnToEdit,
      @NonNull ViewFlipper flipperButton, @NonNull ViewFlipper flipperButtonAction,
      @NonNull ViewFlipper flipperContractProof, @NonNull ViewFlipper flipperProofAction,
      @NonNull ImageView ivToggleExpand1, @NonNull ImageView ivToggleExpand2,
      @NonNull LinearLayoutCompat layToggleExpand, @NonNull ProgressBar progressGeneral,
      @NonNull TextView proofContractLabel, @NonNull RecyclerView recyclerContractProof,
      @NonNull TextView textStatus, @NonNull CustomLabelText tvActiveTime,
      @NonNull CustomLabelText tvContractID, @NonNull CustomLabelText tvDocumentName,
      @NonNull CustomLabelText tvDocumentNumber, @NonNull CustomLabelText tvDocumentType,
      @NonNull CustomLabelText tvStatusWorker, @NonNull TextView tvToggleExpand,
      @NonNull AnnouncementBanner viewRejectionInformation) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.btnAction = btnAction;
    this.btnDownload = btnDownload;
    this.btnPicker = btnPicker;
    this.btnToEdit = btnToEdit;
    this.flipperButton = flipperButton;
    this.flipperButtonAction = flipperButtonAction;
    this.flipperContractProof = flipperContractProof;
    this.flipperProofAction = flipperProofAction;
    this.ivToggleExpand1 = ivToggleExpand1;
    this.ivToggleExpand2 = ivToggleExpand2;
    this.layToggleExpand = layToggleExpand;
    this.progressGeneral = progressGeneral;
    this.proofContractLabel = proofContractLabel;
    this.recyclerContractProof = recyclerContractProof;
    this.textStatus = textStatus;
    this.tvActiveTime = tvActiveTime;
    this.tvContractID = tvContractID;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentNumber = tvDocumentNumber;
    this.tvDocumentType = tvDocumentType;
    this.tvStatusWorker = tvStatusWorker;
    this.tvToggleExpand = tvToggleExpand;
    this.viewRejectionInformation = viewRejectionInformation;
  }

  /**
   * Returns exactly the root that was passed to bind, typed as ConstraintLayout, which narrows the
   * View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityEmploymentContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmploymentContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong tree. The parent is still passed so that layout params can be built against
    // it.
    View root = inflater.inflate(R.layout.activity_employment_contract_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails before bind runs.
      parent.addView(root);
    }
    // Both inflate paths delegate here, so they get the same lookups and the same missing-view
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityEmploymentContractDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // This labelled block lets every failed lookup jump straight to the error path below while id
    // still holds the failing ID. The only normal exit is the return inside the block.
    missingId: {
      // Lookups run in this order, so if several views are missing, the earliest one in the
      // sequence is the one named in the exception. For example, if both btnAction and
      // tvDocumentType are absent, btnAction is reported.
      id = R.id.base_toolbar;
      // findChildViewById searches the root's children and their descendants. It returns null when
      // no view has this ID rather than throwing, which is what makes the null checks needed.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the toolbar view is found, and that nested bind
      // resolves the toolbar's own inner views.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPicker;
      MaterialButton btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.btnToEdit;
      Button btnToEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnToEdit == null) {
        break missingId;
      }

      id = R.id.flipper_button;
      ViewFlipper flipperButton = ViewBindings.findChildViewById(rootView, id);
      if (flipperButton == null) {
        break missingId;
      }

      id = R.id.flipper_button_action;
      ViewFlipper flipperButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (flipperButtonAction == null) {
        break missingId;
      }

      id = R.id.flipper_contract_proof;
      ViewFlipper flipperContractProof = ViewBindings.findChildViewById(rootView, id);
      if (flipperContractProof == null) {
        break missingId;
      }

      id = R.id.flipper_proof_action;
      ViewFlipper flipperProofAction = ViewBindings.findChildViewById(rootView, id);
      if (flipperProofAction == null) {
        break missingId;
      }

      id = R.id.ivToggleExpand1;
      ImageView ivToggleExpand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleExpand1 == null) {
        break missingId;
      }

      id = R.id.ivToggleExpand2;
      ImageView ivToggleExpand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleExpand2 == null) {
        break missingId;
      }

      id = R.id.layToggleExpand;
      LinearLayoutCompat layToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (layToggleExpand == null) {
        break missingId;
      }

      id = R.id.progress_general;
      ProgressBar progressGeneral = ViewBindings.findChildViewById(rootView, id);
      if (progressGeneral == null) {
        break missingId;
      }

      id = R.id.proof_contract_label;
      TextView proofContractLabel = ViewBindings.findChildViewById(rootView, id);
      if (proofContractLabel == null) {
        break missingId;
      }

      id = R.id.recycler_contract_proof;
      RecyclerView recyclerContractProof = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContractProof == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The lookup is generic, so the result is cast to the declared type. A view that has this ID
      // but a different class raises ClassCastException here instead of the missing-view
      // exception.
      id = R.id.tvActiveTime;
      CustomLabelText tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tvContractID;
      CustomLabelText tvContractID = ViewBindings.findChildViewById(rootView, id);
      if (tvContractID == null) {
        break missingId;
      }

      id = R.id.tvDocumentName;
      CustomLabelText tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tvDocumentNumber;
      CustomLabelText tvDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNumber == null) {
        break missingId;
      }

      id = R.id.tvDocumentType;
      CustomLabelText tvDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tvStatusWorker;
      CustomLabelText tvStatusWorker = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWorker == null) {
        break missingId;
      }

      id = R.id.tvToggleExpand;
      TextView tvToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleExpand == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-four lookups,
      // including the toolbar, have succeeded.
      id = R.id.viewRejectionInformation;
      AnnouncementBanner viewRejectionInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewRejectionInformation == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout raises
      // ClassCastException at this point.
      return new ActivityEmploymentContractDetailBinding((ConstraintLayout) rootView,
          binding_baseToolbar, btnAction, btnDownload, btnPicker, btnToEdit, flipperButton,
          flipperButtonAction, flipperContractProof, flipperProofAction, ivToggleExpand1,
          ivToggleExpand2, layToggleExpand, progressGeneral, proofContractLabel,
          recyclerContractProof, textStatus, tvActiveTime, tvContractID, tvDocumentName,
          tvDocumentNumber, tvDocumentType, tvStatusWorker, tvToggleExpand, viewRejectionInformation);
    }
    // This line is reached only through a break. getResourceName turns the int ID into a readable
    // name made of package, type and entry, which is why each lookup stored its ID before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the missing view's
    // resource. That message is the only place the failing ID is reported to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
