// Replacement for the framework's ISqlExceptionProcessor.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sqlframework.SqlExecutionException;
import com.e1c.annotations.Nullable;

import java.sql.SQLException;
import java.util.List;

public interface ISqlExceptionProcessor {
    @Nullable SqlExecutionException processSqlException(SQLException e, List<String> sql);
}
