package transaction;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import d1.m0_2;
import d1.s0_2;

import java.util.Set;

public abstract class TransactionBaseFragment extends BottomSheetDialogFragment implements m7.b_2 {
  public k7.g componentContext;
  public boolean contextFixDisabled;

  // Lazily created component. Must be volatile for correct double-checked locking.
  public volatile k7.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Inflated views get the k7.g context wrapper instead of the raw one.
   */
  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.J(savedInstanceState);
    return layoutInflater.cloneInContext(new k7.g(layoutInflater, this));
  }

  @Override
  public final void C(Activity activity) {
    J = true;
    Context originContext = componentContext;
    boolean sameActivity = true;
    // The context from an earlier attach is unwrapped to its activity. Attaching to a different
    // activity throws, so this fragment must not be retained.
    if (originContext != null) {
      // Unwrap context wrappers down to the hosting activity
      while (originContext instanceof ContextWrapper && !(originContext instanceof Activity)) {
        originContext = ((ContextWrapper) originContext).getBaseContext();
      }
      sameActivity = originContext == activity;
    }
    if (!sameActivity) {
      throw new IllegalStateException(String.format(
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.",
          new Object[0]));
    }
    ensureContext();
    // Both attach paths may run. The flag keeps injection to a single call.
    if (!injected) {
      injected = true;
      ((TransactionBottomSheetInjector) e()).inject((TransactionBottomSheet) this);
    }
  }

  @Override
  public final void D(Context context) {
    super.D(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((TransactionBottomSheetInjector) e()).inject((TransactionBottomSheet) this);
    }
  }

  public final void ensureContext() {
    if (componentContext == null) {
      componentContext = new k7.g(super.m(), this);
      Set<Boolean> flags = ((h7.a_2) a0.a_2.M(super.m(), h7.a_2.class)).b();
      // More than one bound flag value is an error. With none, the fix counts as disabled.
      if (flags.size() > 1) {
        throw new IllegalStateException(String.format(
            "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
            new Object[0]));
      }
      contextFixDisabled = flags.isEmpty() ? true : flags.iterator().next();
    }
  }

  @Override
  public final Context m() {
    // Returns null when the host context is gone and the fix is enabled. Otherwise it returns the
    // wrapped context, creating it if needed.
    if (super.m() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final Object e() {
    // Only the first caller builds the manager; later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new k7.f_2(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public final s0_2.b_2 p() {
    s0_2.b_2 defaultFactory = super.p();
    j7.a_2.c_2 factories = ((j7.a_2.b_2) a0.a_2.N(j7.a_2.b_2.class, this)).a();
    factories.getClass();
    Bundle arguments = f;
    s0_2.b_2 delegateFactory =
        defaultFactory == null ? new m0_2(factories.a, this, arguments) : defaultFactory;
    return new j7.b_2(this, arguments, factories.b, delegateFactory, factories.c);
  }
}
