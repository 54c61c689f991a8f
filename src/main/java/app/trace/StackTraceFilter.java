/*
 * Contract for code that takes the elements of a stack trace and returns a filtered array of them.
 */
package app.trace;

public interface StackTraceFilter {

    StackTraceElement[] filterStackTrace(StackTraceElement[] stackElements);

}
