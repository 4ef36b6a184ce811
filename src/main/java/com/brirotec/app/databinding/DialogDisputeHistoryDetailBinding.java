/*
 * Exposes the 30 child views of the dialog_dispute_history_detail layout, whose root is a
 * NestedScrollView, as final typed fields. Callers inflate through one of the two inflate methods
 * or pass an already inflated tree to bind. bind resolves every child by ID in a fixed order,
 * stops at the first absent one and reports it, and otherwise hands the root and children to the
 * private constructor in that same order. Fields are assigned once and never reassigned, so the
 * binding holds the same views for as long as it is kept.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

public final class DialogDisputeHistoryDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers can use scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout linearSupportingPhotos;

  @NonNull
  public final LinearLayout llLastRevision;

  @NonNull
  public final LinearLayout llRevisionLimit;

  @NonNull
  public final LinearLayout llRevisionValue;

  @NonNull
  public final LinearLayout llSubmissionDate;

  @NonNull
  public final LinearLayout llTotalHours;

  @NonNull
  public final LinearLayout sectionNotes;

  @NonNull
  public final TextView textFourthTitle;

  @NonNull
  public final TextView textHeaderDetailKV;

  @NonNull
  public final TextView textId;

  /**
   * textKeyFirst through textKeyFourth and textValueFirst through textValueFourth are eight
   * separate required TextViews, each resolved by its own ID, so removing any one of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final TextView textKeyFirst;

  @NonNull
  public final TextView textKeyFourth;

  @NonNull
  public final TextView textKeySecond;

  @NonNull
  public final TextView textKeyThird;

  @NonNull
  public final TextView textLastRevision;

  @NonNull
  public final TextView textLastRevisionLabel;

  @NonNull
  public final TextView textNoteDesc;

  @NonNull
  public final TextView textRevisionTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionDate;

  @NonNull
  public final TextView textSubmissionDateLabel;

  @NonNull
  public final TextView textSubmissionTitle;

  @NonNull
  public final TextView textValueFirst;

  @NonNull
  public final TextView textValueFourth;

  @NonNull
  public final TextView textValueSecond;

  @NonNull
  public final TextView textValueThird;

  @NonNull
  public final TextView titleNotes;

  /**
   * view22 and view9 are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view22;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only caller; its 31 parameters follow the order of the lookups, and
   * since most share the type TextView, arguments swapped at the call would still compile but wire
   * the wrong views to the fields.
   */
  private DialogDisputeHistoryDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSubmit, @NonNull LinearLayout linearSupportingPhotos,
      @NonNull LinearLayout llLastRevision, @NonNull LinearLayout llRevisionLimit,
      @NonNull LinearLayout llRevisionValue, @NonNull LinearLayout llSubmissionDate,
      @NonNull LinearLayout llTotalHours, @NonNull LinearLayout sectionNotes,
      @NonNull TextView textFourthTitle, @NonNull TextView textHeaderDetailKV,
      @NonNull TextView textId, @NonNull TextView textKeyFirst, @NonNull TextView textKeyFourth,
      @NonNull TextView textKeySecond, @NonNull TextView textKeyThird,
      @NonNull TextView textLastRevision, @NonNull TextView textLastRevisionLabel,
      @NonNull TextView textNoteDesc, @NonNull TextView textRevisionTime,
      @NonNull TextView textStatus, @NonNull TextView textSubmissionDate,
      @NonNull TextView textSubmissionDateLabel, @NonNull TextView textSubmissionTitle,
      @NonNull TextView textValueFirst, @NonNull TextView textValueFourth,
      @NonNull TextView textValueSecond, @NonNull TextView textValueThird,
      @NonNull TextView titleNotes, @NonNull View view22, @NonNull View view9) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.linearSupportingPhotos = linearSupportingPhotos;
    this.llLastRevision = llLastRevision;
    this.llRevisionLimit = llRevisionLimit;
    this.llRevisionValue = llRevisionValue;
    this.llSubmissionDate = llSubmissionDate;
    this.llTotalHours = llTotalHours;
    this.sectionNotes = sectionNotes;
    this.textFourthTitle = textFourthTitle;
    this.textHeaderDetailKV = textHeaderDetailKV;
    this.textId = textId;
    this.textKeyFirst = textKeyFirst;
    this.textKeyFourth = textKeyFourth;
    this.textKeySecond = textKeySecond;
    this.textKeyThird = textKeyThird;
    this.textLastRevision = textLastRevision;
    this.textLastRevisionLabel = textLastRevisionLabel;
    this.textNoteDesc = textNoteDesc;
    this.textRevisionTime = textRevisionTime;
    this.textStatus = textStatus;
    this.textSubmissionDate = textSubmissionDate;
    this.textSubmissionDateLabel = textSubmissionDateLabel;
    this.textSubmissionTitle = textSubmissionTitle;
    this.textValueFirst = textValueFirst;
    this.textValueFourth = textValueFourth;
    this.textValueSecond = textValueSecond;
    this.textValueThird = textValueThird;
    this.titleNotes = titleNotes;
    this.view22 = view22;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no layout params to build from, so the root's layout_
   * attributes in the XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static DialogDisputeHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params; attachment happens
   * through addView below, and only when attachToParent is true, which therefore needs a non-null
   * parent.
   */
  @NonNull
  public static DialogDisputeHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dispute_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind verifies every child right away, so a layout missing a required ID fails here rather
    // than at the first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout; findChildViewById searches the root's
   * descendants, not the root itself, and when IDs repeat the first match in child order wins.
   */
  @NonNull
  public static DialogDisputeHistoryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is rewritten before each lookup so that, after a break, it still holds the ID that was
      // not found; for example if textId and textStatus were both absent, the message names textId
      // because it is checked first and nothing after it runs.
      id = R.id.buttonSubmit;
      // findChildViewById is generic, so the declared local type fixes the expected view class; a
      // view of another class under this ID throws ClassCastException on this assignment rather
      // than the NullPointerException below.
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.linearSupportingPhotos;
      LinearLayout linearSupportingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (linearSupportingPhotos == null) {
        break missingId;
      }

      id = R.id.llLastRevision;
      LinearLayout llLastRevision = ViewBindings.findChildViewById(rootView, id);
      if (llLastRevision == null) {
        break missingId;
      }

      // Resource IDs here mix naming styles, so the R.id constant does not always match the field
      // name; renaming an ID in the layout means editing the constant here, not the field.
      id = R.id.ll_revision_limit;
      LinearLayout llRevisionLimit = ViewBindings.findChildViewById(rootView, id);
      if (llRevisionLimit == null) {
        break missingId;
      }

      id = R.id.llRevisionValue;
      LinearLayout llRevisionValue = ViewBindings.findChildViewById(rootView, id);
      if (llRevisionValue == null) {
        break missingId;
      }

      id = R.id.ll_submission_date;
      LinearLayout llSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (llSubmissionDate == null) {
        break missingId;
      }

      id = R.id.llTotalHours;
      LinearLayout llTotalHours = ViewBindings.findChildViewById(rootView, id);
      if (llTotalHours == null) {
        break missingId;
      }

      id = R.id.sectionNotes;
      LinearLayout sectionNotes = ViewBindings.findChildViewById(rootView, id);
      if (sectionNotes == null) {
        break missingId;
      }

      id = R.id.text_fourth_title;
      TextView textFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFourthTitle == null) {
        break missingId;
      }

      id = R.id.textHeaderDetailKV;
      TextView textHeaderDetailKV = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDetailKV == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.textKeyFirst;
      TextView textKeyFirst = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFirst == null) {
        break missingId;
      }

      id = R.id.textKeyFourth;
      TextView textKeyFourth = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFourth == null) {
        break missingId;
      }

      id = R.id.textKeySecond;
      TextView textKeySecond = ViewBindings.findChildViewById(rootView, id);
      if (textKeySecond == null) {
        break missingId;
      }

      id = R.id.textKeyThird;
      TextView textKeyThird = ViewBindings.findChildViewById(rootView, id);
      if (textKeyThird == null) {
        break missingId;
      }

      id = R.id.textLastRevision;
      TextView textLastRevision = ViewBindings.findChildViewById(rootView, id);
      if (textLastRevision == null) {
        break missingId;
      }

      id = R.id.textLastRevisionLabel;
      TextView textLastRevisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastRevisionLabel == null) {
        break missingId;
      }

      id = R.id.textNoteDesc;
      TextView textNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNoteDesc == null) {
        break missingId;
      }

      id = R.id.textRevisionTime;
      TextView textRevisionTime = ViewBindings.findChildViewById(rootView, id);
      if (textRevisionTime == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSubmissionDate;
      TextView textSubmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionDate == null) {
        break missingId;
      }

      id = R.id.textSubmissionDateLabel;
      TextView textSubmissionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionDateLabel == null) {
        break missingId;
      }

      id = R.id.textSubmissionTitle;
      TextView textSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubmissionTitle == null) {
        break missingId;
      }

      id = R.id.textValueFirst;
      TextView textValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (textValueFirst == null) {
        break missingId;
      }

      id = R.id.textValueFourth;
      TextView textValueFourth = ViewBindings.findChildViewById(rootView, id);
      if (textValueFourth == null) {
        break missingId;
      }

      id = R.id.textValueSecond;
      TextView textValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (textValueSecond == null) {
        break missingId;
      }

      id = R.id.textValueThird;
      TextView textValueThird = ViewBindings.findChildViewById(rootView, id);
      if (textValueThird == null) {
        break missingId;
      }

      id = R.id.title_notes;
      TextView titleNotes = ViewBindings.findChildViewById(rootView, id);
      if (titleNotes == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Last of the 30 lookups; only when it succeeds does control reach the constructor call
      // below.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NestedScrollView,
      // and it runs only after all 30 children were found.
      return new DialogDisputeHistoryDetailBinding((NestedScrollView) rootView, buttonSubmit,
          linearSupportingPhotos, llLastRevision, llRevisionLimit, llRevisionValue,
          llSubmissionDate, llTotalHours, sectionNotes, textFourthTitle, textHeaderDetailKV, textId,
          textKeyFirst, textKeyFourth, textKeySecond, textKeyThird, textLastRevision,
          textLastRevisionLabel, textNoteDesc, textRevisionTime, textStatus, textSubmissionDate,
          textSubmissionDateLabel, textSubmissionTitle, textValueFirst, textValueFourth,
          textValueSecond, textValueThird, titleNotes, view22, view9);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
