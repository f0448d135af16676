/*
 * Wraps a DbEng8 JDBC connection so that DDL operators go through a DdlExecutor that calls the
 * engine's native interface, while every other operator is handled by the base SqlConnection. The
 * native interface is unwrapped once in the constructor, and construction fails with
 * SqlConnectionException if the driver connection cannot supply it. Each execute or executeBatch
 * call owns one DdlExecutor and closes it on exit, so exclusive access taken for DDL lasts only
 * for that call or batch.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sqlframework.SqlConnectionException;
import com._1c.dmf.sqlframework.SqlExecutionException;
import com._1c.dmf.sqlframework.engine.ISqlConnectionEvicter;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContextFactory;
import com._1c.dmf.sqlframework.engine.ISqlRowSetFactory;
import com._1c.dmf.sqlframework.engine.SqlConnection;
import com.e1c.dbeng.jdbc.IDbeng8Connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

class DbEngSqlConnection extends SqlConnection {
    private final IDbeng8Connection dbeng8Connection;

    DbEngSqlConnection(Connection connection,
            ISqlEvaluationContextFactory evaluationContextFactory, ISqlRowSetFactory sqlRowSetFactory,
            ISqlConnectionEvicter evicter) {
        super(connection, evaluationContextFactory, sqlRowSetFactory, DbEngExceptionProcessor.create(), null, evicter);
        try {
            // Unwrapped here once; DdlExecutor reaches it through getDbeng8Connection for every
            // native call it makes.
            this.dbeng8Connection = connection.unwrap(IDbeng8Connection.class);
        } catch (SQLException e) {
            throw new SqlConnectionException(IMessagesList.Messages.invalid_connection_object(), e);
        }
    }

    @Override
    public void execute(SqlOperator sqlOperator) {
        // try-with-resources closes the executor even when the operator throws, letting it set
        // SHARED access again if it escalated.
        try (DdlExecutor ddlExecutor = new DdlExecutor(this, evaluationContextFactory)) {
            executeInternal(sqlOperator, ddlExecutor);
        }
    }

    @Override
    public void executeBatch(List<SqlOperator> sqlOperators) {
        // One executor spans the whole batch, so escalation happens at most once and is released
        // after the last operator; a failure stops the remaining operators but close still runs.
        try (DdlExecutor ddlExecutor = new DdlExecutor(this, evaluationContextFactory)) {
            for (SqlOperator op : sqlOperators) {
                executeInternal(op, ddlExecutor);
            }
        }
    }

    @Override
    public DatabaseType getDatabaseType() {
        return DatabaseType.DBENG8;
    }

    @Override
    protected void cancelActiveStatement() {
        // Cancel is not supported for dbeng 8.
    }

    private void executeInternal(SqlOperator sqlOperator, DdlExecutor ddlExecutor) {
        if (sqlOperator instanceof DdlOperator) {
            DdlOperator ddlOperator = (DdlOperator) sqlOperator;
            try {
                ddlExecutor.execute(ddlOperator);
            } catch (SQLException e) {
                throw new SqlExecutionException(IMessagesList.Messages.ddl_operator_execution_error(
                        ddlOperator), e);
            }
        } else {
            // Calls the base implementation directly; calling execute here would re-enter this
            // override and open a new executor.
            super.execute(sqlOperator);
        }
    }

    IDbeng8Connection getDbeng8Connection() {
        return dbeng8Connection;
    }
}
