/*
 * Binds the views of the item_stock_report_summary row, rooted at a ConstraintLayout, into final
 * fields. A caller uses inflate, or bind for an existing view. bind looks up seven children by ID
 * in a fixed order and builds the object only when all of them are found. Otherwise it stops at
 * the first one that is absent and reports that ID.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ItemStockReportSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardDataChanged;

  @NonNull
  public final CardView cardImageProduct;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view;

  private ItemStockReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDataChanged, @NonNull CardView cardImageProduct,
      @NonNull ImageView imageProduct, @NonNull TextView textProductName,
      @NonNull TextView textQty, @NonNull TextView textView6, @NonNull View view) {
    this.rootView = rootView;
    this.cardDataChanged = cardDataChanged;
    this.cardImageProduct = cardImageProduct;
    this.imageProduct = imageProduct;
    this.textProductName = textProductName;
    this.textQty = textQty;
    this.textView6 = textView6;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching the view. The manual addView
    // below makes attachment depend on attachToParent, and bind then gets this row's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_stock_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first ID that was not found. For example, if cardDataChanged and
    // cardImageProduct are found but imageProduct is not, the break happens there and the later
    // lookups never run.
    missingId: {
      id = R.id.cardDataChanged;
      // findChildViewById searches among rootView's descendants and returns null when no view has
      // the ID, which is what triggers the break.
      CardView cardDataChanged = ViewBindings.findChildViewById(rootView, id);
      if (cardDataChanged == null) {
        break missingId;
      }

      id = R.id.cardImageProduct;
      CardView cardImageProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardImageProduct == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.textProductName;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textQty;
      TextView textQty = ViewBindings.findChildViewById(rootView, id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException instead.
      return new ItemStockReportSummaryBinding((ConstraintLayout) rootView, cardDataChanged,
          cardImageProduct, imageProduct, textProductName, textQty, textView6, view);
    }
    // Turns the numeric ID kept in id into its full resource name, of the form package:type/entry,
    // so the error points at the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
