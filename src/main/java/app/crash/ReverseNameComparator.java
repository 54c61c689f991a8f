/*
 * Singleton that EventStore uses as newestFirst; swapping the arguments of String.compareTo puts
 * "event2" before "event1".
 */
package app.crash;

import java.io.File;
import java.util.Comparator;

// Comparator实现类，它按文件名的逆序比较文件
public final class ReverseNameComparator implements Comparator<File> {
  public static final ReverseNameComparator INSTANCE = new ReverseNameComparator();

  @Override
  public int compare(File file1, File file2) {
    return file2.getName().compareTo(file1.getName());
  }
}
