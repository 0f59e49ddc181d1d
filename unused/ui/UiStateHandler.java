/*
 * Applies each UiState to the chat fragment. Error, Upgrade and Loading show the send button and
 * hide the loading view, while Ready does the opposite; Error also shows a toast, and Upgrade
 * launches oc.k_2 for the activity. Message streams an answer: each chunk's text is appended to
 * the fragment's answerText, and the adapter row with the chunk's id is rewritten with all the
 * text so far, or a new row is appended when none has that id.
 */
package ui;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.ListIterator;

import ki.MessageFragmentBinding;

import mi.ChatInfo;
import mi.ChatMessage2;
import mi.CompletionChunk;

import ze.y_2;

import zip.gpt.ai.chat.ui.new_chat.MessageFragment;

public final class UiStateHandler extends lf.m_2 implements kf.l {
    public final MessageFragment fragment;

    public UiStateHandler(MessageFragment messageFragment) {
        super(1);
        this.fragment = messageFragment;
    }

    @Override
    public final Object invoke(Object o) {
        UiState uiState = (UiState) o;
        // The shared instances are tested in order, so each call runs at most one branch, and any
        // other state changes nothing.
        boolean isError = lf.k_2.a(uiState, UiState.Error.instance);
        MessageFragment fragment = this.fragment;
        if (isError) {
            MessageFragmentBinding binding = fragment.binding;
            lf.k_2.c(binding);
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            binding.sendButton.setVisibility(0);
            MessageFragmentBinding binding1 = fragment.binding;
            lf.k_2.c(binding1);
            binding1.loadingView.setVisibility(8);
            // The toast needs a context; when l returns null, the views still change but no
            // message appears.
            Context context = fragment.l();
            if (context != null) {
                Toast.makeText(context, fragment.o(zip.gpt.ai.chat.R.string.error_occurred), 0).show();
            }
        } else if (lf.k_2.a(uiState, UiState.Upgrade.instance)) {
            MessageFragmentBinding binding = fragment.binding;
            lf.k_2.c(binding);
            binding.sendButton.setVisibility(0);
            MessageFragmentBinding binding1 = fragment.binding;
            lf.k_2.c(binding1);
            binding1.loadingView.setVisibility(8);
            androidx.fragment.app.s_2 fragmentActivity = fragment.j();
            // Without an activity, the views are reset but nothing is launched.
            if (fragmentActivity != null) {
                AppCompatActivity activity = (AppCompatActivity) fragmentActivity;
                oc.g_2.w.getClass();
                oc.g_2 premiumHelper = oc.g_2.a_2.a();
                ae.c_2.d(j5.a_2.f(activity), null, new oc.k_2(1000, premiumHelper, activity, -1, null, null), 3);
                y_2 unit = y_2.a;
            }
        } else if (lf.k_2.a(uiState, UiState.Ready.instance)) {
            MessageFragmentBinding binding = fragment.binding;
            lf.k_2.c(binding);
            binding.sendButton.setVisibility(8);
            MessageFragmentBinding binding1 = fragment.binding;
            lf.k_2.c(binding1);
            binding1.loadingView.setVisibility(0);
        } else if (lf.k_2.a(uiState, UiState.Loading.instance)) {
            MessageFragmentBinding binding = fragment.binding;
            lf.k_2.c(binding);
            binding.sendButton.setVisibility(0);
            MessageFragmentBinding binding1 = fragment.binding;
            lf.k_2.c(binding1);
            binding1.loadingView.setVisibility(8);
        } else if (uiState instanceof UiState.Message) {
            CompletionChunk chunk = ((UiState.Message) uiState).completionChunk;
            int defaultState = MessageFragment.DEFAULT_STATE;
            fragment.getClass();
            String messageId = chunk.id;
            // Chunks accumulate: starting from an empty answerText, chunks Hel and lo give Hel and
            // then Hello, so the row shows the full answer rather than only the latest piece.
            fragment.answerText = fragment.answerText + chunk.text;
            ArrayList messages = fragment.getMessageAdapter().messages;
            // Find the last message with the chunk's id.
            ListIterator iterator = messages.listIterator(messages.size());
            int index;
            while (true) {
                if (!iterator.hasPrevious()) {
                    index = -1;
                    break;
                }
                if (lf.k_2.a(((ChatMessage2) iterator.previous()).id, messageId)) {
                    // After previous returns a match, nextIndex is that element's index; in a list
                    // of 3 whose last item matches, it is 2.
                    index = iterator.nextIndex();
                    break;
                }
            }
            // A found row is replaced by a copy that holds the accumulated text, and only that row
            // is redrawn.
            if (index != -1) {
                ChatMessage2 updated = ChatMessage2.copy((ChatMessage2) fragment.getMessageAdapter().messages.get(index), null,
                        fragment.answerText, 251);
                ChatMessageAdapter adapter = fragment.getMessageAdapter();
                adapter.getClass();
                adapter.messages.set(index, updated);
                adapter.notifyItemChanged(index);
            } else {
                ChatInfo chatInfo;
                // The new row takes the chunk's id, so later chunks with that id find and update
                // it. Its chat id is chatInfo's id, or 0 when chatInfo is null, and its time is
                // the current clock.
                ChatMessage2 message = new ChatMessage2(messageId, (chatInfo = fragment.chatInfo) != null ? chatInfo.id : 0L,
                        fragment.answerText, "assistant", 0L, System.currentTimeMillis(), 128);
                ChatMessageAdapter adapter = fragment.getMessageAdapter();
                adapter.getClass();
                ArrayList adapterMessages = adapter.messages;
                adapterMessages.add(message);
                // The new row is last, so after the add its position is size - 1.
                adapter.notifyItemInserted(adapterMessages.size() - 1);
            }
        }
        return y_2.a;
    }
}
