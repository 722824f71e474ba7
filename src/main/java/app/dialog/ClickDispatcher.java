/*
 * One click listener class whose behaviour is chosen by kind. Kind 0 posts message 1 with the
 * dialog to an AlertController's handler, kind 1 calls handle on an ActionHandler, and any other
 * kind collapses the action view of a Toolbar's menu item when one is present.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import menu.ActionItem;

import widget.MenuHolder;

public final class ClickDispatcher implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0 -> {
        AlertController controller = (AlertController) this.target;
        controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
      }
      case 1 -> ((action.ActionHandler) this.target).handle();
      default -> {
        // Both the holder and its menu may be null, and then the click does nothing.
        MenuHolder holder = ((Toolbar) this.target).J;
        ActionItem item = holder == null ? null : holder.menu;
        if (item != null) {
          item.collapseActionView();
        }
      }
    }
  }
}
