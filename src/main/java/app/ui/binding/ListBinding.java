/*
 * Holds the views of a list screen: a recycler view, the linear container around it, and a text
 * view named for the empty state.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
  /**
   * Nothing in this class switches between this text and the list. Callers decide which one is
   * visible.
   */
  @NonNull public final TextView emptyTextView;

  @NonNull public final LinearLayoutCompat listContainer;

  @NonNull public final RecyclerView recyclerView;

  public ListBinding(@NonNull ConstraintLayout root, @NonNull TextView emptyTextView,
      @NonNull LinearLayoutCompat listContainer, @NonNull RecyclerView recyclerView) {
    this.emptyTextView = emptyTextView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

}
