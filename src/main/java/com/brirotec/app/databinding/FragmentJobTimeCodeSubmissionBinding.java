/*
 * Gives typed access to the views of the fragment_job_time_code_submission layout. Its root is a
 * ScrollView holding four EditText code fields, title, description and error texts, and an action
 * Button. inflate builds the layout and delegates to bind, which checks each required child and
 * throws with the resource name of the first one it cannot find. The scrollView field is not a
 * separate child but the root itself, so it and getRoot return the same object.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class FragmentJobTimeCodeSubmissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final EditText firstCodeInput;

  @NonNull
  public final EditText fourthCodeInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText secondCodeInput;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final EditText thirdCodeInput;

  /**
   * Receives the root twice, as rootView and as scrollView, because bind passes the same
   * ScrollView for both.
   */
  private FragmentJobTimeCodeSubmissionBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAction, @NonNull EditText firstCodeInput,
      @NonNull EditText fourthCodeInput, @NonNull ScrollView scrollView,
      @NonNull EditText secondCodeInput, @NonNull TextView textDesc, @NonNull TextView textError,
      @NonNull TextView textTitle, @NonNull EditText thirdCodeInput) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.firstCodeInput = firstCodeInput;
    this.fourthCodeInput = fourthCodeInput;
    this.scrollView = scrollView;
    this.secondCodeInput = secondCodeInput;
    this.textDesc = textDesc;
    this.textError = textError;
    this.textTitle = textTitle;
    this.thirdCodeInput = thirdCodeInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobTimeCodeSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobTimeCodeSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the returned view is the layout root, which bind's
    // casts require. Here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_job_time_code_submission, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobTimeCodeSubmissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.firstCodeInput;
      EditText firstCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (firstCodeInput == null) {
        break missingId;
      }

      // fourthCodeInput is looked up before secondCodeInput. When several inputs are missing, the
      // error therefore follows this order rather than first-to-fourth.
      id = R.id.fourthCodeInput;
      EditText fourthCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthCodeInput == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it cannot be missing. The cast throws
      // ClassCastException if the root is not a ScrollView, before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.secondCodeInput;
      EditText secondCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (secondCodeInput == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.thirdCodeInput;
      EditText thirdCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdCodeInput == null) {
        break missingId;
      }

      // This cast and the scrollView argument refer to the one root instance.
      return new FragmentJobTimeCodeSubmissionBinding((ScrollView) rootView, buttonAction,
          firstCodeInput, fourthCodeInput, scrollView, secondCodeInput, textDesc, textError,
          textTitle, thirdCodeInput);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
