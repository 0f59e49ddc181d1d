/*
 * Turns a list of chat messages into RecyclerView rows built from the item_new_chat_query layout.
 * onCreateViewHolder inflates a row, checks each required child view in a fixed order and wraps
 * them in an ItemMessageBinding held by a ChatViewHolder. onBindViewHolder reads a Message by
 * position and picks either the response panel or the request panel from its role. For responses
 * it renders Markdown, shows a timestamp, toggles read-more and blur controls, and attaches click
 * listeners that receive the holder. The holder's unlocked flag decides whether the blur is on at
 * each bind.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.model.Message;
import app.premium.PremiumManager;
import databinding.ItemMessageBinding;
import eightbitlab.com.blurview.BlurView;
import io.noties.markwon.Markwon;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import zip.gpt.ai.chat.R;

/**
 * Adapter for chat messages that binds each item by its role. Only "assistant" and "user" messages
 * change the item's views. The item count is always the size of messages, so anything placed in
 * that list must be a Message.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty in the constructor and this class never adds to it, so rows appear only after
     * callers fill this public list.
     */
    public final ArrayList messages;
    /**
     * Not read in this class; listeners that receive the adapter can reach the fragment through
     * it.
     */
    public final Fragment fragment;

    /**
     * Keeps one row's binding plus two per-row flags; only unlocked is read here, while expanded
     * is left to code outside this class.
     */
    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public final ItemMessageBinding binding;
        public boolean expanded;
        public boolean unlocked;

        public ChatViewHolder(ItemMessageBinding itemMessageBinding) {
            super(itemMessageBinding.rootView);
            this.binding = itemMessageBinding;
            PremiumManager remoteConfig = PremiumManager.Companion.getInstance();
            // Falls back to 3 lines when the remote key has no value, and the long is narrowed to
            // int. The limit is applied once per holder, so a later remote change only affects
            // holders created afterwards.
            int maxLines = (int) remoteConfig.getRemoteLong("read_more_number_of_lines", 3L);
            TextView textView = itemMessageBinding.tvRespond;
            textView.setMaxLines(maxLines);
        }
    }

    public ChatMessageAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.messages = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The cast throws ClassCastException if the list holds anything other than a Message.
        Message chatMessage = (Message) this.messages.get(position);
        Intrinsics.checkNotNullParameter(chatMessage, "message");
        ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
        String role = chatMessage.role;
        ItemMessageBinding itemMessageBinding = chatViewHolder.binding;
        long timestamp = chatMessage.createdAt;
        String content = chatMessage.content;
        // Read-more depends on character count, not rendered lines: a 100-character answer hides
        // the button, while 101 characters show it.
        if (Intrinsics.areEqual(role, "assistant")) {
            if (content.length() <= 100) {
                itemMessageBinding.btnReadMore.setVisibility(8);
            } else {
                itemMessageBinding.btnReadMore.setVisibility(0);
            }
            Context context = itemMessageBinding.rootView.getContext();
            // Markdown is rendered into tv_respond on every bind.
            Markwon.create(context).setMarkdown(itemMessageBinding.tvRespond, content);
            itemMessageBinding.chatRespondField.setVisibility(0);
            itemMessageBinding.chatRequestField.setVisibility(8);
            // A new formatter is built on every bind, using the default locale and the device time
            // zone. It shows hour, minute, day and month, with no year.
            String format = new SimpleDateFormat("HH:mm dd.MM", Locale.getDefault()).format(new Date(timestamp));
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(date)");
            itemMessageBinding.tvRespondTime.setText(format);
            View unlockButton = itemMessageBinding.btnUnlock;
            // Answers containing code stay blurred until the holder is unlocked; other answers
            // show neither the blur nor the unlock button.
            if (content.contains("```") && !chatViewHolder.unlocked) {
                unlockButton.setVisibility(0);
                BlurView blurView = itemMessageBinding.blurlockview;
                blurView.setBlurEnabled(true);
            } else {
                unlockButton.setVisibility(8);
                itemMessageBinding.blurlockview.setBlurEnabled(false);
            }
            // Each bind sets fresh listeners that capture this holder, replacing those set for
            // whatever message the row showed before.
            AppCompatButton readMoreButton = itemMessageBinding.btnReadMore;
            readMoreButton.setOnClickListener(new ReadMoreClickListener(chatViewHolder));
            unlockButton.setOnClickListener(new ShowInfoClickListener(chatViewHolder, this));
            return;
        }
        // Any other role, for example "system", falls through both branches and returns without
        // touching the row's views.
        if (Intrinsics.areEqual(role, "user")) {
            itemMessageBinding.chatRequestField.setVisibility(0);
            itemMessageBinding.tvRequest.setText(content);
            String requestTime = new SimpleDateFormat("HH:mm dd.MM", Locale.getDefault()).format(new Date(timestamp));
            Intrinsics.checkNotNullExpressionValue(requestTime, "dateFormat.format(date)");
            itemMessageBinding.tvRequestTime.setText(requestTime);
            itemMessageBinding.chatRespondField.setVisibility(8);
            // User rows never get the unlock or read-more controls, whatever the content contains.
            AppCompatButton unlockButton = itemMessageBinding.btnUnlock;
            unlockButton.setVisibility(8);
            itemMessageBinding.btnReadMore.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_chat_query, viewGroup, false);
        // missingId always holds the ID being checked, so the exception names the first view that
        // was not found. The checks go from the blur view down to the response time.
        int missingId = R.id.blurlockview;
        BlurView blurView = (BlurView) ViewBindings.findChildViewById(view, R.id.blurlockview);
        if (blurView != null) {
            missingId = R.id.btn_edit_title;
            // btn_edit_title must exist in the layout, but it is not passed into the binding.
            if (((TextView) ViewBindings.findChildViewById(view, R.id.btn_edit_title)) != null) {
                missingId = R.id.btn_read_more;
                AppCompatButton readMoreButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_read_more);
                if (readMoreButton != null) {
                    missingId = R.id.btn_unlock;
                    AppCompatButton unlockButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_unlock);
                    if (unlockButton != null) {
                        missingId = R.id.chat_request_field;
                        LinearLayout requestField = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chat_request_field);
                        if (requestField != null) {
                            missingId = R.id.chat_respond_field;
                            LinearLayout respondField = (LinearLayout) ViewBindings.findChildViewById(view, R.id.chat_respond_field);
                            if (respondField != null) {
                                // The layout root must be a ConstraintLayout, otherwise this cast
                                // throws.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                missingId = R.id.tv_request;
                                TextView requestView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_request);
                                if (requestView != null) {
                                    missingId = R.id.tv_request_time;
                                    TextView requestTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_request_time);
                                    if (requestTimeView != null) {
                                        missingId = R.id.tv_respond;
                                        TextView respondView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_respond);
                                        if (respondView != null) {
                                            missingId = R.id.tv_respond_time;
                                            TextView respondTimeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_respond_time);
                                            if (respondTimeView != null) {
                                                // Constructor order matters: the root, the blur
                                                // view, the two buttons, the two panels, then
                                                // request text, request time, response text and
                                                // response time.
                                                ItemMessageBinding messageBinding = new ItemMessageBinding(constraintLayout, blurView, readMoreButton, unlockButton, requestField, respondField, requestView, requestTimeView, respondView, respondTimeView);
                                                return new ChatViewHolder(messageBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the resource name of missingId makes the
        // missing view visible in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
