/*
 * Exposes the chat list as LiveData and, on construction, launches a ChatListLoader coroutine on
 * the IO dispatcher in the view-model scope, so loading starts at once and is cancelled when the
 * view model is cleared.
 */
package app.chatui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.domain.usecase.ChatUseCase;
import app.model.ChatWithMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChatListViewModel extends ViewModel {
    /**
     * Holds no value until the first list is posted.
     */
    public final MutableLiveData<List<ChatWithMessage>> chats = new MutableLiveData<>();
    public final ChatUseCase useCase;

    public ChatListViewModel(ChatUseCase useCase) {
        super();
        Intrinsics.checkNotNullParameter(useCase, "chatUseCase");
        this.useCase = useCase;

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatListLoader(this));
    }
}
