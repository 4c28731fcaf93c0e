/*
 * A single-owner slot kept in the volatile _state field and updated through the field updater a.
 * a() claims the slot by writing EMPTY_STATE when it is null and returns false if it is already
 * taken. b() frees the slot by writing null.
 */
package m8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import util.ScreenshotUtils;

public final class i_2 extends n8.b_2 {
    public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater
            .newUpdater(i_2.class, Object.class, "_state");

    private volatile Object _state;

    // Claims the slot only while it is still free
    @Override
    public final boolean a(Object owner) {
        if ( a.get(this) != null ) {
            return false;
        } else {
            a.set(this, ScreenshotUtils.EMPTY_STATE);
            return true;
        }
    }

    public final void b(h_2 owner) {
        a.set(this,null);
    }
}
