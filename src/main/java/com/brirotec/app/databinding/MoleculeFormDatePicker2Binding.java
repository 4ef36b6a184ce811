/*
 * Holds a typed reference to the one child view, etBirthday, of an inflated
 * molecule_form_date_picker2 layout whose root is a LinearLayout. inflate creates the layout and
 * passes its root to bind, which finds etBirthday or throws.
 */
package com.brirotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirotec.app.R;
import com.brirotec.app.presentation.widget.BrirotecCalendar;

public final class MoleculeFormDatePicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrirotecCalendar etBirthday;

  private MoleculeFormDatePicker2Binding(@NonNull LinearLayout rootView,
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
  public static MoleculeFormDatePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeFormDatePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.molecule_form_date_picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeFormDatePicker2Binding bind(@NonNull View rootView) {
    // With one view there is nothing to fall through, so a failure throws right here instead of
    // breaking out of a labelled block.
    int id = R.id.etBirthday;
    BrirotecCalendar etBirthday = ViewBindings.findChildViewById(rootView, id);
    if (etBirthday == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new MoleculeFormDatePicker2Binding((LinearLayout) rootView, etBirthday);
  }
}
