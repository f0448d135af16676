// Replacement for the framework's ISqlConnection.
package com._1c.dmf.sqlframework;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.ISqlRowSet;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.operators.SqlQuery;

import java.util.List;

public interface ISqlConnection {
    void execute(SqlOperator sqlOperator);

    void executeBatch(List<SqlOperator> sqlOperators);

    ISqlRowSet executeQuery(SqlQuery query);

    DatabaseType getDatabaseType();
}
