package app.chatui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.z;

import app.limit.LimitBottomSheetFragment;
import ti.SettingsViewModel;

import f1.w_2;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.chat.ChatFragment;

public final class CreateChatClickListener
        implements View.OnClickListener {
    public final ChatFragment fragment;
    public final View view;

    public CreateChatClickListener(ChatFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int marker = ChatFragment.clinitMarker;
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        View targetView = this.view;
        Intrinsics.checkNotNullParameter(targetView, "$view");
        v0_2 viewModelLazy = chatFragment.settingsViewModel;
        SettingsViewModel viewModel = (SettingsViewModel) viewModelLazy.getValue();
        z<Integer> limitLiveData = viewModel.limitLiveData;
        limitLiveData.j(viewModel.preferencesHelper.getRemainingLimit());
        Integer remaining = limitLiveData.d();
        // A null reading counts as not exhausted and goes on to the new chat screen; only zero or
        // below shows the limit sheet.
        if (remaining != null && remaining.intValue() <= 0) {
            long limitTime = ((SettingsViewModel) viewModelLazy.getValue()).preferencesHelper.preferences.getLong("daily_limit_time", 0L);
            // Time left until one day after daily_limit_time; e.g. stored at 10:00 and now 15:00
            // gives 19 h = 68,400,000 ms. It turns negative once more than a day has passed.
            long finalValue = TimeUnit.DAYS.toMillis(1L) + limitTime - System.currentTimeMillis();
            LimitBottomSheetFragment limitSheet = new LimitBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("remaining_time", finalValue);
            limitSheet.R(bundle);
            limitSheet.a0(chatFragment.k(), null);
        } else {
            w_2.a(targetView).l(R.id.action_createChat_to_newChatFragment, null);
        }
    }
}
