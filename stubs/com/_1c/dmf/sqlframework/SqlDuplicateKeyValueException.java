// Replacement for the framework's SqlDuplicateKeyValueException.
package com._1c.dmf.sqlframework;

import java.sql.SQLException;
import java.util.List;

public class SqlDuplicateKeyValueException extends SqlExecutionException {
    private static final long serialVersionUID = 1L;

    public SqlDuplicateKeyValueException(SQLException cause, List<String> sql) {
        super(cause, sql);
    }
}
