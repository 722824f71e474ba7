/*
 * Handles a view's android:onClick attribute: on the first click it finds a public method with the
 * given name and a single View parameter on the view's Context or one of the contexts it wraps.
 * The method and the context that owns it are cached, so later clicks skip the search. A failed
 * search or call ends in IllegalStateException.
 */
package app.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class OnClickAttributeListener implements View.OnClickListener {
   public final View view;
   public final String methodName;
   public Method handlerMethod;
   public Context handlerContext;

   public OnClickAttributeListener(View view, String methodName) {
      this.view = view;
      this.methodName = methodName;
   }

   @Override
   public final void onClick(View v) {
      // Null only before the first successful lookup.
      if (this.handlerMethod == null) {
         Context context = view.getContext();

         while(true) {
            try {
               // Reached once the wrapper chain runs out without a match.
               if (context == null) {
                  int id = view.getId();
                  // -1 is View.NO_ID, so views without an id get no id text in the message.
                  String idText = id == -1 ? "" : " with id '" + view.getContext().getResources().getResourceEntryName(id) + "'";
                  throw new IllegalStateException("Could not find method " + methodName + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + view.getClass() + idText);
               }

               // Restricted contexts are skipped and the search goes on to their base context.
               if (!context.isRestricted()) {
                  // getMethod finds only public methods, inherited ones included, and throws
                  // NoSuchMethodException when none matches, which moves the search to the next
                  // context.
                  Method method = context.getClass().getMethod(methodName, View.class);
                  if (method != null) {
                     this.handlerMethod = method;
                     this.handlerContext = context;
                     break;
                  }
               }
            } catch (NoSuchMethodException ignored) {
            }

            // Walk up the chain of wrapped contexts
            if (context instanceof ContextWrapper) {
               // Unwrapping stops at the first context that is not a ContextWrapper.
               context = ((ContextWrapper) context).getBaseContext();
            } else {
               context = null;
            }
         }
      }

      try {
         // Runs on the cached context, which may be a base context rather than the view's own.
         this.handlerMethod.invoke(this.handlerContext, v);
      } catch (IllegalAccessException e) {
         // Failures reaching or inside the handler are rethrown.
         throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
      } catch (InvocationTargetException e) {
         throw new IllegalStateException("Could not execute method for android:onClick", e);
      }

   }
}
