/*
 * Checked exception whose only role is to carry another throwable as its cause.
 */
package workutils;

public final class WorkWrappedException extends Exception {
    public WorkWrappedException(Throwable tbl) {
        super(tbl);
    }
}
