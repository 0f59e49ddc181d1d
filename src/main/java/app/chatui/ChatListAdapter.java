/*
 * Binds chat summaries into card rows of a RecyclerView. The list lives in an AsyncListDiffer
 * built over ChatDiffCallback, so each submitted list is diffed and the resulting change events
 * reach this adapter. onCreateViewHolder inflates the card and wraps its three text views in a
 * binding. onBindViewHolder fills in the title, a relative time and the last message, then
 * attaches a click listener that hands the item to the fragment given at construction.
 */
package app.chatui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ChatItemBinding;
import app.model.ChatWithMessage;

import chat.callback.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import zip.gpt.ai.chat.R;
import zip.gpt.ai.chat.ui.chat.ChatFragment;

/**
 * Shows chats from the differ's current list; the item count and each bound position read that same list, so they
 * must stay in step.
 */
public final class ChatListAdapter
        extends RecyclerView.Adapter {
    /**
     * Used only to resolve the relative-time strings; unlike selectListener, it is not
     * null-checked in the constructor.
     */
    public final Context context;
    public final ItemClickListener<ChatWithMessage> selectListener;
    /**
     * Lists arrive through differ.submitList; the adapter keeps no list of its own.
     */
    public final AsyncListDiffer<ChatWithMessage> differ;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder viewHolder = (ChatViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object itemValue = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(itemValue, "differ.currentList[position]");
        ChatWithMessage item = (ChatWithMessage) itemValue;
        ChatItemBinding binding = viewHolder.binding;
        binding.chatTitle.setText(item.title);
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        long currentTime = System.currentTimeMillis();
        long timeStamp = item.timestamp;
        // A timestamp in the future gives a negative difference and so falls into the first
        // branch.
        long elapsedTime = currentTime - timeStamp;
        String relativeTime;
        String expression;
        // Worked example: 90 minutes ago is 5,400,000 ms, so minutes is 90 and hours is 1; hours
        // is under 24 but minutes is not under 60, giving hours_ago with 1. Values are truncated,
        // so 47 hours gives days_ago with 1.
        if (elapsedTime < 60000L) {
            relativeTime = context2.getString(R.string.just_now);
            expression = "context.getString(R.string.just_now)";
        } else {
            long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime);
            long elapsedHours = TimeUnit.MILLISECONDS.toHours(elapsedTime);
            if (elapsedHours < 24L) {
                // Only elapsed times of 1 to 59 minutes reach here, because hours is then 0.
                if (elapsedMinutes < 60L) {
                    relativeTime = context2.getString(R.string.minutes_ago, Long.valueOf(elapsedMinutes));
                    expression = "context.getString(R.stri\u2026utes_ago, elapsedMinutes)";
                } else {
                    relativeTime = context2.getString(R.string.hours_ago, Long.valueOf(elapsedHours));
                    expression = "context.getString(R.stri\u2026.hours_ago, elapsedHours)";
                }
            } else {
                long elapsedDays = TimeUnit.MILLISECONDS.toDays(elapsedTime);
                if (elapsedDays < 7L) {
                    relativeTime = context2.getString(R.string.days_ago, Long.valueOf(elapsedDays));
                    expression = "context.getString(R.string.days_ago, elapsedDays)";
                } else {
                    Date date = new Date(timeStamp);
                    // At seven days or more an absolute date and time is shown, formatted for the
                    // device's default locale; the pattern has no year.
                    relativeTime = new SimpleDateFormat("MMMM d, h:mm a", Locale.getDefault()).format(date);
                    expression = "dateFormat.format(date)";
                }
            }
        }
        // The second argument is only a label for the failure message of the null check.
        Intrinsics.checkNotNullExpressionValue(relativeTime, expression);
        binding.chatTime.setText(relativeTime);
        binding.chatContent.setText(item.lastMessage);
        CardView cardView = binding.card;
        // A fresh listener on each bind captures this row's item, so a recycled card never reports
        // the item it showed before.
        ChatItemClickListener clickListener = new ChatItemClickListener(this, item);
        cardView.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        CardView cardView = (CardView) itemView;
        // id always names the view being looked up, so the exception below reports the first one
        // that is missing.
        int id = R.id.chat_content;
        TextView contentView = (TextView) ViewBindings.findChildViewById(itemView, R.id.chat_content);
        if (contentView != null) {
            id = R.id.chat_time;
            TextView timeView = (TextView) ViewBindings.findChildViewById(itemView, R.id.chat_time);
            if (timeView != null) {
                id = R.id.chat_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.chat_title);
                if (titleView != null) {
                    // The card serves both as the binding root and as its card field.
                    ChatItemBinding binding = new ChatItemBinding(cardView, cardView, contentView, timeView, titleView);
                    return new ChatViewHolder(binding);
                }
            }
        }
        String resName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public ChatListAdapter(Context context, ChatFragment selectListener) {
        super();
        Intrinsics.checkNotNullParameter(selectListener, "selectListener");
        this.context = context;
        this.selectListener = selectListener;
        ChatDiffCallback observer = new ChatDiffCallback();
        // Passing this adapter makes the differ send its change notifications to it.
        this.differ = new AsyncListDiffer<>(this, observer);
    }

    public final class ChatViewHolder
            extends RecyclerView.ViewHolder {
        public final ChatItemBinding binding;

        public ChatViewHolder(ChatItemBinding binding) {
            // The card root becomes the row's itemView.
            super(binding.root);
            this.binding = binding;
        }
    }
}
