package ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.p9_2;

import blur.BlurAlgorithm;
import blur.BlurController;
import cache.DefaultCache;
import config.RemoteConfig;
import config.RemoteConfigValues;
import databinding.ItemMessageBinding;
import drawables.AsyncDrawableLoader;
import eightbitlab.com.blurview.BlurView;
import handler.DefaultHandler;
import hooks.RenderHook;
import links.LinkProcessor;
import markdown.DefaultBlockParser;
import markdown.LinkHandler;
import markdown.Markwon;
import markdown.MarkwonPlugin;
import markdown.SpanFactory;
import markdown.SpanStack;
import markdown.SpannableRenderer;
import markdowncore.MarkwonConfiguration;
import markdowncore.PriorityPlugin;
import model.ChatMessage2;
import nodes.Document;
import parser.MarkdownDocument;
import parser.MarkdownRenderer;
import postprocess.ParserPlugin;
import runtime.Intrinsics;
import textutil.Strings;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.h0;

import zip.gpt.ai.chat.R;

/**
 * Adapter for chat messages that binds each item by its role. Only "assistant" and "user" messages
 * change the item's views. The item count is always the size of messages, so anything placed in
 * that list must be a ChatMessage2.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    public final ArrayList messages;
    public final androidx.fragment.app.s_2 fragment;

    /**
     * Holds one item's views. The expanded and unlocked flags belong to the holder, not the
     * message, so a recycled holder keeps them for whatever message it binds next.
     */
    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public final ItemMessageBinding binding;
        public boolean expanded;
        public boolean unlocked;

        public ChatViewHolder(ItemMessageBinding itemMessageBinding) {
            super(itemMessageBinding.rootView);
            this.binding = itemMessageBinding;
            RemoteConfig remoteConfig = com.google.android.gms.internal.ads.p_2.e();
            remoteConfig.getClass();
            // Falls back to 3 lines when the remote value is absent. The cap is applied once, at
            // creation, not on every bind.
            int maxLines = (int) RemoteConfigValues.Reader.getLong(remoteConfig, "read_more_number_of_lines", 3L);
            TextView textView = itemMessageBinding.tvRespond;
            textView.setMaxLines(maxLines);
        }
    }

    public ChatMessageAdapter(androidx.fragment.app.s_2 fragment) {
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
        ChatMessage2 chatMessage = (ChatMessage2) this.messages.get(position);
        Intrinsics.checkNotNullParameter(chatMessage, "message");
        // The cast holds because onCreateViewHolder only ever returns ChatViewHolder.
        ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
        String role = chatMessage.role;
        ItemMessageBinding itemMessageBinding = chatViewHolder.binding;
        long timestamp = chatMessage.timestamp;
        String content = chatMessage.content;
        if (Intrinsics.areEqual(role, "assistant")) {
            // The read-more button shows only above 100 characters, so a message of exactly 100
            // hides it. 8 is View.GONE and 0 is View.VISIBLE.
            if (content.length() <= 100) {
                itemMessageBinding.btnReadMore.setVisibility(8);
            } else {
                itemMessageBinding.btnReadMore.setVisibility(0);
            }
            Context context = itemMessageBinding.rootView.getContext();
            // The whole markdown pipeline is rebuilt on every bind, so nothing parsed or
            // configured carries over between items.
            ArrayList<MarkwonPlugin> plugins = new ArrayList<>(3);
            plugins.add(new PriorityPlugin());
            plugins.add(new PriorityPlugin());
            if (plugins.isEmpty()) {
                throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
            }
            // Configure each plugin once, detect dependency cycles and put priority plugins first
            ArrayList<MarkwonPlugin> orderedPlugins = new ArrayList<>(plugins.size());
            HashSet<MarkwonPlugin> visiting = new HashSet<>(3);
            // A plugin equal to one already placed is skipped. Priority plugins go to index 0, so
            // several of them end up in reverse of the order they were added. The rest keep their
            // added order.
            for (MarkwonPlugin plugin : plugins) {
                if (!orderedPlugins.contains(plugin)) {
                    if (visiting.contains(plugin)) {
                        throw new IllegalStateException("Cyclic dependency chain found: " + visiting);
                    }
                    visiting.add(plugin);
                    plugin.configure();
                    visiting.remove(plugin);
                    if (!orderedPlugins.contains(plugin)) {
                        if (PriorityPlugin.class.isAssignableFrom(plugin.getClass())) {
                            orderedPlugins.add(0, plugin);
                            continue;
                        }
                        orderedPlugins.add(plugin);
                    }
                }
            }
            ArrayList customBlockParsers = new ArrayList();
            ArrayList delimiters = new ArrayList();
            ArrayList parserPlugins = new ArrayList();
            Set nodeTypes = MarkdownRenderer.nodeTypes;
            Resources resources = context.getResources();
            float density = resources.getDisplayMetrics().density;
            MarkwonConfiguration.Builder configurationBuilder = new MarkwonConfiguration.Builder();
            // Converts dp to pixels, rounded to the nearest pixel. For example, 1 dp at density
            // 2.625 gives 2.625 + 0.5 = 3.125, truncated to 3.
            configurationBuilder.codeBlockMargin = (int) ((8 * density) + 0.5f);
            configurationBuilder.headingBreakHeight = (int) ((1 * density) + 0.5f);
            configurationBuilder.blockMargin = (int) ((24 * density) + 0.5f);
            configurationBuilder.thematicBreakHeight = (int) ((4 * density) + 0.5f);
            configurationBuilder.blockQuoteWidth = (int) ((4 * density) + 0.5f);
            configurationBuilder.bulletListItemStrokeWidth = (int) ((1 * density) + 0.5f);
            Markwon.Builder markwonBuilder = new Markwon.Builder();
            SpannableRenderer.Builder rendererBuilder = new SpannableRenderer.Builder();
            SpanFactory.Builder spanFactoryBuilder = new SpanFactory.Builder();
            Iterator pluginIterator = orderedPlugins.iterator();
            // Every plugin sees the builders in the order established above, so a later plugin can
            // override entries set by an earlier one.
            while (pluginIterator.hasNext()) {
                MarkwonPlugin markwonPlugin = (MarkwonPlugin) pluginIterator.next();
                markwonPlugin.configureParser();
                markwonPlugin.configureTheme();
                markwonPlugin.configureConfiguration();
                markwonPlugin.configureRenderer(rendererBuilder);
                markwonPlugin.configureSpanFactory(spanFactoryBuilder);
            }
            MarkwonConfiguration markwonConfiguration = new MarkwonConfiguration(configurationBuilder);
            SpanFactory spanFactory = new SpanFactory(Collections.unmodifiableMap(spanFactoryBuilder.factories));
            markwonBuilder.configuration = markwonConfiguration;
            markwonBuilder.spanFactory = spanFactory;
            // Only empty slots get a default. A value set earlier on the builder is kept.
            if (markwonBuilder.asyncLoader == null) {
                markwonBuilder.asyncLoader = new h0();
            }
            if (markwonBuilder.syntaxHighlight == null) {
                markwonBuilder.syntaxHighlight = new p9_2();
            }
            if (markwonBuilder.blockParser == null) {
                markwonBuilder.blockParser = new DefaultBlockParser();
            }
            if (markwonBuilder.linkHandler == null) {
                markwonBuilder.linkHandler = new LinkProcessor.DefaultLinkHandler();
            }
            if (markwonBuilder.cache == null) {
                markwonBuilder.cache = new DefaultCache();
            }
            Markwon markwon = new Markwon(markwonBuilder);
            ArrayList blockParsers = new ArrayList();
            blockParsers.addAll(customBlockParsers);
            // Custom parsers come first, then one renderer per registered node type, in the set's
            // iteration order.
            for (Class nodeType : (Set<Class>) nodeTypes) {
                blockParsers.add(MarkdownRenderer.nodeRenderers.get(nodeType));
            }
            DefaultHandler defaultHandler = new DefaultHandler();
            Map emptyReferences = Collections.emptyMap();
            new MarkdownDocument(new g10(delimiters, 5, emptyReferences));
            List<MarkwonPlugin> activePlugins = Collections.unmodifiableList(orderedPlugins);
            String markdown = content;
            // Each plugin receives the previous plugin's output, so their order changes the final
            // text.
            for (MarkwonPlugin markwonPlugin : activePlugins) {
                markdown = markwonPlugin.processMarkdown(markdown);
            }
            // A plugin returning null ends the bind with this exception.
            if (markdown == null) {
                throw new NullPointerException("input must not be null");
            }
            MarkdownRenderer markdownRenderer = new MarkdownRenderer(blockParsers, defaultHandler, delimiters);
            // Feed the text line by line, treating "\r\n" as a single line break
            int lineStart = 0;
            while (true) {
                int length = markdown.length();
                int lineEnd = -1;
                int index = lineStart;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    char character = markdown.charAt(index);
                    if (character == '\n' || character == '\r') {
                        lineEnd = index;
                        break;
                    }
                    index++;
                }
                if (lineEnd == -1) {
                    break;
                }
                markdownRenderer.addLine(markdown.substring(lineStart, lineEnd));
                int nextStart = lineEnd + 1;
                // A lone '\r' or '\n' ends a line, and "\r\n" counts as one break. For "a\r\nb",
                // lineEnd is 1, and since index 2 is '\n' the next line starts at 3.
                if (nextStart < markdown.length() && markdown.charAt(lineEnd) == '\r' && markdown.charAt(nextStart) == '\n') {
                    nextStart = lineEnd + 2;
                }
                lineStart = nextStart;
            }
            // Adds the text after the last break. "a\nb" feeds "b" here, while "a\n" adds nothing
            // more, so no empty trailing line is produced. An empty markdown string feeds no lines
            // at all.
            if (markdown.length() > 0 && (lineStart == 0 || lineStart < markdown.length())) {
                markdownRenderer.addLine(markdown.substring(lineStart));
            }
            // Closes the block still open after the last line before the blocks are collected.
            markdownRenderer.finalizeBlock(markdownRenderer.currentBlock);
            g10 documentContext = new g10(markdownRenderer.blocks, 5, markdownRenderer.references);
            ((DefaultHandler) markdownRenderer.handler).getClass();
            MarkdownDocument markdownDocument = new MarkdownDocument(documentContext);
            Iterator hookIterator = markdownRenderer.renderHooks.iterator();
            while (hookIterator.hasNext()) {
                ((RenderHook) hookIterator.next()).apply(markdownDocument);
            }
            Document document = markdownRenderer.rootBlock.document;
            Iterator parserPluginIterator = parserPlugins.iterator();
            while (parserPluginIterator.hasNext()) {
                // Each parser plugin's result replaces the document, so only the last one is
                // rendered.
                document = ((ParserPlugin) parserPluginIterator.next()).process();
            }
            Intrinsics.checkNotNullExpressionValue(document, "markwon.parse(message.content)");
            // Plugin hooks run in a fixed order: beforeRender, the render itself, afterRender,
            // beforeSetText, setText, then afterSetText.
            Iterator beforeRenderIterator = activePlugins.iterator();
            while (beforeRenderIterator.hasNext()) {
                ((MarkwonPlugin) beforeRenderIterator.next()).beforeRender();
            }
            AsyncDrawableLoader asyncDrawableLoader = new AsyncDrawableLoader();
            LinkHandler linkHandler = new LinkHandler();
            SpannableRenderer spannableRenderer = new SpannableRenderer(markwon, asyncDrawableLoader, new SpanStack(), Collections.unmodifiableMap(rendererBuilder.visitors), linkHandler);
            document.accept(spannableRenderer);
            Iterator afterRenderIterator = activePlugins.iterator();
            while (afterRenderIterator.hasNext()) {
                ((MarkwonPlugin) afterRenderIterator.next()).afterRender();
            }
            SpanStack spanStack = spannableRenderer.spanStack;
            spanStack.getClass();
            // Spans are applied to the rendered text in the deque's iteration order, with the
            // flags recorded for each span.
            SpanStack.SpannableBuilder spannableBuilder = new SpanStack.SpannableBuilder(spanStack.text);
            Iterator spanIterator = ((ArrayDeque) spanStack.spans).iterator();
            while (spanIterator.hasNext()) {
                SpanStack.SpanEntry spanEntry = (SpanStack.SpanEntry) spanIterator.next();
                spannableBuilder.setSpan(spanEntry.span, spanEntry.start, spanEntry.end, spanEntry.flags);
            }
            Iterator beforeSetTextIterator = activePlugins.iterator();
            while (beforeSetTextIterator.hasNext()) {
                ((MarkwonPlugin) beforeSetTextIterator.next()).beforeSetText(itemMessageBinding.tvRespond, spannableBuilder);
            }
            itemMessageBinding.tvRespond.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
            Iterator afterSetTextIterator = activePlugins.iterator();
            while (afterSetTextIterator.hasNext()) {
                ((MarkwonPlugin) afterSetTextIterator.next()).afterSetText(itemMessageBinding.tvRespond);
            }
            itemMessageBinding.chatRespondField.setVisibility(0);
            itemMessageBinding.chatRequestField.setVisibility(8);
            // The format has no year, for example "14:05 03.07". It uses the device's default
            // locale and time zone.
            String format = new SimpleDateFormat("HH:mm dd.MM", Locale.getDefault()).format(new Date(timestamp));
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(date)");
            itemMessageBinding.tvRespondTime.setText(format);
            View unlockButton = itemMessageBinding.btnUnlock;
            // Answers containing code stay blurred until the holder is unlocked
            if (Strings.contains(content, "```", false) && !chatViewHolder.unlocked) {
                unlockButton.setVisibility(0);
                BlurView blurView = itemMessageBinding.blurlockview;
                blurView.blurController.f(true);
                ConstraintLayout constraintLayout = itemMessageBinding.rootView;
                Context rootContext = constraintLayout.getContext();
                BlurAlgorithm blurAlgorithm = new BlurAlgorithm(rootContext);
                // The current controller is destroyed before a new one bound to this item's root
                // view takes its place.
                blurView.blurController.destroy();
                int overlayColor = blurView.overlayColor;
                blurView.blurController = new BlurController(blurView, constraintLayout, overlayColor, blurAlgorithm);
            }
            AppCompatButton readMoreButton = itemMessageBinding.btnReadMore;
            // The listeners are set on every bind, replacing those of the message this holder
            // showed before.
            readMoreButton.setOnClickListener(new ReadMoreClickListener(chatViewHolder));
            unlockButton.setOnClickListener(new ShowInfoClickListener(chatViewHolder, this));
            return;
        }
        // Hides the answer area and the unlock button so a recycled assistant item does not show
        // through.
        if (Intrinsics.areEqual(role, "user")) {
            itemMessageBinding.chatRequestField.setVisibility(0);
            itemMessageBinding.tvRequest.setText(content);
            String requestTime = new SimpleDateFormat("HH:mm dd.MM", Locale.getDefault()).format(new Date(timestamp));
            Intrinsics.checkNotNullExpressionValue(requestTime, "dateFormat.format(date)");
            itemMessageBinding.tvRequestTime.setText(requestTime);
            itemMessageBinding.chatRespondField.setVisibility(8);
            AppCompatButton unlockButton = itemMessageBinding.btnUnlock;
            unlockButton.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // missingId always holds the ID being looked up. When a lookup fails, the exception below
        // therefore names the first view that is missing.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_chat_query, viewGroup, false);
        int missingId = R.id.blurlockview;
        BlurView blurView = (BlurView) com.google.android.gms.internal.ads.d_2.f(R.id.blurlockview, view);
        if (blurView != null) {
            missingId = R.id.btn_edit_title;
            // This view must exist in the layout, but it is not kept in the binding.
            if (((TextView) com.google.android.gms.internal.ads.d_2.f(R.id.btn_edit_title, view)) != null) {
                missingId = R.id.btn_read_more;
                AppCompatButton readMoreButton = (AppCompatButton) com.google.android.gms.internal.ads.d_2.f(R.id.btn_read_more, view);
                if (readMoreButton != null) {
                    missingId = R.id.btn_unlock;
                    AppCompatButton unlockButton = (AppCompatButton) com.google.android.gms.internal.ads.d_2.f(R.id.btn_unlock, view);
                    if (unlockButton != null) {
                        missingId = R.id.chat_request_field;
                        LinearLayout requestField = (LinearLayout) com.google.android.gms.internal.ads.d_2.f(R.id.chat_request_field, view);
                        if (requestField != null) {
                            missingId = R.id.chat_respond_field;
                            LinearLayout respondField = (LinearLayout) com.google.android.gms.internal.ads.d_2.f(R.id.chat_respond_field, view);
                            if (respondField != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                missingId = R.id.tv_request;
                                TextView requestView = (TextView) com.google.android.gms.internal.ads.d_2.f(R.id.tv_request, view);
                                if (requestView != null) {
                                    missingId = R.id.tv_request_time;
                                    TextView requestTimeView = (TextView) com.google.android.gms.internal.ads.d_2.f(R.id.tv_request_time, view);
                                    if (requestTimeView != null) {
                                        missingId = R.id.tv_respond;
                                        TextView respondView = (TextView) com.google.android.gms.internal.ads.d_2.f(R.id.tv_respond, view);
                                        if (respondView != null) {
                                            missingId = R.id.tv_respond_time;
                                            TextView respondTimeView = (TextView) com.google.android.gms.internal.ads.d_2.f(R.id.tv_respond_time, view);
                                            if (respondTimeView != null) {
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
        // The exception message gives the resource name of the missing view, not its numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
