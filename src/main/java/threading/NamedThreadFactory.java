/*
 * ThreadFactory that gives each thread it creates the same fixed name and daemon flag; the
 * constructor's namePrefix is used whole rather than as a prefix, so all threads from one factory
 * share one name.
 */
package threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    @Override
    public final Thread newThread(Runnable targetRunnable) {
        String threadName = this.threadName;
        boolean isDaemon = this.daemon;
        Thread thread = new Thread(targetRunnable, threadName);
        thread.setDaemon(isDaemon);
        return thread;
    }

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.threadName = namePrefix;
        this.daemon = daemon;
    }
}
