/*
 * Persists each session event as a JSON file in that session's directory, named "event" plus a
 * zero-padded counter so that names sort in write order, then trims the oldest complete events
 * down to the configured maximum. listSessionIds and listAllFiles read FileStore's directories
 * back in reverse name order, and readFile and writeFile do the UTF-8 file I/O.
 */
package app.crash;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import config.SettingsController;
import config.SettingsProvider;

import model.Report;

import serialization.ReportJsonTransform;

import app.json.ObjectEncoderWriter;

/**
 * Stores crash events as files and lists the stored sessions and reports.
 */
public class EventStore {

  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Five letters of "event" plus ten counter digits; SessionPrefixComparator compares only this
   * prefix, so the trailing '_' mark is ignored.
   */
  public static final int PREFIX_LENGTH = 15;

  public static final ReportJsonTransform encoder = new ReportJsonTransform();

  public static final Comparator<? super File> newestFirst = ReverseNameComparator.INSTANCE;

  public static final FilenameFilter eventFilter = EventPrefixFilter.INSTANCE;

  public final FileStore fileStore;

  public final SettingsProvider settings;

  /**
   * Numbers events across every session written by this instance; getAndIncrement keeps the
   * numbers distinct under concurrent calls.
   */
  public final AtomicInteger eventCounter = new AtomicInteger(0);

  public EventStore(FileStore fileStore, SettingsProvider settings) {
    this.fileStore = fileStore;
    this.settings = settings;
  }

  public SortedSet<String> listSessionIds() {
    // Session ids are the entry names in sessionsDir, returned in descending string order.
    return new TreeSet<>(FileStore.safeArrayToList(fileStore.sessionsDir.list())).descendingSet();
  }

  public void persistEvent(Report.Session.Event event, String sessionId, boolean isHighPriority) {

    int maxCompleteEventsAllowed = ((SettingsController) settings).getSettings().sessionData.maxCustomExceptionEvents;
    ObjectEncoderWriter encoder = (ObjectEncoderWriter) ReportJsonTransform.ENCODER;
    StringWriter stringWriter = new StringWriter();
    try {
      encoder.encode(event, stringWriter);
    } catch (IOException ignored) {
      // Writing into a string; nothing to handle.
    }
    String eventJson = stringWriter.toString();

    int eventNumber = eventCounter.getAndIncrement();
    // Example: event number 42 at high priority gives "event0000000042_", and at normal priority
    // gives "event0000000042".
    String eventFileName = "event" + String.format(Locale.US, "%010d", eventNumber) + (isHighPriority ? "_" : "");
    try {
      writeFile(fileStore.getSessionFile(sessionId, eventFileName), eventJson);
    } catch (IOException ex) {
      // A failed write is only logged, and trimming still runs.
      Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, ex);
    }

    // Remove the oldest event files beyond the maximum number of complete events to be retained.

    List<File> completeEventFiles =
        FileStore.safeArrayToList(
            fileStore.getSessionDir(sessionId).listFiles(CompleteEventFilter.INSTANCE));
    // Zero padding makes string order match counter order, so the list runs oldest first and the
    // loop below deletes from the front.
    Collections.sort(completeEventFiles, SessionPrefixComparator.INSTANCE);

    int filesRemaining = completeEventFiles.size();
    for (File eventFile : completeEventFiles) {
      // Example: with a maximum of 8 and 10 complete files, the two oldest are deleted and the
      // loop stops once 8 remain.
      if (filesRemaining <= maxCompleteEventsAllowed) {
        break;
      }
      FileStore.recursiveDelete(eventFile);
      filesRemaining--;
    }
  }

  public static String readFile(File file) throws IOException {
    byte[] buffer = new byte[8192];
    int read;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try (FileInputStream fis = new FileInputStream(file)) {
      // Copies in 8 KB chunks until end of file, then decodes the whole byte array as UTF-8 at
      // once, so a character split across chunks still decodes correctly.
      while ((read = fis.read(buffer)) > 0) {
        bos.write(buffer, 0, read);
      }
      return new String(bos.toByteArray(), UTF8);
    }
  }

  public static void writeFile(File file, String content) throws IOException {
    // Replaces any existing content; try-with-resources closes, and so flushes, the writer even if
    // write throws.
    try (OutputStreamWriter writer =
        new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
      writer.write(content);
    }
  }

  public final void deleteFiles(List<File> invalidFiles) {
    for (File file : invalidFiles) {
      // The result of delete is ignored, so a file that cannot be removed is skipped without
      // notice.
      file.delete();
    }
  }

  /**
   * Priority and normal reports are merged and sorted together in reverse name order; invalid
   * reports are sorted on their own and appended, so they always come last.
   */
  public final List<File> listAllFiles() {

    List<File> allFiles = new ArrayList<>();
    allFiles.addAll(fileStore.listPriorityReports());
    allFiles.addAll(fileStore.listReports());

    Collections.sort(allFiles, newestFirst);
    List<File> invalidFiles =
        fileStore.listInvalidReports();
    Collections.sort(invalidFiles, newestFirst);
    allFiles.addAll(invalidFiles);
    return allFiles;
  }
}
