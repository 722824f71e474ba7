/*
 * Builds an AlertDialog from an AlertParams object by copying its title, icon or custom view, list
 * adapter, choice mode and key listener into the dialog's AlertController. A custom view takes
 * precedence, so title and icon are applied only when no view is set. The title and icon views are
 * updated only if they already exist; otherwise the values wait in the controller fields.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import java.util.ArrayList;
import java.util.Collections;

import menu.DialogKeyListener;

public final class AlertDialogBuilder {
  public final Object params;
  public final int themeResId;

  /**
   * The params get a ContextThemeWrapper so that inflation through them uses the resolved dialog
   * theme.
   */
  public AlertDialogBuilder(Context context) {
    int themeResId = AlertDialog.resolveTheme(context, 0);
    this.params = new AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveTheme(context, themeResId)));
    this.themeResId = themeResId;
  }

  /**
   * Requires params to be an AlertParams, which only the Context constructor provides; the other
   * constructors leave a list there, and the cast then fails.
   */
  public AlertDialog create() {
    AlertParams params = (AlertParams) this.params;
    AlertDialog dialog = new AlertDialog(params.context, themeResId);

    View customView = params.view;

    AlertController controller = dialog.controller;
    if (customView != null) {
      controller.customView = customView;
    } else {
      CharSequence title = params.title;
      if (title != null) {
        controller.title = title;
        TextView titleView = controller.titleView;
        if (titleView != null) {
          titleView.setText(title);
        }
      }

      Drawable icon = params.icon;
      if (icon != null) {
        controller.icon = icon;
        ImageView iconView = controller.iconView;
        if (iconView != null) {
          // 0 is View.VISIBLE, so the icon shows once a drawable is set.
          iconView.setVisibility(0);
          controller.iconView.setImageDrawable(icon);
        }
      }
    }

    if (params.adapter != null) {
      AlertController$RecycleListView listView =
          (AlertController$RecycleListView)
          params.inflater.inflate(controller.buttonLayout, null);

      // Single-choice lists use listItemLayout and all others use multiChoiceLayout; with a
      // caller-supplied adapter the chosen layout is not used.
      int layoutToUse = params.singleChoice ? controller.listItemLayout : controller.multiChoiceLayout;
      Object adapter = params.adapter;

      ListAdapter listAdapter;
      if (adapter == null) {
        listAdapter = new AlertListAdapter(
            params.context,
            layoutToUse,
            android.R.id.text1,
            (Object[]) null);
      } else listAdapter = (ListAdapter) adapter;

      controller.adapter = listAdapter;
      controller.checkedItem = params.checkedItem;
      if (params.onItemClickListener != null) {
        // Attached only when a click listener exists, since ListItemClickListener calls it without
        // a null check.
        listView.setOnItemClickListener(
            new ListItemClickListener(params, controller));
      }

      if (params.singleChoice) {
        // 1 is ListView.CHOICE_MODE_SINGLE, so the list keeps one checked row.
        listView.setChoiceMode(1);
      }

      controller.listView = listView;
    }

    // Every built dialog can be cancelled by back or outside touch, and any earlier cancel or
    // dismiss listener is cleared.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);
    DialogKeyListener keyListener = params.onKeyListener;
    if (keyListener != null) {
      dialog.setOnKeyListener(keyListener);
    }

    return dialog;
  }

  public AlertDialogBuilder() {
    this.themeResId = 1;
    this.params = Collections.singletonList(null);
  }

  public AlertDialogBuilder(ArrayList params) {
    this.themeResId = 0;
    this.params = params;
  }
}
