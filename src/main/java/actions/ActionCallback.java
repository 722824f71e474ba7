/*
 * Base for event handlers holding a fixed code and level; subclasses implement onEvent.
 */
package actions;

import events.Event;

public abstract class ActionCallback {
    public final int code;
    public final int level;

    public ActionCallback(int i, int i2) {
        this.code = i;
        this.level = i2;
    }

    public abstract void onEvent(Event event);
}
