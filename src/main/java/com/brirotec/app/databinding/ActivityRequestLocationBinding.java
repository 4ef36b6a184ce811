/*
 * Keeps direct references to the views of the activity_request_location layout, which callers
 * reach through getRoot and the public fields. An instance comes from inflate, which builds the
 * tree and forwards its root, or from bind on an existing tree. bind resolves each id under the
 * root in a fixed order, delegates the toolbar subtree to its own binding, and builds the instance
 * only if every lookup returned a view. A missing id ends binding with a NullPointerException
 * carrying that id's resource name, and the fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;

public final class ActivityRequestLocationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as ConstraintLayout because bind casts the layout root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUploadImage;

  /**
   * Typed as the project's CustomEditText, so the layout must declare that class under this id for
   * the typed lookup in bind to hold.
   */
  @NonNull
  public final CustomEditText editTextNewBranchName;

  @NonNull
  public final CustomEditText etAlasan;

  @NonNull
  public final LinearLayout frameNewAddress;

  @NonNull
  public final LinearLayout frameNewBranch;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView textNewAddress;

  @NonNull
  public final TextView textNewAddressTitle;

  @NonNull
  public final TextView textNewBranch;

  @NonNull
  public final TextView textNewBranchTitle;

  @NonNull
  public final TextView textOldAddress;

  @NonNull
  public final TextView textOldBranch;

  @NonNull
  public final TextView tvHintFile;

  /**
   * Declared as plain View, so the layout may use any view class under this id without breaking
   * the lookup.
   */
  @NonNull
  public final View view24;

  /**
   * Many neighbouring parameters share a type, such as the seven TextViews at the end, so swapping
   * two of them in bind's argument list would still compile and silently attach the wrong views.
   * Adding a view means keeping this list, the field list and the call in bind in step.
   */
  private ActivityRequestLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull Button buttonUploadImage, @NonNull CustomEditText editTextNewBranchName,
      @NonNull CustomEditText etAlasan, @NonNull LinearLayout frameNewAddress,
      @NonNull LinearLayout frameNewBranch, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull RecyclerView rvPhotoList,
      @NonNull TextView textNewAddress, @NonNull TextView textNewAddressTitle,
      @NonNull TextView textNewBranch, @NonNull TextView textNewBranchTitle,
      @NonNull TextView textOldAddress, @NonNull TextView textOldBranch,
      @NonNull TextView tvHintFile, @NonNull View view24) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadImage = buttonUploadImage;
    this.editTextNewBranchName = editTextNewBranchName;
    this.etAlasan = etAlasan;
    this.frameNewAddress = frameNewAddress;
    this.frameNewBranch = frameNewBranch;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.rvPhotoList = rvPhotoList;
    this.textNewAddress = textNewAddress;
    this.textNewAddressTitle = textNewAddressTitle;
    this.textNewBranch = textNewBranch;
    this.textNewBranchTitle = textNewBranchTitle;
    this.textOldAddress = textOldAddress;
    this.textOldBranch = textOldBranch;
    this.tvHintFile = tvHintFile;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so a given parent only supplies layout
    // parameters here and addView performs the attach. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_request_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestLocationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      // Each lookup searches under rootView for the id and returns the view typed by the
      // assignment, or null when no such view exists.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the remaining checks, so an exception inside it
      // preempts any missing-id error below.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.buttonUploadImage;
      Button buttonUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadImage == null) {
        break missingId;
      }

      id = R.id.editTextNewBranchName;
      // The declared type of the local decides the type requested from the lookup, so this line
      // and the field must change together if the layout switches the widget class.
      CustomEditText editTextNewBranchName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewBranchName == null) {
        break missingId;
      }

      id = R.id.etAlasan;
      CustomEditText etAlasan = ViewBindings.findChildViewById(rootView, id);
      if (etAlasan == null) {
        break missingId;
      }

      id = R.id.frameNewAddress;
      LinearLayout frameNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (frameNewAddress == null) {
        break missingId;
      }

      id = R.id.frameNewBranch;
      LinearLayout frameNewBranch = ViewBindings.findChildViewById(rootView, id);
      if (frameNewBranch == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.textNewAddress;
      TextView textNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textNewAddress == null) {
        break missingId;
      }

      id = R.id.textNewAddressTitle;
      TextView textNewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNewAddressTitle == null) {
        break missingId;
      }

      id = R.id.textNewBranch;
      TextView textNewBranch = ViewBindings.findChildViewById(rootView, id);
      if (textNewBranch == null) {
        break missingId;
      }

      id = R.id.textNewBranchTitle;
      TextView textNewBranchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNewBranchTitle == null) {
        break missingId;
      }

      id = R.id.textOldAddress;
      TextView textOldAddress = ViewBindings.findChildViewById(rootView, id);
      if (textOldAddress == null) {
        break missingId;
      }

      id = R.id.textOldBranch;
      TextView textOldBranch = ViewBindings.findChildViewById(rootView, id);
      if (textOldBranch == null) {
        break missingId;
      }

      id = R.id.tvHintFile;
      TextView tvHintFile = ViewBindings.findChildViewById(rootView, id);
      if (tvHintFile == null) {
        break missingId;
      }

      id = R.id.view24;
      // A plain View target makes only the presence of view24 matter, not its class.
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityRequestLocationBinding((ConstraintLayout) rootView, binding_baseToolbar,
          buttonSubmit, buttonUploadImage, editTextNewBranchName, etAlasan, frameNewAddress,
          frameNewBranch, imageView18, imageView19, rvPhotoList, textNewAddress,
          textNewAddressTitle, textNewBranch, textNewBranchTitle, textOldAddress, textOldBranch,
          tvHintFile, view24);
    }
    // id names the first view found missing, so later ids go unchecked. Example: with imageView19
    // absent, the message ends in a name such as com.brirotec.app:id/imageView19, and rvPhotoList
    // onward is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
