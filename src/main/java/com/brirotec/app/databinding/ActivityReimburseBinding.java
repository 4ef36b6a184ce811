/*
 * Keeps direct references to the views of the activity_reimburse layout so callers can reach them
 * without repeated id lookups. Callers get an instance from either inflate method, which builds
 * the tree and passes its root to bind, or by calling bind on a tree that already exists. bind
 * looks up each required id under the root, binds the toolbar subtree through its own binding, and
 * hands every result to the private constructor. The first id that cannot be found stops binding
 * with a NullPointerException that names it.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityReimburseBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Button buttonUploadImage;

  @NonNull
  public final EditText editTextNotes;

  @NonNull
  public final EditText editTextTotalPrice;

  @NonNull
  public final RelativeLayout relativePrice;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleCurr;

  @NonNull
  public final TextView textTitleNote;

  @NonNull
  public final TextView textTitleReason;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private ActivityReimburseBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonSubmit,
      @NonNull Button buttonUploadImage, @NonNull EditText editTextNotes,
      @NonNull EditText editTextTotalPrice, @NonNull RelativeLayout relativePrice,
      @NonNull RecyclerView rvPhotoList, @NonNull TextView textTitle,
      @NonNull TextView textTitleCurr, @NonNull TextView textTitleNote,
      @NonNull TextView textTitleReason) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSubmit = buttonSubmit;
    this.buttonUploadImage = buttonUploadImage;
    this.editTextNotes = editTextNotes;
    this.editTextTotalPrice = editTextTotalPrice;
    this.relativePrice = relativePrice;
    this.rvPhotoList = rvPhotoList;
    this.textTitle = textTitle;
    this.textTitleCurr = textTitleCurr;
    this.textTitleNote = textTitleNote;
    this.textTitleReason = textTitleReason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimburseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimburseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards; a non-null parent still supplies layout
    // parameters for the root. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reimburse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimburseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.base_toolbar;
      // The toolbar is fetched as a plain View because only its id matters here; its children are
      // resolved by its own binding.
      View baseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before any other lookup, so a failure inside the toolbar binding surfaces ahead of
      // any missing view listed below.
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

      id = R.id.editTextNotes;
      EditText editTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotes == null) {
        break missingId;
      }

      id = R.id.editTextTotalPrice;
      EditText editTextTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextTotalPrice == null) {
        break missingId;
      }

      id = R.id.relativePrice;
      RelativeLayout relativePrice = ViewBindings.findChildViewById(rootView, id);
      if (relativePrice == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textTitleCurr;
      TextView textTitleCurr = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCurr == null) {
        break missingId;
      }

      id = R.id.textTitleNote;
      TextView textTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (textTitleNote == null) {
        break missingId;
      }

      id = R.id.textTitleReason;
      TextView textTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReason == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityReimburseBinding((RelativeLayout) rootView, binding_baseToolbar,
          buttonSubmit, buttonUploadImage, editTextNotes, editTextTotalPrice, relativePrice,
          rvPhotoList, textTitle, textTitleCurr, textTitleNote, textTitleReason);
    }
    // id still holds the first id that failed, in the order checked above. Example: with
    // editTextNotes absent, the message ends in a name such as com.brirotec.app:id/editTextNotes,
    // and editTextTotalPrice and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
