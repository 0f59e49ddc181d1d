/*
 * A RecyclerView adapter for PromptItem cards. onCreateViewHolder inflates each card and wraps its
 * root and text view in a CardPairBinding held by a PromptViewHolder. onBindViewHolder writes the
 * item's title into that text view and sets an ExampleClickListener, built from the binding and
 * this adapter, on the card. The public items list is filled from outside. onItemClick is a public
 * callback slot that starts as null.
 */
package chat.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CardPairBinding;
import chat.prompt.PromptItem;
import ui.ExampleClickListener;

import zip.gpt.ai.chat.R;

public final class PromptListAdapter extends RecyclerView.Adapter {

    /**
     * A callback that takes a String. It is null until something outside sets it.
     */
    public Function1<? super String, Unit> onItemClick = null;
    public final ArrayList items = new ArrayList();

    public PromptListAdapter(int i) {}

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PromptViewHolder holder = (PromptViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position indexes items directly, so items must not change without the adapter being
        // told.
        PromptItem promptItem = (PromptItem)this.items.get(position);
        Intrinsics.checkNotNullParameter(promptItem, "item");
        CardPairBinding binding = holder.binding;
        binding.labelTextView.setText(promptItem.title);

        View.OnClickListener clickListener = new ExampleClickListener(binding, this);
        // secondCard is given the same CardView as the row's root, so a tap anywhere on the card
        // reaches this listener.
        binding.secondCard.setOnClickListener(clickListener);

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_chat_example, viewGroup, false);
        // missingId holds the checked ID so the error below can name the missing view.
        int missingId = R.id.examples_text;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.examples_text);
        if (textView != null) {
            // The inflated root is cast to CardView, so the layout's root must be one.
            CardView cardView = (CardView)view;
            // The same CardView fills both card slots of the binding, around the found text view.
            return new PromptViewHolder(new CardPairBinding(cardView, textView, cardView));
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when the layout has no examples_text view; the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Keeps the binding, so binding a row reaches its label and card without searching for views
     * again.
     */
    public final class PromptViewHolder extends RecyclerView.ViewHolder {
        public final CardPairBinding binding;

        public PromptViewHolder(CardPairBinding binding8) {
            // The binding's firstCard becomes the row's itemView.
            super(binding8.firstCard);
            this.binding = binding8;
        }
    }
}
