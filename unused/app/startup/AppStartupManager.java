/*
 * Runs the component initializers listed in a metadata Bundle, creating each at most once per
 * instance. A lazily made singleton picks the keys whose value equals the androidx_startup string
 * and loads those keys as classes that implement Initializer. It then creates each class after its
 * dependencies and caches every result in createdComponents. A set of components still under
 * construction detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceState;

import zip.gpt.ai.chat.R;

public final class AppStartupManager {
    /**
     * Double-checked locking: volatile makes the published instance visible to other threads, and
     * lock ensures only one instance is built.
     */
    public static volatile AppStartupManager instance;
    public static final Object lock;
    public final Context appContext;
    public final HashMap createdComponents;
    public final HashSet discoveredInitializers;

    static {
        Object object = new Object();
        lock = object;
    }

    public AppStartupManager(Context context) {
        super();
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.discoveredInitializers = new HashSet();
        HashMap map = new HashMap();
        this.createdComponents = map;
    }

    /**
     * Only the first call uses the context; later calls return the existing instance.
     */
    public static final AppStartupManager getInstance(Context context) {
        if (AppStartupManager.instance == null) {
            synchronized (AppStartupManager.lock) {
                if (AppStartupManager.instance == null) {
                    AppStartupManager.instance = new AppStartupManager(context);
                }
            }
        }
        return AppStartupManager.instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        final String str = this.appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // One in-progress set is shared by every root initializer, so a cycle is caught
                // across the whole dependency walk.
                HashSet set = new HashSet();
                Iterator<String> iterator = metadata.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString with a null default returns null for missing or non-string values,
                    // so those keys are skipped.
                    if (str.equals(metadata.getString(key, null))) {
                        Class className = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(className)) {
                            this.discoveredInitializers.add(className);
                        }
                    }
                }
                // Every class found so far is run, including classes found by an earlier call;
                // components already in the cache are not created again.
                for (Object discovered : this.discoveredInitializers) {
                    this.initialize((Class)discovered, set);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class component, HashSet initializing) {
        boolean tracingEnabled = TraceState.isEnabled();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B, and B depends on A. initialize(A) adds A, initialize(B)
            // adds B, the nested initialize(A) throws here, and the catch at each level wraps the
            // error in a StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object obj;
            if (!this.createdComponents.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; reflection failures, like errors from
                    // dependencies or from create, become a StartupException.
                    Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            if (!this.createdComponents.containsKey(dependency)) {
                                this.initialize((Class)dependency, initializing);
                            }
                        }
                    }
                    obj = initializer.create(this.appContext);
                    initializing.remove(component);
                    this.createdComponents.put(component, obj);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                obj = this.createdComponents.get(component);
            }
            return obj;
        }
        finally {
            Trace.endSection();
        }
    }
}
