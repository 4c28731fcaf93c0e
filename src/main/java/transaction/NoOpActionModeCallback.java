/*
 * Refuses every action mode: onCreateActionMode returns false, which cancels the mode before any
 * menu is shown, and the other callbacks do nothing.
 */
package transaction;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class NoOpActionModeCallback implements ActionMode.Callback {
  @Override
  public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
    return false;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    return false;
  }

  @Override
  public void onDestroyActionMode(ActionMode mode) {}

  @Override
  public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    return false;
  }
}
