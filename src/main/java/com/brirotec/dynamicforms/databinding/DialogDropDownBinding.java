/*
 * View binding for the searchable drop-down dialog. It holds the title, close icon, search field,
 * a flipper around the option list, the apply and delete buttons, and view9. inflate creates the
 * layout and delegates to bind, which checks all eight children in a fixed order before building
 * the object. As a result, every public field is ready to use.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;

/**
 * Binding for dialog_drop_down, whose root must be a LinearLayout. The search field, the recycler
 * inside its flipper and both buttons are all required, so bind fails rather than returning a
 * partial binding.
 */
public final class DialogDropDownBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final EditText editTextSearch;

  /**
   * The flipper and the recycler are separate fields, so code can switch the flipper's shown child
   * while still reaching the list directly.
   */
  @NonNull
  public final ViewFlipper flipperRecycler;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * view9 is held as a plain View; bind checks only that it is present.
   */
  @NonNull
  public final View view9;

  /**
   * The constructor is private, and bind has found every argument before this runs.
   */
  private DialogDropDownBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull Button buttonDelete, @NonNull EditText editTextSearch,
      @NonNull ViewFlipper flipperRecycler, @NonNull ImageView imageClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView textDialogTitle,
      @NonNull View view9) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonDelete = buttonDelete;
    this.editTextSearch = editTextSearch;
    this.flipperRecycler = flipperRecycler;
    this.imageClose = imageClose;
    this.recyclerView = recyclerView;
    this.textDialogTitle = textDialogTitle;
    this.view9 = view9;
  }

  /**
   * The return type is covariant: callers using this class directly get a LinearLayout without
   * casting, while code holding a ViewBinding sees a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because the binding must wrap the layout's own root.
    // With attach=true, inflate would return the parent instead of that root. The addView below
    // therefore requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is passed to bind whether or not it was attached, so the lookups never depend
    // on the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDropDownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // buttonApply is checked first, so a layout missing every view reports buttonApply.
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      // button_delete and flipper_recycler are snake_case IDs mapped to camelCase fields; the ID
      // string is what the layout must contain.
      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.flipper_recycler;
      ViewFlipper flipperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flipperRecycler == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The RecyclerView is found by its own ID anywhere under the root, whether or not it sits
      // inside flipperRecycler.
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

      // view9 is the last required view; reaching the return below means all eight were found.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root throws ClassCastException only after
      // all eight children pass.
      return new DialogDropDownBinding((LinearLayout) rootView, buttonApply, buttonDelete,
          editTextSearch, flipperRecycler, imageClose, recyclerView, textDialogTitle, view9);
    }
    // id holds the ID that failed at the moment of the break; getResourceName turns it into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail at bind time, rather than later at the
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
