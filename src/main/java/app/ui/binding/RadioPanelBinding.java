/*
 * Holds a radio group with three buttons, so callers can read or change which of the three options
 * is checked.
 */
package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioPanelBinding {
  @NonNull public final RadioGroup radioGroup;

  @NonNull public final RadioButton firstRadioButton;

  @NonNull public final RadioButton secondRadioButton;

  @NonNull public final RadioButton thirdRadioButton;

  /**
   * Only stores the four references. It adds nothing to the group and checks no button, so the
   * layout's own state stays as it was.
   */
  public RadioPanelBinding(@NonNull ConstraintLayout root, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
      @NonNull RadioButton thirdRadioButton) {
    this.radioGroup = radioGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
  }

}
