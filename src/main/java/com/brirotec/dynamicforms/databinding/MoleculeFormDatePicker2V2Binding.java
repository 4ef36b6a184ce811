/*
 * Inflates or binds molecule_form_date_picker2_v2 and gives callers its BrirotecCalendar child
 * through a single final field. Both inflate overloads pass the inflated root to bind. bind throws
 * NullPointerException with the resource name of etBirthday if that child is not found; otherwise
 * it casts the root to LinearLayout and builds the binding.
 */
package com.brirotec.dynamicforms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.dynamicforms.R;
import com.brirotec.dynamicforms.widget.BrirotecCalendar;

/**
 * Binds molecule_form_date_picker2_v2, whose only required child is the BrirotecCalendar
 * etBirthday.
 */
public final class MoleculeFormDatePicker2V2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrirotecCalendar etBirthday;

  private MoleculeFormDatePicker2V2Binding(@NonNull LinearLayout rootView,
      @NonNull BrirotecCalendar etBirthday) {
    this.rootView = rootView;
    this.etBirthday = etBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeFormDatePicker2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDatePicker2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, while the
    // parent still supplies layout parameters. The explicit addView attaches it afterward, and a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.molecule_form_date_picker2_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDatePicker2V2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.etBirthday;
      // The result is cast to BrirotecCalendar; a view of another type under this id fails with
      // ClassCastException.
      BrirotecCalendar etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      // This cast runs only after the calendar is found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new MoleculeFormDatePicker2V2Binding((LinearLayout) rootView, etBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
