/*
 * Holds direct references to two card views and a text label between them, so callers reach each
 * view without looking it up.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardPairBinding {
  @NonNull public final CardView firstCard;

  @NonNull public final TextView labelTextView;

  @NonNull public final CardView secondCard;

  public CardPairBinding(@NonNull CardView firstCard, @NonNull TextView labelTextView,
      @NonNull CardView secondCard) {
    this.firstCard = firstCard;
    this.labelTextView = labelTextView;
    this.secondCard = secondCard;
  }

}
