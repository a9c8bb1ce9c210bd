/*
 * Callback for a task that changes or is removed at a given index, also reporting overdue state on
 * updates.
 */
package scheduling;

import tasks.Task;

public interface TaskListener {
    void onTaskUpdated(Task task, int index, boolean isOverdue);

    void onTaskRemoved(Task task, int index);
}
