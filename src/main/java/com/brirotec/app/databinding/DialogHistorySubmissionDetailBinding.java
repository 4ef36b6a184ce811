/*
 * Binds the views of the dialog_history_submission_detail layout to typed final fields, so callers
 * can reach them without doing their own lookups. A caller either inflates the layout through one
 * of the inflate methods, which pass the new view tree to bind, or hands an already inflated tree
 * straight to bind. bind looks up every required child by its R.id constant. It then either builds
 * the binding or throws a NullPointerException naming the first id it could not find. The tree's
 * root is exposed as a NestedScrollView through getRoot.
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

/**
 * Holds one reference per looked-up child plus the root. All fields are final and set once in the
 * private constructor, so a binding stays tied to the single view tree it was built from.
 * Instances are created only by bind, either directly or through inflate.
 */
public final class DialogHistorySubmissionDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot with the narrower NestedScrollView type, which bind
   * obtains by casting the view it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and every field below are non-null once the object exists, because bind refuses to build
   * a binding unless each of their ids resolved to a view.
   */
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout linearFooterKV;

  @NonNull
  public final LinearLayout linearRejectedReason;

  @NonNull
  public final LinearLayout linearSupportingPhotos;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llLastRevision;

  @NonNull
  public final LinearLayout llLastUpdate;

  @NonNull
  public final LinearLayout llRevisionLimit;

  @NonNull
  public final LinearLayout llRevisionValue;

  @NonNull
  public final LinearLayout llStatusList;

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
   * The seven textKey* fields pair by ordinal word (First to Seventh) with the seven textValue*
   * fields further down. The constructor and bind list them in alphabetical order, not ordinal
   * order, so Fifth comes before First.
   */
  @NonNull
  public final TextView textKeyFifth;

  @NonNull
  public final TextView textKeyFirst;

  @NonNull
  public final TextView textKeyFourth;

  @NonNull
  public final TextView textKeySecond;

  @NonNull
  public final TextView textKeySeventh;

  @NonNull
  public final TextView textKeySixth;

  @NonNull
  public final TextView textKeyThird;

  @NonNull
  public final TextView textLastRevision;

  @NonNull
  public final TextView textLastRevisionLabel;

  @NonNull
  public final TextView textLastUpdate;

  @NonNull
  public final TextView textLastUpdateLabel;

  @NonNull
  public final TextView textNoPhotos;

  @NonNull
  public final TextView textNoteDesc;

  @NonNull
  public final TextView textRejectedReason;

  @NonNull
  public final TextView textRejectionHeader;

  @NonNull
  public final TextView textRevisionTime;

  @NonNull
  public final TextView textShiftName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubmissionDate;

  @NonNull
  public final TextView textSubmissionDateLabel;

  @NonNull
  public final TextView textSubmissionTitle;

  /**
   * Each of these matches the textKey* field with the same ordinal word. Adding another pair means
   * adding a field, a constructor parameter and a lookup in bind for each of its two views.
   */
  @NonNull
  public final TextView textValueFifth;

  @NonNull
  public final TextView textValueFirst;

  @NonNull
  public final TextView textValueFourth;

  @NonNull
  public final TextView textValueSecond;

  @NonNull
  public final TextView textValueSeventh;

  @NonNull
  public final TextView textValueSixth;

  @NonNull
  public final TextView textValueThird;

  @NonNull
  public final TextView tvCreator;

  /**
   * Typed only as View, so widget-specific methods need a cast. The field name is the id R.id.view
   * unchanged.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view22;

  @NonNull
  public final View view9;

  /**
   * Private, so a binding can only be created by bind after every lookup has succeeded. Parameters
   * follow the alphabetical order of the field names, and the call in bind must pass arguments in
   * exactly this order. Many parameters share a type, so a swapped pair would still compile and
   * bind the wrong views.
   */
  private DialogHistorySubmissionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonAction, @NonNull Button buttonSubmit,
      @NonNull LinearLayout linearFooterKV, @NonNull LinearLayout linearRejectedReason,
      @NonNull LinearLayout linearSupportingPhotos, @NonNull LinearLayout llCreator,
      @NonNull LinearLayout llLastRevision, @NonNull LinearLayout llLastUpdate,
      @NonNull LinearLayout llRevisionLimit, @NonNull LinearLayout llRevisionValue,
      @NonNull LinearLayout llStatusList, @NonNull LinearLayout llSubmissionDate,
      @NonNull LinearLayout llTotalHours, @NonNull LinearLayout sectionNotes,
      @NonNull TextView textFourthTitle, @NonNull TextView textHeaderDetailKV,
      @NonNull TextView textId, @NonNull TextView textKeyFifth, @NonNull TextView textKeyFirst,
      @NonNull TextView textKeyFourth, @NonNull TextView textKeySecond,
      @NonNull TextView textKeySeventh, @NonNull TextView textKeySixth, @NonNull TextView textKeyThird,
      @NonNull TextView textLastRevision, @NonNull TextView textLastRevisionLabel,
      @NonNull TextView textLastUpdate, @NonNull TextView textLastUpdateLabel,
      @NonNull TextView textNoPhotos, @NonNull TextView textNoteDesc,
      @NonNull TextView textRejectedReason, @NonNull TextView textRejectionHeader,
      @NonNull TextView textRevisionTime, @NonNull TextView textShiftName,
      @NonNull TextView textStatus, @NonNull TextView textSubmissionDate,
      @NonNull TextView textSubmissionDateLabel, @NonNull TextView textSubmissionTitle,
      @NonNull TextView textValueFifth, @NonNull TextView textValueFirst,
      @NonNull TextView textValueFourth, @NonNull TextView textValueSecond,
      @NonNull TextView textValueSeventh, @NonNull TextView textValueSixth,
      @NonNull TextView textValueThird, @NonNull TextView tvCreator, @NonNull View view,
      @NonNull View view22, @NonNull View view9) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonSubmit = buttonSubmit;
    this.linearFooterKV = linearFooterKV;
    this.linearRejectedReason = linearRejectedReason;
    this.linearSupportingPhotos = linearSupportingPhotos;
    this.llCreator = llCreator;
    this.llLastRevision = llLastRevision;
    this.llLastUpdate = llLastUpdate;
    this.llRevisionLimit = llRevisionLimit;
    this.llRevisionValue = llRevisionValue;
    this.llStatusList = llStatusList;
    this.llSubmissionDate = llSubmissionDate;
    this.llTotalHours = llTotalHours;
    this.sectionNotes = sectionNotes;
    this.textFourthTitle = textFourthTitle;
    this.textHeaderDetailKV = textHeaderDetailKV;
    this.textId = textId;
    this.textKeyFifth = textKeyFifth;
    this.textKeyFirst = textKeyFirst;
    this.textKeyFourth = textKeyFourth;
    this.textKeySecond = textKeySecond;
    this.textKeySeventh = textKeySeventh;
    this.textKeySixth = textKeySixth;
    this.textKeyThird = textKeyThird;
    this.textLastRevision = textLastRevision;
    this.textLastRevisionLabel = textLastRevisionLabel;
    this.textLastUpdate = textLastUpdate;
    this.textLastUpdateLabel = textLastUpdateLabel;
    this.textNoPhotos = textNoPhotos;
    this.textNoteDesc = textNoteDesc;
    this.textRejectedReason = textRejectedReason;
    this.textRejectionHeader = textRejectionHeader;
    this.textRevisionTime = textRevisionTime;
    this.textShiftName = textShiftName;
    this.textStatus = textStatus;
    this.textSubmissionDate = textSubmissionDate;
    this.textSubmissionDateLabel = textSubmissionDateLabel;
    this.textSubmissionTitle = textSubmissionTitle;
    this.textValueFifth = textValueFifth;
    this.textValueFirst = textValueFirst;
    this.textValueFourth = textValueFourth;
    this.textValueSecond = textValueSecond;
    this.textValueSeventh = textValueSeventh;
    this.textValueSixth = textValueSixth;
    this.textValueThird = textValueThird;
    this.tvCreator = tvCreator;
    this.view = view;
    this.view22 = view22;
    this.view9 = view9;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, the top of the inflated layout.
   * This is the view a caller attaches or sets as content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and nothing is attached.
   * The caller has to place getRoot() somewhere itself.
   */
  @NonNull
  public static DialogHistorySubmissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static DialogHistorySubmissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // If parent is non-null it is still used to generate layout params for root, and addView below
    // keeps those params.
    View root = inflater.inflate(R.layout.dialog_history_submission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and null checks happen in bind, so a layout missing any required id fails here
    // exactly as a direct bind call would.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a NestedScrollView. For example, a tree that
   * lacks textNoteDesc passes every earlier lookup and then throws with that id's resource name.
   */
  @NonNull
  public static DialogHistorySubmissionDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block used as a single failure exit. Any failed lookup breaks out to the error code
    // after the block, while full success returns from inside it, so the lines after the block run
    // only on failure.
    missingId: {
      // Lookups run in the same alphabetical order as the fields. If several ids are missing, only
      // the first one in this order is reported.
      id = R.id.buttonAction;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.linearFooterKV;
      LinearLayout linearFooterKV = ViewBindings.findChildViewById(rootView, id);
      if (linearFooterKV == null) {
        break missingId;
      }

      id = R.id.linearRejectedReason;
      LinearLayout linearRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (linearRejectedReason == null) {
        break missingId;
      }

      id = R.id.linearSupportingPhotos;
      LinearLayout linearSupportingPhotos = ViewBindings.findChildViewById(rootView, id);
      if (linearSupportingPhotos == null) {
        break missingId;
      }

      id = R.id.llCreator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.llLastRevision;
      LinearLayout llLastRevision = ViewBindings.findChildViewById(rootView, id);
      if (llLastRevision == null) {
        break missingId;
      }

      // R.id.ll_last_update is in snake case while the local and the field are llLastUpdate. The
      // same split applies to ll_revision_limit, ll_submission_date and text_fourth_title, so
      // searching the layout for the field name will not find these ids.
      id = R.id.ll_last_update;
      LinearLayout llLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdate == null) {
        break missingId;
      }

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

      id = R.id.llStatusList;
      LinearLayout llStatusList = ViewBindings.findChildViewById(rootView, id);
      if (llStatusList == null) {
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

      id = R.id.textKeyFifth;
      TextView textKeyFifth = ViewBindings.findChildViewById(rootView, id);
      if (textKeyFifth == null) {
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

      id = R.id.textKeySeventh;
      TextView textKeySeventh = ViewBindings.findChildViewById(rootView, id);
      if (textKeySeventh == null) {
        break missingId;
      }

      id = R.id.textKeySixth;
      TextView textKeySixth = ViewBindings.findChildViewById(rootView, id);
      if (textKeySixth == null) {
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

      id = R.id.textLastUpdate;
      TextView textLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdate == null) {
        break missingId;
      }

      id = R.id.textLastUpdateLabel;
      TextView textLastUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLastUpdateLabel == null) {
        break missingId;
      }

      id = R.id.textNoPhotos;
      TextView textNoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textNoPhotos == null) {
        break missingId;
      }

      id = R.id.textNoteDesc;
      TextView textNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNoteDesc == null) {
        break missingId;
      }

      id = R.id.textRejectedReason;
      TextView textRejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (textRejectedReason == null) {
        break missingId;
      }

      id = R.id.textRejectionHeader;
      TextView textRejectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textRejectionHeader == null) {
        break missingId;
      }

      id = R.id.textRevisionTime;
      TextView textRevisionTime = ViewBindings.findChildViewById(rootView, id);
      if (textRevisionTime == null) {
        break missingId;
      }

      id = R.id.textShiftName;
      TextView textShiftName = ViewBindings.findChildViewById(rootView, id);
      if (textShiftName == null) {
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

      id = R.id.textValueFifth;
      TextView textValueFifth = ViewBindings.findChildViewById(rootView, id);
      if (textValueFifth == null) {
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

      id = R.id.textValueSeventh;
      TextView textValueSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textValueSeventh == null) {
        break missingId;
      }

      id = R.id.textValueSixth;
      TextView textValueSixth = ViewBindings.findChildViewById(rootView, id);
      if (textValueSixth == null) {
        break missingId;
      }

      id = R.id.textValueThird;
      TextView textValueThird = ViewBindings.findChildViewById(rootView, id);
      if (textValueThird == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      // These three lookups ask for plain View, so a view of any widget class carrying these ids
      // satisfies them.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if the tree's root is not a NestedScrollView, because nothing checks the root's type
      // beforehand.
      return new DialogHistorySubmissionDetailBinding((NestedScrollView) rootView, buttonAction,
          buttonSubmit, linearFooterKV, linearRejectedReason, linearSupportingPhotos, llCreator,
          llLastRevision, llLastUpdate, llRevisionLimit, llRevisionValue, llStatusList,
          llSubmissionDate, llTotalHours, sectionNotes, textFourthTitle, textHeaderDetailKV, textId,
          textKeyFifth, textKeyFirst, textKeyFourth, textKeySecond, textKeySeventh, textKeySixth,
          textKeyThird, textLastRevision, textLastRevisionLabel, textLastUpdate, textLastUpdateLabel,
          textNoPhotos, textNoteDesc, textRejectedReason, textRejectionHeader, textRevisionTime,
          textShiftName, textStatus, textSubmissionDate, textSubmissionDateLabel, textSubmissionTitle,
          textValueFifth, textValueFirst, textValueFourth, textValueSecond, textValueSeventh,
          textValueSixth, textValueThird, tvCreator, view, view22, view9);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // says which view was missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching only other exception types will not
    // intercept a mismatch between layout and binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
