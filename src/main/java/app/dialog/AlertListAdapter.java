/*
 * ArrayAdapter whose item id is its position, reported as stable. For example, the row at position
 * 3 has id 3 for as long as the list stays the same.
 */
package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class AlertListAdapter extends ArrayAdapter {

   public AlertListAdapter(Context context, int layout, int textViewResourceId, Object[] arg) {
      super(context, layout, textViewResourceId, arg);
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public final long getItemId(int position) {
      return (long) position;
   }
}
