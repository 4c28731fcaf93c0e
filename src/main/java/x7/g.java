/*
 * Coroutine base that also reports a fixed arity, taken from the constructor, through
 * FunctionBase.
 */
package x7;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class g extends c_2 implements FunctionBase<Object> {
    public final int d;

    public g(int i, Continuation<Object> continuation) {
        super(continuation);
        this.d = i;
    }

    @Override
    public final int getArity() {
        return this.d;
    }

    @Override
    public final String toString() {
        String str;
        // When a_5 is null, the text comes from ReflectionFactory's lambda rendering; otherwise
        // the superclass text is used.
        if (a_5 == null) {
            str = ReflectionFactory.renderLambdaToString(this);
        } else {
            str = super.toString();
        }
        return str;
    }
}
