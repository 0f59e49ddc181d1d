// Kept out of the build: the Markwon (io.noties.markwon) rendering pipeline that ui/ChatMessageAdapter.java
// wrote out inline (first commit, its onBindViewHolder); the adapter now calls Markwon.create(context).setMarkdown(...).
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
