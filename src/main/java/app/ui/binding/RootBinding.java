/*
 * Wraps a single constraint layout as the whole binding. MainContentBinding uses it for its third
 * pane.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBinding {
  @NonNull public final ConstraintLayout root;

  public RootBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

}
