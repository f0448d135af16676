// Replacement for the framework's SqlLockingException.
package com._1c.dmf.sqlframework;

import java.sql.SQLException;
import java.util.List;

public class SqlLockingException extends SqlExecutionException {
    private static final long serialVersionUID = 1L;

    public SqlLockingException(SQLException cause, List<String> sql) {
        super(cause, sql);
    }
}
