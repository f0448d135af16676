// Replacement for the framework's SqlConnectionException.
package com._1c.dmf.sqlframework;

public class SqlConnectionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SqlConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
