/*
 * Holds typed references to the views of the activity_login layout so callers avoid repeated id
 * lookups. Either inflate overload loads the layout and hands its root to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind looks up each required child by id and
 * passes them all to the private constructor, so an instance exists only when every view was
 * found. The root must be a ScrollView. getRoot returns that same ScrollView, which is also
 * exposed as the container field.
 */
package com.brirotec.features.auth.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.brirotec.features.auth.presentation.R;
import com.brirotec.features.auth.presentation.widget.PrefixEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView buttonBannerAction;

  @NonNull
  public final TextView buttonHelp;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ScrollView container;

  /**
   * The field uses the custom PrefixEditText type, so if the layout declares another class for
   * this id, bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final PrefixEditText editTextPhone;

  @NonNull
  public final FrameLayout frameBanner;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShapeableImageView imageView8;

  @NonNull
  public final TextView textBanner;

  @NonNull
  public final TextView textError;

  /**
   * Private so that instances come only from bind, which has already checked every view for null;
   * the arguments are stored without further checks.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonBannerAction, @NonNull TextView buttonHelp,
      @NonNull MaterialButton buttonNext, @NonNull ScrollView container,
      @NonNull PrefixEditText editTextPhone, @NonNull FrameLayout frameBanner,
      @NonNull ShapeableImageView imageView, @NonNull ShapeableImageView imageView8,
      @NonNull TextView textBanner, @NonNull TextView textError) {
    this.rootView = rootView;
    this.buttonBannerAction = buttonBannerAction;
    this.buttonHelp = buttonHelp;
    this.buttonNext = buttonNext;
    this.container = container;
    this.editTextPhone = editTextPhone;
    this.frameBanner = frameBanner;
    this.imageView = imageView;
    this.imageView8 = imageView8;
    this.textBanner = textBanner;
    this.textError = textError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps the root detached; the attach step is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are missing only the first is
      // reported; for example, if both buttonHelp and textError are absent, the message names
      // buttonHelp.
      id = R.id.buttonBannerAction;
      TextView buttonBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerAction == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      TextView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ScrollView throws
      // ClassCastException here, but only after the three button lookups above have succeeded.
      ScrollView container = (ScrollView) rootView;

      id = R.id.editTextPhone;
      PrefixEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.frameBanner;
      FrameLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ShapeableImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textBanner;
      TextView textBanner = ViewBindings.findChildViewById(rootView, id);
      if (textBanner == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, buttonBannerAction, buttonHelp,
          buttonNext, container, editTextPhone, frameBanner, imageView, imageView8, textBanner,
          textError);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
