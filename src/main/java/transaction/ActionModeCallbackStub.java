package transaction;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Every callback declines, so creating an action mode fails and no selection actions are offered.
 */
public final class ActionModeCallbackStub implements ActionMode.Callback {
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
