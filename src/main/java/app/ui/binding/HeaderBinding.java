/*
 * Keeps a final reference to a header's title text view, so the title can be changed without a
 * lookup.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
  @NonNull public final TextView titleView;

  public HeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView) {
    this.titleView = titleView;
  }

}
