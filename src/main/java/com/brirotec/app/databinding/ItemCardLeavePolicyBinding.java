/*
 * Wraps an inflated item_card_leave_policy layout and exposes its card and two text views as
 * typed, non-null fields. Callers either inflate the layout with one of the two inflate overloads
 * or pass an existing view to bind. Both routes end in bind, which looks up each child by id and
 * builds the instance only when all three are found. The root view is kept private and returned
 * through getRoot.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemCardLeavePolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLeavePolicy;

  @NonNull
  public final TextView tvQuotaPolicy;

  @NonNull
  public final TextView tvTitlePolicy;

  private ItemCardLeavePolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLeavePolicy, @NonNull TextView tvQuotaPolicy,
      @NonNull TextView tvTitlePolicy) {
    this.rootView = rootView;
    this.cvLeavePolicy = cvLeavePolicy;
    this.tvQuotaPolicy = tvQuotaPolicy;
    this.tvTitlePolicy = tvTitlePolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLeavePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params. Attaching
   * is then done by hand, and passing attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ItemCardLeavePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_leave_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLeavePolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves this block, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.cvLeavePolicy;
      CardView cvLeavePolicy = ViewBindings.findChildViewById(rootView, id);
      if (cvLeavePolicy == null) {
        break missingId;
      }

      id = R.id.tvQuotaPolicy;
      TextView tvQuotaPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitlePolicy;
      TextView tvTitlePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemCardLeavePolicyBinding((ConstraintLayout) rootView, cvLeavePolicy,
          tvQuotaPolicy, tvTitlePolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
