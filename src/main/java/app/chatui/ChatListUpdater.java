package app.chatui;

import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import zip.gpt.ai.chat.ui.chat.ChatFragment;

/**
 * Runs for each chat list: an empty or null list shows the empty view and clears the rows,
 * otherwise the adapter is attached and the list is submitted.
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
            ListBinding binding = fragmentOuter.binding;
            Intrinsics.checkNotNull(binding);
            binding.emptyTextView.setVisibility(View.VISIBLE);
            ((ChatListAdapter) fragmentOuter.adapterLazy.getValue()).differ.submitList(list);
        } else {
            ListBinding binding = fragmentOuter.binding;
            Intrinsics.checkNotNull(binding);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentOuter.requireContext());
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(layoutManager);
            Lazy adapterLazy = fragmentOuter.adapterLazy;
            recyclerView.setAdapter((ChatListAdapter) adapterLazy.getValue());
            binding = fragmentOuter.binding;
            Intrinsics.checkNotNull(binding);
            binding.emptyTextView.setVisibility(View.GONE);
            // submit the new list to the adapter's differ
            AsyncListDiffer differ = ((ChatListAdapter) adapterLazy.getValue()).differ;
            // A list that is the same instance as the last one is skipped, so changing that list in
            // place and passing it again shows nothing new.
            // The first list is taken directly and every position is
            // reported as inserted.
            differ.submitList(list);
        }
        return Unit.INSTANCE;
    }
}
