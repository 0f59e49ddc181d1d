/*
 * Same shape as ItemBinding: a constraint layout root and its text view in final fields.
 * MainContentBinding uses it as its second pane.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding2 {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView textView;

  public ItemBinding2(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

}
