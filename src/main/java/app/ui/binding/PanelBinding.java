/*
 * References a panel's divider and its two text views. All three are assigned once, in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelBinding {
  /**
   * Typed as a plain View, so only generic view operations are available on the divider.
   */
  @NonNull public final View divider;

  @NonNull public final TextView primaryTextView;

  @NonNull public final TextView secondaryTextView;

  public PanelBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView) {
    this.divider = divider;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

}
