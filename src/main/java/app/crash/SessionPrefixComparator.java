/*
 * Singleton that EventStore uses to order complete event files oldest first; "event0000000007" and
 * "event0000000007_" compare equal.
 */
package app.crash;

import java.io.File;
import java.util.Comparator;

// Comparator实现类，它根据文件名的前缀（"event"加事件序号）比较文件
public final class SessionPrefixComparator implements Comparator<File> {

  public static final SessionPrefixComparator INSTANCE = new SessionPrefixComparator();

  @Override
  public int compare(File file1, File file2) {
    return file1
        .getName()
        .substring(0, EventStore.PREFIX_LENGTH)
        .compareTo(file2.getName().substring(0, EventStore.PREFIX_LENGTH));
  }
}
