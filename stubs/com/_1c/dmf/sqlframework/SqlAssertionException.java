// Replacement for the framework's SqlAssertionException.
package com._1c.dmf.sqlframework;

import java.sql.SQLException;
import java.util.List;

public class SqlAssertionException extends SqlExecutionException {
    private static final long serialVersionUID = 1L;

    private final boolean json;

    public SqlAssertionException(String message, boolean json, SQLException cause, List<String> sql) {
        super(message, cause);
        this.json = json;
    }

    public boolean isJson() {
        return json;
    }
}
