/*
 * Lets one object satisfy many unrelated callback interfaces by casting its single target to
 * whatever type each method expects. An instance is only usable through the methods that match its
 * target's runtime type. Calling any other method throws ClassCastException. The handlers cover
 * forwarding input-method content to a view, running a store task, looking up variables, reacting
 * to a messaging success, grouping cursor rows into a map, counting, exposing a list, and wiring
 * an analytics listener.
 */
package input;

import analytics.AnalyticsConnector;
import analytics.ListenerHandle;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import bridge.AnalyticsBridge;
import bridge.ConnectorListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.mobile.ads.impl.ow0;

import components.ComponentHost;
import components.ComponentSet;
import components.CountedSet;

import content.ContentPayload;
import content.ViewContentHelper;

import controller.VariableController;

import deferred.DeferredValue;
import deferred.ValueProvider;

import encoding.Encoding;

import evaluable.VariableProvider;

import events.AnalyticsEventLogger;
import events.ListenerHub;
import events.TimedEventLogger;

import expressions.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import listeners.EventHandler;

import logging.CrashLogger;

import persistence.EventStore;
import persistence.StoreTask;

import sync.SyncGuard;

import topics.TopicSubscriber;

import variable.Variable;

/**
 * Implements several callback interfaces on top of a single captured target.
 */
public final class InputCallbackAdapter
        implements CommitContentListener,
        EventStore.CursorFunction,
        DeferredValue.Handler,
        OnSuccessListener,
        VariableProvider,
        ComponentSet.SizeSource,
        ComponentHost.ListSource,
        ow0.b_2,
        SyncGuard.Section,
        ComponentHost.IndexSource,
        ExpressionEvaluator.Lookup
{

    /**
     * The runtime type decides which methods work. commitInputContent needs a View, execute a
     * StoreTask, get a VariableController, and onSuccess a FirebaseMessaging. apply needs a Map
     * from Long to tag sets, getCount a CountedSet, getItems a List, and registerAnalytics an
     * AnalyticsBridge.
     */
    public final Object target;

    public InputCallbackAdapter(final Object target) {
        this.target = target;
    }

    /**
     * Returns true only when the target view takes the whole payload. A failed permission request,
     * or any part handed back by the view, yields false. ContentCommitConnection then passes the
     * content on to its wrapped connection.
     */
    public boolean commitInputContent(final InputContentInfoCompat inputContentInfo, final int flags, Bundle opts) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        // flag 1: the IME grants read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                // The platform call can throw if the grant fails. The method then stops before
                // building any payload and reports the content as not handled.
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.impl.getInfoObject();
            // The extras are always copied into a new Bundle, so adding the info entry never
            // changes the caller's bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // The platform InputContentInfo goes into the extras, so the receiving view can reach
            // it through this key.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContentInfoCompat.Impl impl;
        // The clip holds a single item with the content URI, labelled by the content's
        // description. The impl assigned inline here is reused below for the link URI.
        ClipData data = new ClipData(inputContentInfo.impl.getDescription(),
                new ClipData.Item((impl = inputContentInfo.impl).getContentUri()));
        // source 2: content comes from the input method
        ContentPayload.Builder builder;
        // API 31 and above use the platform builder, while older levels use the compat one. Both
        // are given the same clip, source, link URI and extras.
        if (sdkInt >= 31) {
            builder = new ContentPayload.PlatformBuilder(data, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(data, 2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        // A null result is treated as the view having consumed everything. Any non-null leftover
        // counts as not handled.
        if (ViewContentHelper.receiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public Object execute() {
        // Runs the target store task and returns whatever it produces, unchanged.
        return ((StoreTask)target).perform();
    }

    @Override
    public Object get(String variableName) {
        VariableController controller = (VariableController) target;
        // An unknown name yields null here instead of throwing.
        Variable variable = controller.store.find(variableName);
        return variable == null ? null : variable.getValue();
    }

    @Override
    public void onSuccess(final Object result2) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicSubscriber subscriber = (TopicSubscriber) result2;
        com.google.firebase.messaging.a_2 sharedStore = FirebaseMessaging.n;
        FirebaseMessaging.a_2 enabledState = messaging.g;
        boolean enabled;
        // The state's a() is called and its c field read under the state's lock. A non-null c
        // decides directly, and a null c falls back to messaging.a.h().
        synchronized (enabledState) {
            enabledState.a();
            Boolean flag = enabledState.c;
            enabled = flag != null ? flag.booleanValue() : messaging.a.h();
        }
        // A sync only starts when messaging is enabled and the subscriber's store has a pending
        // item. The syncing flag is read under the subscriber's lock, so a sync already running is
        // not started twice. A zero delay asks for it to begin at once.
        if (enabled && subscriber.store.peekPending() != null) {
            boolean syncing;
            synchronized (subscriber) {
                syncing = subscriber.syncing;
            }
            if (!syncing) {
                subscriber.syncWithDelay(0L);
            }
        }
    }

    @Override
    public void a(final ow0 downloadTask, final int matchType) {
        // Forwards the task and match type, together with the target, to a static method on the
        // target's class.
        com.yandex.mobile.ads.exo.offline.c_2.b((com.yandex.mobile.ads.exo.offline.c_2) target, downloadTask, matchType);
    }

    @Override
    public Object apply(Object cursor) {
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Each row gives a job id in column 0 and a tag key and value in columns 1 and 2. Tags are
        // grouped per job id into the target map. For example, rows (7,a,x), (7,b,y), (9,a,x)
        // leave 7 mapped to a set of two tags and 9 mapped to a set of one.
        while (((Cursor) cursor).moveToNext()) {
            long jobId = ((Cursor) cursor).getLong(0);
            Set<EventStore.Tag> tagsForJob = ((Map<Long, Set<EventStore.Tag>>)target).get(jobId);
            // The first row for a job id creates its set and stores it in the map. Later rows for
            // that id add to the same set.
            if (tagsForJob == null) {
                tagsForJob = new HashSet<>();
                ((Map<Long, Set<EventStore.Tag>>)target).put(jobId, tagsForJob);
            }

            String key = ((Cursor) cursor).getString(1);
            String value = ((Cursor) cursor).getString(2);
            EventStore.Tag tag = new EventStore.Tag(key, value);
            tagsForJob.add(tag);
        }

        // The grouped result lives in the target map, not in the return value. The cursor is moved
        // to its end and is not closed here.
        return null;
    }

    @Override
    public int getCount() {
        // Delegates to CountedSet.countOf, so the count follows whatever that helper computes for
        // the target.
        return CountedSet.countOf((CountedSet)target);
    }

    @Override
    public List getItems() {
        // Returns the target list itself, so changes made through the result affect the target.
        return (List)target;
    }

    @Override
    public void registerAnalytics(ValueProvider analyticsConnectorProvider) {
        AnalyticsBridge bridge = (AnalyticsBridge) target;

        CrashLogger logger = CrashLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) analyticsConnectorProvider.get();
        AnalyticsEventLogger eventLogger = new AnalyticsEventLogger(analyticsConnector);
        ConnectorListener listener = new ConnectorListener();
        // Registration is tried under the "clx" origin first. When that returns null, the method
        // tries the "crash" origin, and a success there logs an update warning. The debug message
        // is only written when the tag is loggable at level 3, which is Log.DEBUG.
        ListenerHandle registered = analyticsConnector.registerListener("clx", listener);
        if (registered == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registered = analyticsConnector.registerListener("crash", listener);
            if (registered != null) {
                String w0 = "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.";
                Log.w("FirebaseCrashlytics", w0, null);
            }
        }

        if (registered != null) {
            logger.debug("Registered Firebase Analytics listener.");
            ListenerHub hub = new ListenerHub();
            TimeUnit ms = TimeUnit.MILLISECONDS;
            TimedEventLogger timedLogger = new TimedEventLogger(eventLogger, ms);
            // While holding the bridge's lock, every pending listener is copied into the new hub.
            // Then the same hub and timed logger are attached to both the connector listener and
            // the bridge. Any other code that synchronizes on the bridge therefore sees either the
            // old state or all of the new one.
            synchronized (bridge) {
                for (EventHandler listenerR : (ArrayList<EventHandler>) bridge.pendingListeners) {
                    hub.addListener(listenerR);
                }

                listener.hub = hub;
                listener.logger = timedLogger;
                bridge.hub = hub;
                bridge.logger = timedLogger;
            }
        } else {
            // Reached only when both origins refused registration. The bridge's hub and logger are
            // then left as they were.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
