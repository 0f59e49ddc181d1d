package app.chatui;

import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChatListBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.ui.chat.ChatFragment;

/**
 * Runs for each chat list: an empty or null list shows the empty view, otherwise the adapter is
 * attached and the list is submitted.
 */
public final class ChatListUpdater
        extends Lambda
        implements Function1 {
    public final ChatFragment fragment;

    public ChatListUpdater(ChatFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object chatList) {
        List list = (List) chatList;
        Collection collection = list;
        boolean isEmpty = collection == null || collection.isEmpty();
        ChatFragment fragmentOuter = this.fragment;
        if (isEmpty) {
            ChatListBinding binding = fragmentOuter.binding;
            Intrinsics.checkNotNull(binding);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            ChatListBinding binding = fragmentOuter.binding;
            Intrinsics.checkNotNull(binding);
            fragmentOuter.N();
            LinearLayoutManager layoutManager = new LinearLayoutManager(1);
            RecyclerView recyclerView = binding.chatRecycler;
            recyclerView.setLayoutManager(layoutManager);
            Lazy adapterLazy = fragmentOuter.chatAdapter;
            recyclerView.setAdapter((ChatListAdapter) adapterLazy.getValue());
            binding = fragmentOuter.binding;
            Intrinsics.checkNotNull(binding);
            binding.emptyView.setVisibility(View.GONE);
            // submit the new list to the adapter's differ
            AsyncListDiffer differ = ((ChatListAdapter) adapterLazy.getValue()).differ;
            // The counter is bumped before any branch; the background diff task gets this value as
            // newCommitGeneration.
            int newCommitGeneration = ++differ.g;
            List list2 = differ.e;
            // A list that is the same instance as differ.e is skipped, so changing that list in
            // place and passing it again shows nothing new.
            if (list != list2) {
                List list3 = differ.f;
                ListUpdateCallback updateCallback = differ.a;
                if (list == null) {
                    int sizeBeforeRemoval = list2.size();
                    differ.e = null;
                    differ.f = Collections.emptyList();
                    updateCallback.c(0, sizeBeforeRemoval);
                    differ.a(list3, null);
                } else if (list2 != null) {
                    // When both lists are present, the comparison is passed to execute() with the
                    // counter value instead of running here.
                    differ.b.a.execute(new androidx.recyclerview.widget.d_2(differ, list2, list, newCommitGeneration));
                } else {
                    // When differ.e is null, the new list is taken directly and every position is
                    // reported as inserted.
                    differ.e = list;
                    differ.f = Collections.unmodifiableList(list);
                    updateCallback.b(0, list.size());
                    differ.a(list3, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
