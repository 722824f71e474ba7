/*
 * Builds an SqlDatabase from a WorkerConfig. The implementation decides how the config fields are
 * used.
 */
package database;

public interface WorkerFactory {
    SqlDatabase create(WorkerConfig workerConfig);
}
