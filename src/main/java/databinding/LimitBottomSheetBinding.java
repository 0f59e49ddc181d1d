/*
 * Holds the limit sheet's root, unlock button and remaining-time text. All three are passed in
 * already found, and the class keeps no other state.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of fragment_limit_bottom_sheet: the unlock button and the countdown text.
 */
public final class LimitBottomSheetBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatButton btnUnlock;

  @NonNull public final AppCompatTextView tvLimitRemainingTime;

  /**
   * Stores the views as given. It neither inflates nor looks anything up.
   */
  public LimitBottomSheetBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnUnlock,
      @NonNull AppCompatTextView tvLimitRemainingTime) {
    this.root = root;
    this.btnUnlock = btnUnlock;
    this.tvLimitRemainingTime = tvLimitRemainingTime;
  }

}
