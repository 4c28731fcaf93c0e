/*
 * Vetoes action modes. onCreateActionMode returns false, which Android treats as cancelling the
 * mode, so no contextual action bar appears and the other callbacks do nothing.
 */
package app.validate;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback {

  @Override
  public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    return false;
  }

  @Override
  public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
    return false;
  }

  @Override
  public final void onDestroyActionMode(ActionMode mode) {}

  @Override
  public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
    return false;
  }
}
