/*
 * Binds the activity_job_time_shift_detail layout: eighteen views of card, image, list, scroll,
 * text and toolbar types, plus a nested binding for an included offline status block. inflate
 * creates the tree and bind checks every required id in a fixed order, leaving the labeled block
 * at the first absent view and throwing with that id's resource name. Only when all lookups
 * succeed does bind pass the views positionally to the private constructor, so a finished binding
 * holds no null fields. The root must be a LinearLayout for the final cast to succeed.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class ActivityJobTimeShiftDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView frameJobOnGoing;

  @NonNull
  public final CardView frameNextShifts;

  @NonNull
  public final CardView frameProjectDescription;

  @NonNull
  public final CardView frameProjectIncome;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * A binding object rather than a View; the views of the included block are reached through its
   * fields.
   */
  @NonNull
  public final MoleculeOfflineStatusBinding offlineStatus;

  /**
   * Typed as RecyclerView, so callers can set an adapter and layout manager without casting.
   */
  @NonNull
  public final RecyclerView recyclerViewNextShift;

  @NonNull
  public final RecyclerView recyclerViewOnGoing;

  /**
   * Bound as the androidx NestedScrollView type, not the framework ScrollView; the lookup in bind
   * must use the same type, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescJobOngoing;

  /**
   * Typed as AppCompatTextView while the other text fields are TextView; the field type must match
   * the layout element's class for the lookup to be assigned.
   */
  @NonNull
  public final AppCompatTextView textLoadMore;

  @NonNull
  public final TextView textNameJobOngoing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewLine;

  /**
   * Twenty parameters in a fixed order that bind passes positionally; several share a type (four
   * CardView, five ImageView), so swapping two of them still compiles but wires the wrong views to
   * fields.
   */
  private ActivityJobTimeShiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView frameJobOnGoing, @NonNull CardView frameNextShifts,
      @NonNull CardView frameProjectDescription, @NonNull CardView frameProjectIncome,
      @NonNull ImageView imageState, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull MoleculeOfflineStatusBinding offlineStatus,
      @NonNull RecyclerView recyclerViewNextShift, @NonNull RecyclerView recyclerViewOnGoing,
      @NonNull NestedScrollView scrollView, @NonNull TextView textDate,
      @NonNull TextView textDescJobOngoing, @NonNull AppCompatTextView textLoadMore,
      @NonNull TextView textNameJobOngoing, @NonNull Toolbar toolbar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.frameJobOnGoing = frameJobOnGoing;
    this.frameNextShifts = frameNextShifts;
    this.frameProjectDescription = frameProjectDescription;
    this.frameProjectIncome = frameProjectIncome;
    this.imageState = imageState;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.offlineStatus = offlineStatus;
    this.recyclerViewNextShift = recyclerViewNextShift;
    this.recyclerViewOnGoing = recyclerViewOnGoing;
    this.scrollView = scrollView;
    this.textDate = textDate;
    this.textDescJobOngoing = textDescJobOngoing;
    this.textLoadMore = textLoadMore;
    this.textNameJobOngoing = textNameJobOngoing;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobTimeShiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobTimeShiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only lets it build layout params of the right
    // kind.
    View root = inflater.inflate(R.layout.activity_job_time_shift_detail, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every freshly inflated tree goes through bind, so a layout lacking any required id fails
    // right here.
    return bind(root);
  }

  @NonNull
  public static ActivityJobTimeShiftDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // On a failed lookup control breaks to the lines after the block with id naming that view; on
    // success the return inside skips the throw. With imageView4 and textDate both absent, only
    // imageView4 is reported because it is checked first.
    missingId: {
      id = R.id.frameJobOnGoing;
      CardView frameJobOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (frameJobOnGoing == null) {
        break missingId;
      }

      id = R.id.frameNextShifts;
      CardView frameNextShifts = ViewBindings.findChildViewById(rootView, id);
      if (frameNextShifts == null) {
        break missingId;
      }

      id = R.id.frameProjectDescription;
      CardView frameProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (frameProjectDescription == null) {
        break missingId;
      }

      id = R.id.frameProjectIncome;
      CardView frameProjectIncome = ViewBindings.findChildViewById(rootView, id);
      if (frameProjectIncome == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.offlineStatus;
      // The include is found as a plain View; its inner views are typed by the nested binding.
      View offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }
      // Runs only after the include was found; errors raised inside
      // MoleculeOfflineStatusBinding.bind do not pass through the missingId path here.
      MoleculeOfflineStatusBinding binding_offlineStatus = MoleculeOfflineStatusBinding.bind(offlineStatus);

      id = R.id.recyclerViewNextShift;
      RecyclerView recyclerViewNextShift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNextShift == null) {
        break missingId;
      }

      id = R.id.recyclerViewOnGoing;
      RecyclerView recyclerViewOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOnGoing == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescJobOngoing;
      TextView textDescJobOngoing = ViewBindings.findChildViewById(rootView, id);
      if (textDescJobOngoing == null) {
        break missingId;
      }

      id = R.id.textLoadMore;
      AppCompatTextView textLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (textLoadMore == null) {
        break missingId;
      }

      id = R.id.textNameJobOngoing;
      TextView textNameJobOngoing = ViewBindings.findChildViewById(rootView, id);
      if (textNameJobOngoing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The (LinearLayout) cast is the only check on the root itself and throws ClassCastException
      // when the root is another type, even if every child was found.
      return new ActivityJobTimeShiftDetailBinding((LinearLayout) rootView, frameJobOnGoing,
          frameNextShifts, frameProjectDescription, frameProjectIncome, imageState, imageView3,
          imageView4, imageView6, imageView7, binding_offlineStatus, recyclerViewNextShift,
          recyclerViewOnGoing, scrollView, textDate, textDescJobOngoing, textLoadMore,
          textNameJobOngoing, toolbar, viewLine);
    }
    // Converts the id of the first failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one never run, so fixing one missing view can expose another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
