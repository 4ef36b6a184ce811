/*
 * Connects the pay slip detail screen's layout, R.layout.activity_pay_slip_detail, to one typed
 * field per view. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and passes the results to the private constructor once all
 * are found. If an id is absent, bind stops at the first one and throws a NullPointerException
 * that names it, so a returned object has every field set. The object holds only view references:
 * filling texts, attaching RecyclerView adapters and handling the download button are left to
 * whoever holds it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;

/**
 * Holds one final reference per looked-up view plus the root, so callers reach views through
 * fields instead of repeated findViewById calls; nothing here changes any view's state.
 */
public final class ActivityPaySlipDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; typed LinearLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * No click listener is attached here, so handling a tap on the download button has to be set up
   * by the holder of this binding.
   */
  @NonNull
  public final Button buttonDownload;

  /**
   * The five CardView fields from here on are section containers; bind only finds them and never
   * changes their visibility or content.
   */
  @NonNull
  public final CardView cardAgentInfo;

  @NonNull
  public final CardView cardBenefit;

  @NonNull
  public final CardView cardCoverage;

  @NonNull
  public final CardView cardDeduction;

  @NonNull
  public final CardView cardTotal;

  /**
   * A second LinearLayout besides the root, found by its own id llAdditionalSalary and required
   * like every other view.
   */
  @NonNull
  public final LinearLayout llAdditionalSalary;

  /**
   * The four RecyclerView fields come back with no adapter attached by this class, so no rows can
   * show until the caller sets one on each.
   */
  @NonNull
  public final RecyclerView recyclerAdditionSalary;

  @NonNull
  public final RecyclerView recyclerBenefit;

  @NonNull
  public final RecyclerView recyclerCoverage;

  @NonNull
  public final RecyclerView recyclerDeduction;

  /**
   * The TextView fields from here on get no text from this class; every value shown in them has to
   * be written by the caller after binding.
   */
  @NonNull
  public final TextView textAccountHolder;

  @NonNull
  public final TextView textAccountNumber;

  @NonNull
  public final TextView textAdditionSalary;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView textAgentPayrollId;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textBasicSalary;

  @NonNull
  public final TextView textBasicSalaryDesc;

  @NonNull
  public final TextView textCoverage;

  @NonNull
  public final TextView textCoverageSum;

  @NonNull
  public final TextView textDeduction;

  @NonNull
  public final TextView textDeductionSum;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textOvertime;

  @NonNull
  public final TextView textOvertimeDesc;

  @NonNull
  public final TextView textPaymentDate;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textSalaryTotal;

  @NonNull
  public final TextView textTotalPayment;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textWorkingFor;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, so the layout's view with id
   * toolbar must be that class or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view class carrying id view23 satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View view23;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself does no checks and only stores the references.
   */
  private ActivityPaySlipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDownload, @NonNull CardView cardAgentInfo,
      @NonNull CardView cardBenefit, @NonNull CardView cardCoverage,
      @NonNull CardView cardDeduction, @NonNull CardView cardTotal,
      @NonNull LinearLayout llAdditionalSalary, @NonNull RecyclerView recyclerAdditionSalary,
      @NonNull RecyclerView recyclerBenefit, @NonNull RecyclerView recyclerCoverage,
      @NonNull RecyclerView recyclerDeduction, @NonNull TextView textAccountHolder,
      @NonNull TextView textAccountNumber, @NonNull TextView textAdditionSalary,
      @NonNull TextView textAgentName, @NonNull TextView textAgentPayrollId,
      @NonNull TextView textBankName, @NonNull TextView textBasicSalary,
      @NonNull TextView textBasicSalaryDesc, @NonNull TextView textCoverage,
      @NonNull TextView textCoverageSum, @NonNull TextView textDeduction,
      @NonNull TextView textDeductionSum, @NonNull TextView textLocation,
      @NonNull TextView textOvertime, @NonNull TextView textOvertimeDesc,
      @NonNull TextView textPaymentDate, @NonNull TextView textPeriod,
      @NonNull TextView textSalaryTotal, @NonNull TextView textTotalPayment,
      @NonNull TextView textView11, @NonNull TextView textWorkingFor, @NonNull Toolbar toolbar,
      @NonNull View view23) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.cardAgentInfo = cardAgentInfo;
    this.cardBenefit = cardBenefit;
    this.cardCoverage = cardCoverage;
    this.cardDeduction = cardDeduction;
    this.cardTotal = cardTotal;
    this.llAdditionalSalary = llAdditionalSalary;
    this.recyclerAdditionSalary = recyclerAdditionSalary;
    this.recyclerBenefit = recyclerBenefit;
    this.recyclerCoverage = recyclerCoverage;
    this.recyclerDeduction = recyclerDeduction;
    this.textAccountHolder = textAccountHolder;
    this.textAccountNumber = textAccountNumber;
    this.textAdditionSalary = textAdditionSalary;
    this.textAgentName = textAgentName;
    this.textAgentPayrollId = textAgentPayrollId;
    this.textBankName = textBankName;
    this.textBasicSalary = textBasicSalary;
    this.textBasicSalaryDesc = textBasicSalaryDesc;
    this.textCoverage = textCoverage;
    this.textCoverageSum = textCoverageSum;
    this.textDeduction = textDeduction;
    this.textDeductionSum = textDeductionSum;
    this.textLocation = textLocation;
    this.textOvertime = textOvertime;
    this.textOvertimeDesc = textOvertimeDesc;
    this.textPaymentDate = textPaymentDate;
    this.textPeriod = textPeriod;
    this.textSalaryTotal = textSalaryTotal;
    this.textTotalPayment = textTotalPayment;
    this.textView11 = textView11;
    this.textWorkingFor = textWorkingFor;
    this.toolbar = toolbar;
    this.view23 = view23;
  }

  /**
   * Returns the same LinearLayout that bind received, the root all the other fields were found
   * under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySlipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch of the
    // three-argument overload is never taken from this path and the inflated root's layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySlipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but attachToRoot false, so the parent only supplies layout
    // params; with true, inflate would return the parent instead of the layout's root, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pay_slip_detail, parent, false);
    // Attaching happens before bind, so if an id turns out to be missing the root has already been
    // added to parent by the time the NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id in field order and reports only the first one missing. For example,
   * if cardAgentInfo is absent, buttonDownload has already been found, the break leaves id at
   * R.id.cardAgentInfo, and the exception names that resource, while ids later in the list are
   * never looked at.
   */
  @NonNull
  public static ActivityPaySlipDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Labelled block: each lookup either continues or breaks out, and its only normal exit is the
    // return at the end, so the lines after the block run only when a lookup came back null.
    missingId: {
      id = R.id.buttonDownload;
      // The result type is taken from the local variable, so a view with this id but an
      // incompatible class fails here with a ClassCastException rather than producing null; the
      // same holds for every typed lookup below.
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.cardAgentInfo;
      CardView cardAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardAgentInfo == null) {
        break missingId;
      }

      id = R.id.cardBenefit;
      CardView cardBenefit = ViewBindings.findChildViewById(rootView, id);
      if (cardBenefit == null) {
        break missingId;
      }

      id = R.id.cardCoverage;
      CardView cardCoverage = ViewBindings.findChildViewById(rootView, id);
      if (cardCoverage == null) {
        break missingId;
      }

      id = R.id.cardDeduction;
      CardView cardDeduction = ViewBindings.findChildViewById(rootView, id);
      if (cardDeduction == null) {
        break missingId;
      }

      id = R.id.cardTotal;
      CardView cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      id = R.id.llAdditionalSalary;
      LinearLayout llAdditionalSalary = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalSalary == null) {
        break missingId;
      }

      id = R.id.recyclerAdditionSalary;
      RecyclerView recyclerAdditionSalary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdditionSalary == null) {
        break missingId;
      }

      id = R.id.recyclerBenefit;
      RecyclerView recyclerBenefit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBenefit == null) {
        break missingId;
      }

      id = R.id.recyclerCoverage;
      RecyclerView recyclerCoverage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCoverage == null) {
        break missingId;
      }

      id = R.id.recyclerDeduction;
      RecyclerView recyclerDeduction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeduction == null) {
        break missingId;
      }

      id = R.id.textAccountHolder;
      TextView textAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (textAccountHolder == null) {
        break missingId;
      }

      id = R.id.textAccountNumber;
      TextView textAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAccountNumber == null) {
        break missingId;
      }

      id = R.id.textAdditionSalary;
      TextView textAdditionSalary = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionSalary == null) {
        break missingId;
      }

      id = R.id.textAgentName;
      TextView textAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textAgentName == null) {
        break missingId;
      }

      id = R.id.textAgentPayrollId;
      TextView textAgentPayrollId = ViewBindings.findChildViewById(rootView, id);
      if (textAgentPayrollId == null) {
        break missingId;
      }

      id = R.id.textBankName;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.textBasicSalary;
      TextView textBasicSalary = ViewBindings.findChildViewById(rootView, id);
      if (textBasicSalary == null) {
        break missingId;
      }

      id = R.id.textBasicSalaryDesc;
      TextView textBasicSalaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBasicSalaryDesc == null) {
        break missingId;
      }

      id = R.id.textCoverage;
      TextView textCoverage = ViewBindings.findChildViewById(rootView, id);
      if (textCoverage == null) {
        break missingId;
      }

      id = R.id.textCoverageSum;
      TextView textCoverageSum = ViewBindings.findChildViewById(rootView, id);
      if (textCoverageSum == null) {
        break missingId;
      }

      id = R.id.textDeduction;
      TextView textDeduction = ViewBindings.findChildViewById(rootView, id);
      if (textDeduction == null) {
        break missingId;
      }

      id = R.id.textDeductionSum;
      TextView textDeductionSum = ViewBindings.findChildViewById(rootView, id);
      if (textDeductionSum == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textOvertime;
      TextView textOvertime = ViewBindings.findChildViewById(rootView, id);
      if (textOvertime == null) {
        break missingId;
      }

      id = R.id.textOvertimeDesc;
      TextView textOvertimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (textOvertimeDesc == null) {
        break missingId;
      }

      id = R.id.textPaymentDate;
      TextView textPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentDate == null) {
        break missingId;
      }

      id = R.id.textPeriod;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.textSalaryTotal;
      TextView textSalaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (textSalaryTotal == null) {
        break missingId;
      }

      id = R.id.textTotalPayment;
      TextView textTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPayment == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textWorkingFor;
      TextView textWorkingFor = ViewBindings.findChildViewById(rootView, id);
      if (textWorkingFor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException escapes instead of the missing-id message.
      return new ActivityPaySlipDetailBinding((LinearLayout) rootView, buttonDownload,
          cardAgentInfo, cardBenefit, cardCoverage, cardDeduction, cardTotal, llAdditionalSalary,
          recyclerAdditionSalary, recyclerBenefit, recyclerCoverage, recyclerDeduction,
          textAccountHolder, textAccountNumber, textAdditionSalary, textAgentName,
          textAgentPayrollId, textBankName, textBasicSalary, textBasicSalaryDesc, textCoverage,
          textCoverageSum, textDeduction, textDeductionSum, textLocation, textOvertime,
          textOvertimeDesc, textPaymentDate, textPeriod, textSalaryTotal, textTotalPayment,
          textView11, textWorkingFor, toolbar, view23);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, so the
    // message shows the id as named in the layout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate or bind are not forced to handle it and a layout mismatch
    // only shows up at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
