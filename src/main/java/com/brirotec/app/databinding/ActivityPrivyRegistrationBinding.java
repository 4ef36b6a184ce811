/*
 * Wraps the registration screen's inflated layout and exposes its eleven named child views as
 * typed final fields. Callers either inflate the layout through one of the inflate methods or hand
 * an existing root to bind. Both routes end in bind, which looks up every view by id, stops at the
 * first one that is absent and only then calls the private constructor. Once built, the object
 * holds fixed references and does no further lookups, so reading a field is cheap and never yields
 * null.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.CustomEditText;
import com.brirotec.app.presentation.widget.BrirotecCalendar;
import com.brirotec.app.presentation.widget.BrirotecFile;

public final class ActivityPrivyRegistrationBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root it is given to that
   * class; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final BrirotecCalendar calendarBirthday;

  /**
   * A ComposeView lets this view-based layout host Compose content; the binding only holds the
   * reference and sets no content on it.
   */
  @NonNull
  public final ComposeView composeAlert;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final CustomEditText etKTP;

  @NonNull
  public final CustomEditText etName;

  @NonNull
  public final CustomEditText etPhone;

  @NonNull
  public final BrirotecFile fileKTP;

  @NonNull
  public final BrirotecFile fileSelfie;

  @NonNull
  public final TextView tvTermCondition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each of these
   * arguments for null.
   */
  private ActivityPrivyRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegister, @NonNull BrirotecCalendar calendarBirthday,
      @NonNull ComposeView composeAlert, @NonNull CustomEditText etEmail,
      @NonNull CustomEditText etKTP, @NonNull CustomEditText etName, @NonNull CustomEditText etPhone,
      @NonNull BrirotecFile fileKTP, @NonNull BrirotecFile fileSelfie,
      @NonNull TextView tvTermCondition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.calendarBirthday = calendarBirthday;
    this.composeAlert = composeAlert;
    this.etEmail = etEmail;
    this.etKTP = etKTP;
    this.etName = etName;
    this.etPhone = etPhone;
    this.fileKTP = fileKTP;
    this.fileSelfie = fileSelfie;
    this.tvTermCondition = tvTermCondition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false so it never attaches on its own, while passing parent
    // still lets it build layout parameters of the parent's type. Attachment, if requested,
    // happens through addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privy_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivyRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id first, so a break carries the id of the view that failed.
    // The return at the end of the block is reached only when all eleven were found, and the code
    // after the block runs only after a break.
    missingId: {
      id = R.id.buttonRegister;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.calendarBirthday;
      BrirotecCalendar calendarBirthday = ViewBindings.findChildViewById(rootView, id);
      if (calendarBirthday == null) {
        break missingId;
      }

      id = R.id.composeAlert;
      ComposeView composeAlert = ViewBindings.findChildViewById(rootView, id);
      if (composeAlert == null) {
        break missingId;
      }

      id = R.id.etEmail;
      CustomEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etKTP;
      CustomEditText etKTP = ViewBindings.findChildViewById(rootView, id);
      if (etKTP == null) {
        break missingId;
      }

      id = R.id.etName;
      CustomEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      CustomEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fileKTP;
      BrirotecFile fileKTP = ViewBindings.findChildViewById(rootView, id);
      if (fileKTP == null) {
        break missingId;
      }

      id = R.id.fileSelfie;
      BrirotecFile fileSelfie = ViewBindings.findChildViewById(rootView, id);
      if (fileSelfie == null) {
        break missingId;
      }

      id = R.id.tvTermCondition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityPrivyRegistrationBinding((ConstraintLayout) rootView, buttonRegister,
          calendarBirthday, composeAlert, etEmail, etKTP, etName, etPhone, fileKTP, fileSelfie,
          tvTermCondition, tvTitle);
    }
    // getResourceName returns a "package:type/entry" string, so a missing etKTP yields a name
    // ending in "id/etKTP". This local shares the label's name without clashing, because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
