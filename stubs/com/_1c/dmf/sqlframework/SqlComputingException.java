// Replacement for the framework's SqlComputingException.
package com._1c.dmf.sqlframework;

import java.sql.SQLException;
import java.util.List;

public class SqlComputingException extends SqlExecutionException {
    private static final long serialVersionUID = 1L;

    public SqlComputingException(SQLException cause, List<String> sql) {
        super(cause, sql);
    }
}
