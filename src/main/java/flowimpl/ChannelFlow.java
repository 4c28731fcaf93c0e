/*
 * Base for flows that carry a coroutine context, a buffer capacity and an overflow strategy, all
 * fixed by the constructor. fuse derives a flow for further settings, adding capacities under
 * SUSPEND, and returns this same instance when nothing changes; otherwise the subclass's create
 * builds a copy. collect runs a CollectBlock for the collector inside an o8.q scope built on the
 * caller's continuation. It then turns the block's result or error into either the suspended
 * marker or r7.g.a. toString omits a context equal to v7.g.a, a capacity of -3 and a SUSPEND
 * strategy.
 */
package flowimpl;

import a1.t0_2;

import c8.s_2;

import j8.p0_2;
import j8.q0_2;
import j8.y0_2;

import java.util.ArrayList;

import util.ScreenshotUtils;

/**
 * Base flow with a coroutine context, a buffer capacity and a buffer overflow strategy.
 */
public abstract class ChannelFlow<T> implements FlowCollectorProducer<T> {

    public final v7.f_2 context;

    public final l8.a_2 onBufferOverflow;

    /**
     * Buffer size; fuse keeps -3 and -2 rather than adding them, and toString leaves out -3.
     */
    public final int capacity;

    public ChannelFlow(v7.f_2 context, int capacity, l8.a_2 onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public final m8.Flow<T> fuse(v7.f_2 context, int capacity, l8.a_2 onBufferOverflow) {
        // newContext is computed from the requested context and this flow's context, and is
        // checked against the stored one below.
        v7.f_2 newContext = context.L(this.context);
        // Only a SUSPEND request fuses capacities; any other strategy keeps the requested capacity
        // and strategy as they are.
        if (onBufferOverflow == l8.a_2.SUSPEND) {
            int requested = capacity;
            int current = this.capacity;
            // -3 and -2 are special capacities that are not added up.
            if (current != -3) {
                if (requested == -3) {
                    capacity = current;
                } else if (current != -2) {
                    if (requested == -2) {
                        capacity = current;
                    } else {
                        // Example: requested 4 and current 8 give 12. A sum that overflows int,
                        // such as Integer.MAX_VALUE plus 1, turns negative and is clamped to
                        // Integer.MAX_VALUE.
                        capacity = requested + current;
                        if (capacity < 0) {
                            capacity = Integer.MAX_VALUE;
                        }
                    }
                }
            }
            // Under SUSPEND the existing strategy is kept, so this path never changes it.
            onBufferOverflow = this.onBufferOverflow;
        }
        // Returns this when the c8.j_2.a check on the contexts passes and capacity and strategy
        // are unchanged, so no copy is made.
        if (c8.j_2.a(newContext, this.context) && capacity == this.capacity && onBufferOverflow == this.onBufferOverflow) {
            return this;
        }
        return create(newContext, capacity, onBufferOverflow);
    }

    public abstract ChannelFlowTransformImpl create(v7.f_2 context, int capacity, l8.a_2 onBufferOverflow);

    @Override
    public Object collect(m8.FlowCollector<? super T> flowCollector, v7.d_2<? super r7.g> continuation) {
        try {
            q0_2 incompleteState = null;
            // CollectBlock takes the collector and this flow, and is run with the scope coroutine
            // as both arguments.
            CollectBlock collectBlock = new CollectBlock(null, flowCollector, this);
            y0_2 scopeCoroutine = new o8.q<>(continuation, continuation.b());
            Object result;
            try {
                s_2.a(2, collectBlock);
                result = collectBlock.j(scopeCoroutine, scopeCoroutine);
            } catch (Throwable e) {
                result = new j8.n_2(e, false);
            }
            w7.a_2 coroutineSuspended = w7.a_2.COROUTINE_SUSPENDED;
            Object state;
            // A block that finished without suspending has its result passed through the scope's
            // T; a COMPLETING_WAITING_CHILDREN state is then reported as suspended.
            if (result != coroutineSuspended) {
                state = scopeCoroutine.T(result);
                if (state != ScreenshotUtils.COMPLETING_WAITING_CHILDREN) {
                    // A j8.n_2 state rethrows its field a, and a q0_2 state is replaced by its
                    // field a when that is non-null.
                    if (state instanceof j8.n_2) {
                        throw ((j8.n_2) state).a;
                    }
                    if (state instanceof q0_2) {
                        incompleteState = (q0_2) state;
                    }
                    if (incompleteState != null) {
                        p0_2 boxedState = incompleteState.a;
                        if (boxedState != null) {
                            state = boxedState;
                        }
                    }
                } else {
                    state = coroutineSuspended;
                }
            } else {
                state = coroutineSuspended;
            }
            // Any non-suspended outcome is reported as r7.g.a, so the computed state itself is
            // never returned.
            return state != coroutineSuspended ? r7.g.a : state;
        } catch (Throwable error) {
            // Throwables from the block, checked ones included, are rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    public abstract Object collectTo(l8.n_2<? super T> scope, v7.d_2<? super r7.g> continuation);

    @Override
    public String toString() {
        // The list holds at most three entries, one for each setting that is not at its omitted
        // value.
        ArrayList arrayList = new ArrayList(4);
        if (this.context != v7.g.a) {
            StringBuilder contextText = t0_2.q("context=");
            contextText.append(this.context);
            arrayList.add(contextText.toString());
        }
        if (this.capacity != -3) {
            StringBuilder capacityText = t0_2.q("capacity=");
            capacityText.append(this.capacity);
            arrayList.add(capacityText.toString());
        }
        if (this.onBufferOverflow != l8.a_2.SUSPEND) {
            StringBuilder overflowText = t0_2.q("onBufferOverflow=");
            overflowText.append(this.onBufferOverflow);
            arrayList.add(overflowText.toString());
        }
        return getClass().getSimpleName() + '[' + s7.i_2.j1(arrayList, null, null, null, 62) + ']';
    }

    /** Rethrows any throwable without declaring it. */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
