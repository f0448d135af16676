// Replacement for the framework's ISqlStatement.
package com._1c.dmf.sqlframework.engine;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ISqlStatement extends AutoCloseable {
    ResultSet getResultSet() throws SQLException;

    @Override
    void close() throws SQLException;
}
