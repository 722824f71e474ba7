/*
 * Closeable database wrapper that exposes its underlying DatabaseHandle and a switch for
 * write-ahead logging.
 */
package database;

import java.io.Closeable;

import sqlite.DatabaseHandle;

public interface SqlDatabase extends Closeable {
    DatabaseHandle getDelegate();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
