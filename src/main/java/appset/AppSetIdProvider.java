package appset;

import tasks.Task;

/** Supplies the app set id info of this app. */
public interface AppSetIdProvider {
  /**
   * Gets the app set id info for this app instance.
   *
   * @return A {@code Task} that resolves to the app set id info.
   */
  Task<AppSetIdInfo> getAppSetIdTask();
}
