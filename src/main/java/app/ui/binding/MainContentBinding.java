/*
 * Composes a toolbar with three nested bindings, so the main content's panes and toolbar are
 * reached through one object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainContentBinding {
  @NonNull public final ItemBinding firstPane;

  @NonNull public final ItemBinding2 secondPane;

  /**
   * The third pane exposes only its root layout. The first two panes also carry a text view.
   */
  @NonNull public final RootBinding thirdPane;

  @NonNull public final Toolbar toolbar;

  public MainContentBinding(@NonNull ConstraintLayout root, @NonNull ItemBinding firstPane,
      @NonNull ItemBinding2 secondPane, @NonNull RootBinding thirdPane, @NonNull Toolbar toolbar) {
    this.firstPane = firstPane;
    this.secondPane = secondPane;
    this.thirdPane = thirdPane;
    this.toolbar = toolbar;
  }

}
