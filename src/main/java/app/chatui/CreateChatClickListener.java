/*
 * On click, decides whether the user may open a new chat. It reloads the daily limit from
 * preferences into the activity-scoped SettingsViewModel, then reads it back. A value of zero or
 * less opens a bottom sheet that is told how long remains until the limit window ends; any other
 * value, including null, navigates to the new-chat screen.
 */
package app.chatui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import app.limit.LimitBottomSheetFragment;
import ti.SettingsViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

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
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        View targetView = this.view;
        Intrinsics.checkNotNullParameter(targetView, "$view");
        // The activity's SettingsViewModel (MainActivity's by viewModel()), so its limit label follows.
        Lazy viewModelLazy = ViewModelLazyKt.viewModelForClass(chatFragment.requireActivity(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, chatFragment.requireActivity(), null, null, null);
        SettingsViewModel viewModel = (SettingsViewModel) viewModelLazy.getValue();
        MutableLiveData<Integer> limitLiveData = viewModel.limitLiveData;
        // setValue runs synchronously on the main thread, so the getValue below sees the freshly
        // loaded limit.
        limitLiveData.setValue(viewModel.preferencesHelper.getDailyLimit());
        Integer remaining = limitLiveData.getValue();
        if (remaining != null && remaining.intValue() <= 0) {
            long limitTime = ((SettingsViewModel) viewModelLazy.getValue()).preferencesHelper.prefs.getLong("daily_limit_time", 0L);
            // Worked example: with limit time T and now T + 20 h, the result is 86,400,000 −
            // 72,000,000 = 14,400,000 ms, four hours left; once more than a full day has passed,
            // the result is negative.
            long finalValue = TimeUnit.DAYS.toMillis(1L) + limitTime - System.currentTimeMillis();
            LimitBottomSheetFragment limitSheet = new LimitBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("remaining_time", finalValue);
            limitSheet.setArguments(bundle);
            // Shown through the parent fragment manager, with no tag.
            limitSheet.show(chatFragment.getParentFragmentManager(), null);
        } else {
            // Navigates from the view passed at construction, not from the clicked one.
            Navigation.findNavController(targetView).navigate(R.id.action_createChat_to_newChatFragment, null);
        }
    }
}
