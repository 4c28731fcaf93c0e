/*
 * Kotlin function reference of arity three that calls FlowCollector.emit with a collector, a value
 * and a continuation. The constructor passes emit's JVM descriptor so the reference reports that
 * signature. INSTANCE is the shared object that EmitLambdaHolder stores.
 */
package flowimpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.flow.FlowCollector;

/** Function reference to the collector's emit method. */
public final class EmitFunction extends FunctionReferenceImpl implements Function3 {
    public static final EmitFunction INSTANCE = new EmitFunction();

    public EmitFunction() {
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
