/*
 * Binds the draft notes screen: a banner TextView, back and save MaterialButtons, a
 * CustomEditText, an included toolbar and a separator view under a ConstraintLayout root. inflate
 * creates the tree from R.layout.activity_draft_notes and defers to bind, which fills every final
 * field or throws. The included toolbar is exposed as a BaseToolbarBinding, so its child views are
 * reached through that nested binding. The R.id names used in bind are underscore-separated while
 * the fields are camel case, so the two names differ.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;

public final class ActivityDraftNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerInfo;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CustomEditText etNote;

  @NonNull
  public final BaseToolbarBinding layToolbar;

  @NonNull
  public final View separatorButton;

  private ActivityDraftNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerInfo, @NonNull MaterialButton buttonBack,
      @NonNull MaterialButton buttonSave, @NonNull CustomEditText etNote,
      @NonNull BaseToolbarBinding layToolbar, @NonNull View separatorButton) {
    this.rootView = rootView;
    this.bannerInfo = bannerInfo;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.etNote = etNote;
    this.layToolbar = layToolbar;
    this.separatorButton = separatorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_draft_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_info;
      TextView bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }

      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.et_note;
      // The assignment casts to CustomEditText, so the layout must declare that exact class at
      // et_note.
      CustomEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      // Held as a plain View first so the null check runs before BaseToolbarBinding.bind receives
      // it.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // An exception from BaseToolbarBinding.bind is not caught here and leaves this method before
      // separator_button is checked.
      BaseToolbarBinding binding_layToolbar = BaseToolbarBinding.bind(layToolbar);

      id = R.id.separator_button;
      View separatorButton = ViewBindings.findChildViewById(rootView, id);
      if (separatorButton == null) {
        break missingId;
      }

      return new ActivityDraftNotesBinding((ConstraintLayout) rootView, bannerInfo, buttonBack,
          buttonSave, etNote, binding_layToolbar, separatorButton);
    }
    // Because separator_button is checked last, its absence is reported only after every earlier
    // view, including the toolbar's nested binding, has been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
