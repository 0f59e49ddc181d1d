/*
 * Pairs a constraint layout with the text view inside it, and keeps both references final for the
 * item's lifetime.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView textView;

  public ItemBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

}
