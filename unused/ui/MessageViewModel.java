/*
 * View model for one chat screen. It keeps LiveData holders for the UI state, the selected chat
 * id, the message list and a deletion flag, along with a plain list copy of the messages. It
 * starts tasks for sending a message and for selecting a chat by passing them to ae.c_2.d.
 */
package ui;

import androidx.lifecycle.z;

import com.google.android.gms.internal.ads.y_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.r0_2;

import fi.BaseViewModel;

import mi.Chat;
import mi.ChatMessage2;

import oi.ChatUseCase;
import oi.MessageUseCase;

import app.chat.DailyLimitStore;

public final class MessageViewModel extends BaseViewModel {
    /**
     * chatId, chat and job start as null.
     */
    public Long chatId;
    public Chat chat;
    public b2_2 job;
    public final MessageUseCase messageUseCase;
    public final DailyLimitStore preferencesHelper;
    public final z<UiState> uiState = new z<>();
    public final z<Long> chatIdLiveData = new z<>();
    public final z<List<ChatMessage2>> messagesLiveData = new z<>();
    /**
     * Starts as false; DeleteChatCompletion passes true to it when a deletion finishes.
     */
    public final z<Boolean> deleteCompleted = new z<>(Boolean.FALSE);
    /**
     * Kept in step with messagesLiveData by ChatListCollector, which clears and refills it on each
     * emission.
     */
    public final ArrayList<ChatMessage2> messages = new ArrayList<>();
    public final ChatUseCase chatUseCase;

    public MessageViewModel(DailyLimitStore dailyLimitStore, MessageUseCase messageUseCase, ChatUseCase chatUseCase) {
        lf.k_2.f(dailyLimitStore, "preferencesHelper");
        lf.k_2.f(messageUseCase, "messageUseCase");
        lf.k_2.f(chatUseCase, "chatUseCase");
        this.preferencesHelper = dailyLimitStore;
        this.messageUseCase = messageUseCase;
        this.chatUseCase = chatUseCase;
    }

    /**
     * Static helper that receives the view model as an argument; the getClass call dereferences it
     * first, so a null view model fails before the task is built.
     */
    public static final void sendMessage(MessageViewModel messageViewModel, ChatMessage2 chatMessage2) {
        messageViewModel.getClass();
        ae.c_2.d(y_2.h(messageViewModel), r0_2.c, new SendMessageTask(null, null, null, messageViewModel, chatMessage2), 2);
    }

    /**
     * Hands a SelectChatTask, carrying this view model and the id, to ae.c_2.d; nothing is
     * returned to the caller.
     */
    public final void selectChat(long id) {
        ae.c_2.d(y_2.h(this), r0_2.c, new SelectChatTask(null, null, null, this, id), 2);
    }
}
