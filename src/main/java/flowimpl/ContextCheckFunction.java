package flowimpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Folds over the context of an emission: counts the elements that match the collect context,
 * yields Integer.MIN_VALUE on a mismatch and fails when the emission comes from another job.
 */
public final class ContextCheckFunction extends Lambda implements Function2 {
    public final SafeCollector<?> collector;

    public ContextCheckFunction(SafeCollector<?> collector) {
        super(2);
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object count, Object element) {
        int intValue = ((Number) count).intValue();
        CoroutineContext.Element emitElement = (CoroutineContext.Element) element;
        CoroutineContext.Key key = emitElement.getKey();
        CoroutineContext.Element collectElement = collector.collectContext.get(key);
        // The job element is checked by ancestry; every other element must be the identical
        // object.
        if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job emitJob = (Job) emitElement;
            // Walk up through scope coroutines until the collecting job is reached.
            while (true) {
                if (emitJob == null) {
                    emitJob = null;
                    break;
                }
                // The walk only climbs through o8.q scope coroutines; any other job stops it.
                if (emitJob == collectJob || !(emitJob instanceof ScopeCoroutine)) {
                    break;
                }
                emitJob = emitJob.getParent();
            }
            if (emitJob != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + emitJob + ", expected child of " + collectJob
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // A job counts only when the collect context has one.
            if (collectJob != null) {
                intValue++;
            }
        } else if (emitElement != collectElement) {
            // After Integer.MIN_VALUE, later increments keep the count negative. For example,
            // MIN_VALUE + 3 = -2147483645 never matches a real element count.
            intValue = Integer.MIN_VALUE;
        } else {
            intValue++;
        }
        return intValue;
    }
}
