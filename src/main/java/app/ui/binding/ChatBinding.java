/*
 * Groups the views of a chat screen into final fields: avatar, title, message input, typing
 * indicator, scroll container, message list, toolbar and status text. Code reaches each one
 * directly once the binding is built.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import zip.gpt.ai.chat.ui.custom.DotProgressBar;

public final class ChatBinding {
  @NonNull public final ImageView avatarImage;

  @NonNull public final TextView titleTextView;

  @NonNull public final EditText messageInput;

  /**
   * DotProgressBar is the project's own view type, not a platform widget.
   */
  @NonNull public final DotProgressBar typingIndicator;

  @NonNull public final NestedScrollView scrollContainer;

  @NonNull public final RecyclerView messageList;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView statusTextView;

  /**
   * Takes views that already exist and only assigns references. Nothing here checks that they
   * belong to the same layout, so callers must pass the matching views.
   */
  public ChatBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage,
      @NonNull TextView titleTextView, @NonNull EditText messageInput,
      @NonNull DotProgressBar typingIndicator, @NonNull NestedScrollView scrollContainer,
      @NonNull RecyclerView messageList, @NonNull Toolbar toolbar,
      @NonNull TextView statusTextView) {
    this.avatarImage = avatarImage;
    this.titleTextView = titleTextView;
    this.messageInput = messageInput;
    this.typingIndicator = typingIndicator;
    this.scrollContainer = scrollContainer;
    this.messageList = messageList;
    this.toolbar = toolbar;
    this.statusTextView = statusTextView;
  }

}
