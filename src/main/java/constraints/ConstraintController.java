/*
 * Keeps the ids of the work specs that a subclass's constraint applies to, and reports through a
 * shared ConstraintsTracker whether those specs now meet all constraints. setConstraints rebuilds
 * the id list. It then registers with the StateTracker, which reads its initial state and starts
 * tracking when it gains its first listener, or it unregisters when no spec matches. reportState
 * turns the current value into callbacks, and both of its branches call back while holding
 * tracker.lock.
 */
package constraints;

import androidx.work.h_2;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintController {
  /**
   * Rebuilt from scratch by each setConstraints call; reportState reports nothing while it is
   * empty.
   */
  public final ArrayList matchingWorkSpecIds = new ArrayList();
  public final trackers.StateTracker controller;
  public workconstraints.ConstraintsTracker tracker;
  public Object currentValue;

  public abstract boolean isUnsatisfied(Object value);

  public abstract boolean matches(model.WorkEntry workSpec);

  public ConstraintController(trackers.StateTracker tracker) {
    this.controller = tracker;
  }

  public final void reportState(workconstraints.ConstraintsTracker tracker, Object value) {
    if (!matchingWorkSpecIds.isEmpty() && tracker != null) {
      // A null or unsatisfied value reports every matching id as not met. Otherwise only ids whose
      // constraints all hold are reported as met: ids [a, b] with only b fully met give
      // onAllConstraintsMet([b]).
      if (value != null && !isUnsatisfied(value)) {
        ArrayList ids = matchingWorkSpecIds;
        synchronized (tracker.lock) {
          ArrayList workSpecIds = new ArrayList();
          int endIndex = ids.size();
          for (int index = 0; index < endIndex; ++index) {
            String workSpecId = (String) ids.get(index);
            if (tracker.allConstraintsMet(workSpecId)) {
              h_2 logger = h_2.gamma();
              int tagId = workconstraints.ConstraintsTracker.TAG_ID;
              logger.alpha();
              workSpecIds.add(workSpecId);
            }
          }
          workconstraints.ConstraintsCallback listener = tracker.callback;
          if (listener != null) {
            listener.onAllConstraintsMet(workSpecIds);
          }
        }

      } else {
        ArrayList ids = matchingWorkSpecIds;
        synchronized (tracker.lock) {
          workconstraints.ConstraintsCallback listener = tracker.callback;
          if (listener != null) {
            listener.onAllConstraintsNotMet(ids);
          }
        }

      }
    }
  }

  public final void setConstraints(Iterable workSpecs) {
    matchingWorkSpecIds.clear();
    Iterator iterator = workSpecs.iterator();

    while (iterator.hasNext()) {
      model.WorkEntry workSpec = (model.WorkEntry) iterator.next();
      if (matches(workSpec)) {
        matchingWorkSpecIds.add(workSpec.id);
      }
    }

    if (matchingWorkSpecIds.isEmpty()) {
      controller.removeListener(this);
    } else {
      trackers.StateTracker controller = this.controller;

      synchronized (controller.lock) {
        // When add changes nothing, the initial read and the inner report are both skipped.
        if (controller.listeners.add(this)) {
          // The first listener reads the initial state and starts tracking.
          if (controller.listeners.size() == 1) {
            controller.currentState = controller.readInitialState();
            h_2 logger = h_2.gamma();
            int tagId = trackers.StateTracker.TAG_ID;
            String.format("%s: initial state = %s", controller.getClass().getSimpleName(), controller.currentState);
            logger.alpha();
            controller.startTracking();
          }

          currentValue = controller.currentState;
          this.reportState(this.tracker, currentValue);
        }
      }
    }

    // Runs on every path, including after unregistering, with the last stored currentValue.
    this.reportState(this.tracker, currentValue);
  }
}
