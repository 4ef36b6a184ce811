/*
 * Binds the mandatory-documents edit layout: a toolbar, a save button, a dropdown, three text
 * inputs, and a banner image with its text. inflate builds the tree and hands it to bind. Bind
 * resolves each view by id in a fixed order, wraps the toolbar in its own binding, and constructs
 * the holder only once all eight are found. A missing view aborts with a NullPointerException
 * carrying the resource name of the first id not found.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecDropdown;

public final class ActivityEditMandatoryDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final BrirotecDropdown dropdownPTKP;

  @NonNull
  public final CustomEditText editTextBpjsKes;

  @NonNull
  public final CustomEditText editTextBpjsTk;

  @NonNull
  public final CustomEditText etNPWP;

  @NonNull
  public final ImageView icBannerPtkp;

  @NonNull
  public final TextView tvBannerPtkpDesc;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ActivityEditMandatoryDocsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSave,
      @NonNull BrirotecDropdown dropdownPTKP, @NonNull CustomEditText editTextBpjsKes,
      @NonNull CustomEditText editTextBpjsTk, @NonNull CustomEditText etNPWP,
      @NonNull ImageView icBannerPtkp, @NonNull TextView tvBannerPtkpDesc) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSave = buttonSave;
    this.dropdownPTKP = dropdownPTKP;
    this.editTextBpjsKes = editTextBpjsKes;
    this.editTextBpjsTk = editTextBpjsTk;
    this.etNPWP = etNPWP;
    this.icBannerPtkp = icBannerPtkp;
    this.tvBannerPtkpDesc = tvBannerPtkpDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the returned root has no
   * parent.
   */
  @NonNull
  public static ActivityEditMandatoryDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMandatoryDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false means the root's layout attributes are read
    // against parent, yet the call returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_edit_mandatory_docs, parent, false);
    // Parent must be non-null here; the single-argument overload never takes this branch because
    // it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMandatoryDocsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so when a search returns null and the block is left
    // early, id names exactly the view that failed; later views are not searched.
    missingId: {
      id = R.id.base_toolbar;
      // The search covers the descendants of rootView, not rootView itself.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dropdownPTKP;
      BrirotecDropdown dropdownPTKP = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPTKP == null) {
        break missingId;
      }

      id = R.id.editTextBpjsKes;
      CustomEditText editTextBpjsKes = ViewBindings.findChildViewById(rootView, id);
      if (editTextBpjsKes == null) {
        break missingId;
      }

      id = R.id.editTextBpjsTk;
      CustomEditText editTextBpjsTk = ViewBindings.findChildViewById(rootView, id);
      if (editTextBpjsTk == null) {
        break missingId;
      }

      id = R.id.etNPWP;
      CustomEditText etNPWP = ViewBindings.findChildViewById(rootView, id);
      if (etNPWP == null) {
        break missingId;
      }

      id = R.id.icBannerPtkp;
      ImageView icBannerPtkp = ViewBindings.findChildViewById(rootView, id);
      if (icBannerPtkp == null) {
        break missingId;
      }

      id = R.id.tvBannerPtkpDesc;
      TextView tvBannerPtkpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPtkpDesc == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityEditMandatoryDocsBinding((LinearLayout) rootView, binding_baseToolbar,
          buttonSave, dropdownPTKP, editTextBpjsKes, editTextBpjsTk, etNPWP, icBannerPtkp,
          tvBannerPtkpDesc);
    }
    // Converts the failed id to a name ending in, for example, id/dropdownPTKP, so the exception
    // points at the layout element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
