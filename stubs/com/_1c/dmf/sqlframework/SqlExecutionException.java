// Replacement for the framework's SqlExecutionException.
package com._1c.dmf.sqlframework;

import java.sql.SQLException;
import java.util.List;

public class SqlExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SqlExecutionException(String message, Throwable cause) {
        super(message, cause);
    }

    public SqlExecutionException(SQLException cause, List<String> sql) {
        super(cause.getMessage() + " SQL: " + String.join("; ", sql), cause);
    }
}
