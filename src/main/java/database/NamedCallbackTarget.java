/*
 * Contract for an object that has a name and accepts a DatabaseHandle as its callback.
 */
package database;

import sqlite.DatabaseHandle;

public interface NamedCallbackTarget {
    String getName();

    void setCallback(DatabaseHandle handle);
}
