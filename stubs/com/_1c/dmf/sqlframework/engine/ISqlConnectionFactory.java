// Replacement for the framework's ISqlConnectionFactory.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sqlframework.IDbmsVersionProvider;
import com._1c.dmf.sqlframework.ISqlConnection;
import com.e1c.annotations.Nullable;

import java.sql.Connection;

public interface ISqlConnectionFactory {
    ISqlConnection createSqlConnection(Connection connection, @Nullable IDbmsVersionProvider versionProvider);
}
