package app.chatui;

import androidx.lifecycle.z;

import app.base.BaseViewModel;
import app.model.ChatInfo;
import app.usecase.ChatUseCase;

import com.google.android.gms.internal.ads.y_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.r0_2;

public final class ChatListViewModel extends BaseViewModel {
    public final z<List<ChatInfo>> chats = new z<>();
    public final ChatUseCase useCase;

    public ChatListViewModel(ChatUseCase useCase) {
        super();
        Intrinsics.checkNotNullParameter(useCase, "chatUseCase");
        this.useCase = useCase;

        // Loading starts from the constructor, so each new instance begins loading chats with no
        // further call.
        ae.c_2.d(y_2.h(this), r0_2.c, new ChatListLoader(null, null, null, this), 2);
    }
}
