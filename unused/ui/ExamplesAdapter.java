/*
 * RecyclerView adapter that shows example prompts as cards. onCreateViewHolder inflates one card
 * per row and wraps it, together with its text view, in an x90 held by an ExampleViewHolder.
 * onBindViewHolder writes the item's prompt into the text and attaches an ExampleClickListener to
 * the card, and the size of examples sets the item count.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.d_2;
import com.google.android.gms.internal.ads.x90;

import java.util.ArrayList;

import ze.y_2;

import gi.ExampleItem;

import zip.gpt.ai.chat.R;

public final class ExamplesAdapter extends RecyclerView.Adapter {
    /**
     * Holds the callback for a picked example and starts as null.
     */
    public kf.l<? super String, y_2> onExampleClick = null;
    public final ArrayList<ExampleItem> examples = new ArrayList<>();

    public final class ExampleViewHolder extends RecyclerView.ViewHolder {
        public final ExamplesAdapter adapter;
        public final x90 binding;

        public ExampleViewHolder(x90 x90Var, ExamplesAdapter examplesAdapter) {
            super((CardView) x90Var.a);
            this.adapter = examplesAdapter;
            this.binding = x90Var;
        }
    }

    /**
     * examples starts empty, so getItemCount returns 0 until items are added to it.
     */
    public ExamplesAdapter(int i) {
    }

    @Override
    public final int getItemCount() {
        return this.examples.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExampleViewHolder exampleViewHolder = (ExampleViewHolder) viewHolder;
        lf.k_2.f(exampleViewHolder, "holder");
        ExampleItem exampleItem = this.examples.get(position);
        lf.k_2.f(exampleItem, "item");
        // Each bind replaces the card's click listener with one that holds this row's binding and
        // the holder's adapter.
        x90 x90Var = exampleViewHolder.binding;
        ((TextView) x90Var.b).setText(exampleItem.prompt);
        ((CardView) x90Var.c).setOnClickListener(new ExampleClickListener(x90Var, exampleViewHolder.adapter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        lf.k_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_chat_example, viewGroup, false);
        TextView textView = (TextView) d_2.f(R.id.examples_text, inflate);
        // examples_text is required; without it, the exception names the missing id.
        if (textView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.examples_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is the card itself, so x90 receives it twice: a serves as the holder's
        // item view and c as the click target, with b as the prompt text.
        CardView cardView = (CardView) inflate;
        x90 x90Var = new x90(cardView, textView, cardView);
        return new ExampleViewHolder(x90Var, this);
    }
}
