/*
 * Holds the views of one message row so the row can be filled without new lookups. The user's
 * request field and the assistant's respond field each have a text view and a time view. The blur
 * view and the unlock and read-more buttons are stored alongside them. The class only stores the
 * views it is given and sets no text, visibility or listeners itself.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding of item_new_chat_query, one message row: the user's request field and the assistant's
 * respond field (under the blur view), each with its text and time.
 */
public final class ItemMessageBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BlurView blurlockview;

  @NonNull public final AppCompatButton btnReadMore;

  @NonNull public final AppCompatButton btnUnlock;

  @NonNull public final LinearLayout chatRequestField;

  @NonNull public final LinearLayout chatRespondField;

  @NonNull public final TextView tvRequest;

  @NonNull public final TextView tvRequestTime;

  @NonNull public final TextView tvRespond;

  @NonNull public final TextView tvRespondTime;

  /**
   * Stores each argument as given. Nothing here checks that the views come from the
   * item_new_chat_query layout.
   */
  public ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurlockview,
      @NonNull AppCompatButton btnReadMore, @NonNull AppCompatButton btnUnlock,
      @NonNull LinearLayout chatRequestField, @NonNull LinearLayout chatRespondField,
      @NonNull TextView tvRequest, @NonNull TextView tvRequestTime, @NonNull TextView tvRespond,
      @NonNull TextView tvRespondTime) {
    this.rootView = rootView;
    this.blurlockview = blurlockview;
    this.btnReadMore = btnReadMore;
    this.btnUnlock = btnUnlock;
    this.chatRequestField = chatRequestField;
    this.chatRespondField = chatRespondField;
    this.tvRequest = tvRequest;
    this.tvRequestTime = tvRequestTime;
    this.tvRespond = tvRespond;
    this.tvRespondTime = tvRespondTime;
  }

}
