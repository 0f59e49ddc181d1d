/*
 * Defers an instance lookup. It keeps a scope, a qualifier, a type and a factory for a
 * ParametersHolder. invoke passes them to the scope's resolveInstance and returns whatever that
 * gives.
 */
package di.resolution;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

import parameter.ParametersHolder;
import qualifier.Qualifier;

public final class ResolveInstanceLambda extends Lambda<Object> implements Function0<Object> {
    public final Function0<ParametersHolder> $creator;
    public final Qualifier $qualifier;
    public final KClass<?> $type;
    public final InstanceScope this$0;

    public ResolveInstanceLambda(InstanceScope scope, Qualifier qualifier, KClass<?> type, Function0<? extends ParametersHolder> creator) {
        super(0);
        this.this$0 = scope;
        this.$qualifier = qualifier;
        this.$type = type;
        this.$creator = (Function0<ParametersHolder>) creator;
    }

    @Override
    public final Object invoke() {
        // The creator is handed over without being called, so resolveInstance controls when the
        // parameters are built. The arguments go in the order creator, type, qualifier.
        return this.this$0.resolveInstance(this.$creator, this.$type, this.$qualifier);
    }
}
