/*
 * Singleton filter that EventStore uses when trimming events, so high-priority files, which
 * persistEvent names with a trailing '_', are never trimmed.
 */
package app.crash;

import java.io.File;
import java.io.FilenameFilter;

// FilenameFilter实现类，它匹配不以'_'结尾的"event"文件
public final class CompleteEventFilter implements FilenameFilter {
  public static final CompleteEventFilter INSTANCE = new CompleteEventFilter();

  @Override
  public boolean accept(File dir, String name) {
    return name.startsWith("event") && !name.endsWith("_");
  }
}
