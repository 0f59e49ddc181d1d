/*
 * Holds a radio group and its two buttons, so callers can read or set the checked choice directly.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioGroupBinding {
  @NonNull public final RadioGroup radioGroup;

  @NonNull public final RadioButton firstRadioButton;

  @NonNull public final RadioButton secondRadioButton;

  /**
   * Only stores the references. It does not add the buttons to the group or pick a checked one.
   */
  public RadioGroupBinding(@NonNull ConstraintLayout root, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton) {
    this.radioGroup = radioGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
  }

}
