/*
 * Supplies Hilt injection for a bottom-sheet fragment. On the first attach it builds a component
 * context wrapper, reads the context-fix flag, and injects the fragment once through its generated
 * component, which is created lazily under a lock. getContext and the layout inflater both hand
 * out the wrapped context, and view models get Hilt's default fragment factory.
 */
package transaction;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Set;

public abstract class TransactionBaseFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until ensureContext runs and reused after that; onAttach(Activity) compares its innermost
   * activity with the one being attached.
   */
  public ContextWrapper componentContext;
  /**
   * Set once in ensureContext: true when no flag is bound, otherwise the single bound value.
   */
  public boolean contextFixDisabled;

  // Lazily created component. Must be volatile for correct double-checked locking.
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so injection happens at most once per instance.
   */
  public boolean injected = false;

  /**
   * Inflated views get Hilt's fragment context wrapper instead of the raw one.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context originContext = componentContext;
    boolean sameActivity = true;
    if (originContext != null) {
      // Unwrap context wrappers down to the hosting activity
      while (originContext instanceof ContextWrapper && !(originContext instanceof Activity)) {
        originContext = ((ContextWrapper) originContext).getBaseContext();
      }
      sameActivity = originContext == activity;
    }
    // A wrapper left from an earlier attach to a different activity is rejected.
    if (!sameActivity) {
      throw new IllegalStateException(String.format(
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.",
          new Object[0]));
    }
    ensureContext();
    if (!injected) {
      // The cast requires the concrete instance to be an OtpSheet.
      injected = true;
      ((TransactionBottomSheetInjector) generatedComponent()).inject((OtpSheet) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((TransactionBottomSheetInjector) generatedComponent()).inject((OtpSheet) this);
    }
  }

  public final void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      Set<Boolean> flags = EntryPointAccessors.fromApplication(super.getContext(), FragmentGetContextFix.FragmentGetContextFixEntryPoint.class).getDisableFragmentGetContextFix();
      // More than one bound value is rejected, and an empty set counts as disabled.
      if (flags.size() > 1) {
        throw new IllegalStateException(String.format(
            "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
            new Object[0]));
      }
      contextFixDisabled = flags.isEmpty() ? true : flags.iterator().next();
    }
  }

  @Override
  public final Context getContext() {
    // With the fix on and no host context yet, null is returned instead of building the wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Only first or racing callers take the lock; later calls read the volatile field directly.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
