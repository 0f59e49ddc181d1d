/*
 * Supplies the value of a lazy SharedPreferences holder: each invoke asks the Koin scope of the
 * given component for SharedPreferences. Koin must be started with a definition for it before
 * invoke runs.
 */
package zip.gpt.ai.chat;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    public SharedPreferencesProvider(ComponentCallbacks callbacks) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // With a null qualifier and null parameters, the unqualified SharedPreferences definition
        // is returned.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }
}
