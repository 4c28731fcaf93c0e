/*
 * Wraps a suspending block that takes a collector and a continuation. The constructor narrows the
 * block's wildcard type through an unchecked cast to a raw Function2.
 */
package m8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class g<T> extends a_2<T> {

    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> a;

    public g(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block){
        this.a = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }
}
