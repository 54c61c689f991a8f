/*
 * Singleton held as EventStore.eventFilter; unlike CompleteEventFilter, it also accepts
 * high-priority event files ending in '_'.
 */
package app.crash;

import java.io.File;
import java.io.FilenameFilter;

// FilenameFilter实现类，它匹配以"event"开头的文件
public final class EventPrefixFilter implements FilenameFilter {
  public static final EventPrefixFilter INSTANCE = new EventPrefixFilter();

  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith("event");
  }
}
