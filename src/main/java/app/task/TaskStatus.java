/*
 * Lifecycle states of a task; WordLookupTask checks RUNNING before cancelling.
 */
package app.task;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
