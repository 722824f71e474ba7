/*
 * Holds the state of one alert dialog: its context, dialog, window, title, icon, views, list
 * adapter and the layout ids read from the dialog theme. AlertDialogBuilder.create writes the
 * title, icon, custom view, adapter, checked item and list view into these public fields, and
 * reads the layout ids to choose list layouts. A ClickDispatcher of kind 0 is made here, and
 * clicks on it post a message to this controller's handler carrying the dialog. resolveContainer
 * picks one of two candidate views as the container to use.
 */
package app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.privolia.app.R;

import java.lang.ref.WeakReference;

import styles.StyleAttrs;

public final class AlertController {
  public final Context context;
  public final AlertDialog dialog;
  public final Window window;
  public final AlertHandler handler;
  public CharSequence title;
  public Drawable icon;
  public View customView;
  public TextView titleView;
  public TextView messageView;
  public Button negativeButton;
  public Button positiveButton;
  public Button neutralButton;
  public NestedScrollView scrollView;
  public AlertController$RecycleListView listView;
  public ListAdapter adapter;
  public ImageView iconView;
  public int checkedItem;
  public final boolean showTitle;
  public final int listLayout;
  public final int buttonLayout;
  public final int listItemLayout;
  public final int multiChoiceLayout;
  public final ClickDispatcher clickHandler;

  public AlertController(Context context, AlertDialog dialog, Window window) {
    // -1 means no list item is checked until the builder copies a checked item in.
    this.checkedItem = -1;
    this.clickHandler = new ClickDispatcher(this, 0);
    this.context = context;
    this.dialog = dialog;
    this.window = window;
    AlertHandler handler = new AlertHandler();
    // The handler reaches the dialog only through a weak reference, so a pending message does not
    // by itself keep the dialog reachable.
    handler.dialogRef = new WeakReference<>(dialog);
    this.handler = handler;
    // Indices below refer to positions in StyleAttrs.alertDialogAttrs, and 0 or true are the
    // defaults when the theme leaves an attribute unset.
    TypedArray array = context.obtainStyledAttributes((AttributeSet) null, StyleAttrs.alertDialogAttrs, R.attr.alertDialogStyle, 0);
    int index = array.getResourceId(0, 0);
    this.listLayout = index;
    array.getResourceId(2, 0);
    this.buttonLayout = array.getResourceId(4, 0);
    array.getResourceId(5, 0);
    this.listItemLayout = array.getResourceId(7, 0);
    this.multiChoiceLayout = array.getResourceId(3, 0);
    this.showTitle = array.getBoolean(6, true);
    array.getDimensionPixelSize(1, 0);
    // Must come after the last read, because a recycled TypedArray can no longer be queried.
    array.recycle();
    // Window features must be requested before the dialog's content is set, so this runs in the
    // constructor.
    dialog.getDelegate().requestWindowFeature(1);
  }

  /**
   * Returns first when it is non-null, after detaching second from its parent; otherwise returns
   * second. A ViewStub is inflated and the inflated view is returned. If both are null the result
   * is null, and a non-ViewGroup result fails the cast.
   */
  public static ViewGroup resolveContainer(View first, View second) {
    if (first == null) {
      return (ViewGroup) (second instanceof ViewStub ? ((ViewStub) second).inflate() : second);
    } else {
      if (second != null) {
        ViewParent parent = second.getParent();
        if (parent instanceof ViewGroup) {
          ViewGroup group = (ViewGroup) parent;
          group.removeView(second);
        }
      }

      return (ViewGroup) (first instanceof ViewStub ? ((ViewStub) first).inflate() : first);
    }
  }
}
