/*
 * Holds the views of one chat row: the card, title, last-message text and time. Each view is found
 * once and passed in, so later fills need no lookups.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Binding of item_chat: one chat row. The card is also the root.
 */
public final class ChatItemBinding {
  @NonNull public final CardView root;

  @NonNull public final CardView card;

  @NonNull public final TextView chatContent;

  @NonNull public final TextView chatTime;

  @NonNull public final TextView chatTitle;

  /**
   * Stores each view as given. Nothing here finds them or checks that root and card are the same
   * object.
   */
  public ChatItemBinding(@NonNull CardView root, @NonNull CardView card,
      @NonNull TextView chatContent, @NonNull TextView chatTime, @NonNull TextView chatTitle) {
    this.root = root;
    this.card = card;
    this.chatContent = chatContent;
    this.chatTime = chatTime;
    this.chatTitle = chatTitle;
  }

}
