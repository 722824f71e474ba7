/*
 * Mutable holder for an activity-result launcher; it stays null until assigned.
 */
package delta;

public final class LauncherHolder {
  public androidx.activity.result.ActivityResultLauncher launcher;
}
