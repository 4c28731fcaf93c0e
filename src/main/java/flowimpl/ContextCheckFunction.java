package flowimpl;

import j8.t0_2;

/**
 * Folds over the context of an emission: counts the elements that match the collect context,
 * yields Integer.MIN_VALUE on a mismatch and fails when the emission comes from another job.
 */
public final class ContextCheckFunction extends c8.k_2 implements b8.p_2 {
    public final CheckedCollector<?> collector;

    public ContextCheckFunction(CheckedCollector<?> collector) {
        super(2);
        this.collector = collector;
    }

    @Override
    public final Object j(Object count, Object element) {
        int intValue = ((Number) count).intValue();
        v7.f_2.b_2 emitElement = (v7.f_2.b_2) element;
        v7.f_2.c_2 key = emitElement.getKey();
        v7.f_2.b_2 collectElement = collector.collectContext.d(key);
        int jobInit = t0_2.j;
        // The job element is checked by ancestry; every other element must be the identical
        // object.
        if (key == t0_2.b_2.a) {
            t0_2 collectJob = (t0_2) collectElement;
            t0_2 emitJob = (t0_2) emitElement;
            // Walk up through scope coroutines until the collecting job is reached.
            while (true) {
                if (emitJob == null) {
                    emitJob = null;
                    break;
                }
                // The walk only climbs through o8.q scope coroutines; any other job stops it.
                if (emitJob == collectJob || !(emitJob instanceof o8.q)) {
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
