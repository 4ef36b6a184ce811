/*
 * Binds the partner section layout: a title, a see-all button, a list and a view flipper. inflate
 * creates the tree and hands it to bind. bind fetches the four children by id in the order
 * flipper, title, button, list, and throws naming the first id it cannot find. All fields are
 * final and set once by the private constructor, so a binding never changes which views it refers
 * to.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brirotec.app.R;

/**
 * Typed access to the views of the layout_partner_section layout that the code reads.
 */
public final class LayoutPartnerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is looked up separately from recycler, so both ids must be present under the root.
   */
  @NonNull
  public final ViewFlipper flipperRecycler;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final Button buttonSeeAll;
  @NonNull
  public final RecyclerView recycler;

  private LayoutPartnerSectionBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper flipperRecycler, @NonNull TextView tvTitle, @NonNull Button buttonSeeAll, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.flipperRecycler = flipperRecycler;
    this.tvTitle = tvTitle;
    this.buttonSeeAll = buttonSeeAll;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartnerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartnerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView below, so the
    // binding is built the same way whether or not the root gets attached.
    View root = inflater.inflate(R.layout.layout_partner_section, parent, false);
    // A null parent combined with attachToParent set to true fails on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartnerSectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this block with id still holding the failing id, which the
    // message below resolves.
    missingId: {
      id = R.id.flipperRecycler;
      ViewFlipper flipperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flipperRecycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.buttonSeeAll;
      Button buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAll == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // This line is reached only when all four views are found, and the cast requires a
      // LinearLayout root.
      return new LayoutPartnerSectionBinding((LinearLayout) rootView, flipperRecycler, tvTitle, buttonSeeAll, recycler);
    }
    // Example: if buttonSeeAll is absent, the flipper and title lookups succeed and id is left at
    // R.id.buttonSeeAll. The thrown message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
