/*
 * Item click listener for alert dialog lists that reports the clicked position to the params'
 * listener, passing the dialog along with it.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

  public final AlertParams params;
  public final AlertController controller;

   public ListItemClickListener(AlertParams params, AlertController controller) {
      this.params = params;
      this.controller = controller;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      AlertParams params = this.params;
      params.onItemClickListener.onClick(this.controller.dialog, position);
      // Lists that are not single-choice close the dialog after each click; single-choice lists
      // stay open so the checked row can change.
      if (!params.singleChoice) {
         this.controller.dialog.dismiss();
      }
   }
}
