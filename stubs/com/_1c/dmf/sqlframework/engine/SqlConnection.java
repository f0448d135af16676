// Replacement for the framework's SqlConnection: renders operators and runs them on the JDBC connection.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.ISqlRowSet;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.operators.SqlQuery;
import com._1c.dmf.sqlframework.IDbmsVersionProvider;
import com._1c.dmf.sqlframework.ISqlConnection;
import com._1c.dmf.sqlframework.SqlExecutionException;
import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;

public abstract class SqlConnection implements ISqlConnection {
    protected final ISqlEvaluationContextFactory evaluationContextFactory;
    private final Connection connection;
    private final ISqlRowSetFactory rowSetFactory;
    private final ISqlExceptionProcessor exceptionProcessor;
    private final IDbmsVersionProvider versionProvider;

    protected SqlConnection(Connection connection, ISqlEvaluationContextFactory evaluationContextFactory,
            ISqlRowSetFactory rowSetFactory, ISqlExceptionProcessor exceptionProcessor,
            @Nullable IDbmsVersionProvider versionProvider, ISqlConnectionEvicter evicter) {
        this.connection = connection;
        this.evaluationContextFactory = evaluationContextFactory;
        this.rowSetFactory = rowSetFactory;
        this.exceptionProcessor = exceptionProcessor;
        this.versionProvider = versionProvider;
    }

    @Override
    public void execute(SqlOperator sqlOperator) {
        List<String> sql = render(sqlOperator);
        try (Statement statement = connection.createStatement()) {
            for (String text : sql) {
                statement.execute(text);
            }
        } catch (SQLException e) {
            throw toExecutionException(exceptionProcessor, e, sql);
        }
    }

    @Override
    public void executeBatch(List<SqlOperator> sqlOperators) {
        for (SqlOperator sqlOperator : sqlOperators) {
            execute(sqlOperator);
        }
    }

    @Override
    public ISqlRowSet executeQuery(SqlQuery query) {
        String sql = Iterables.getOnlyElement(render(query));
        try {
            Statement statement = connection.createStatement();
            ResultSet resultSet = statement.executeQuery(sql);
            return rowSetFactory.createSqlRowSet(new ISqlStatement() {
                @Override
                public ResultSet getResultSet() {
                    return resultSet;
                }

                @Override
                public void close() throws SQLException {
                    statement.close();
                }
            }, exceptionProcessor, sql);
        } catch (SQLException e) {
            throw toExecutionException(exceptionProcessor, e, ImmutableList.of(sql));
        }
    }

    public @Nullable IDbmsVersionProvider getVersionProvider() {
        return versionProvider;
    }

    protected abstract void cancelActiveStatement();

    private List<String> render(SqlOperator sqlOperator) {
        return evaluationContextFactory.create(Collections.emptyMap(), versionProvider).evaluate(sqlOperator);
    }

    static SqlExecutionException toExecutionException(ISqlExceptionProcessor processor, SQLException e,
            List<String> sql) {
        SqlExecutionException processed = processor.processSqlException(e, sql);
        return processed != null ? processed : new SqlExecutionException(e, sql);
    }
}
