package tasks;

/**
 * A scheduled unit of work.
 */
public interface Task {
}
