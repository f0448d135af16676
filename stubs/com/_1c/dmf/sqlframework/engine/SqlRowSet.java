// Replacement for the framework's SqlRowSet: reads a JDBC result set.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.ISqlRowSet;
import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableList;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class SqlRowSet implements ISqlRowSet {
    private final IResultSetDataReader dataReader;
    private final ISqlStatement statement;
    private final ISqlExceptionProcessor exceptionProcessor;
    private final String sql;

    public SqlRowSet(IResultSetDataReader dataReader, ISqlIdentifierEvaluator identifierEvaluator,
            ISqlStatement statement, ISqlExceptionProcessor exceptionProcessor, String sql) {
        this.dataReader = dataReader;
        this.statement = statement;
        this.exceptionProcessor = exceptionProcessor;
        this.sql = sql;
    }

    @Override
    public boolean next() {
        return read(ResultSet::next);
    }

    public int getColumnType(int columnIndex) {
        return read(resultSet -> resultSet.getMetaData().getColumnType(columnIndex));
    }

    @Override
    public @Nullable String getString(int columnIndex) {
        return read(resultSet -> resultSet.getString(columnIndex));
    }

    @Override
    public @Nullable BigDecimal getBigDecimal(int columnIndex) {
        return read(resultSet -> resultSet.getBigDecimal(columnIndex));
    }

    @Override
    public @Nullable LocalDateTime getLocalDateTime(int columnIndex) {
        return dataReader.getLocalDateTime(read(resultSet -> resultSet.getObject(columnIndex)));
    }

    @Override
    public @Nullable LocalTime getLocalTime(int columnIndex) {
        return dataReader.getLocalTime(read(resultSet -> resultSet.getObject(columnIndex)));
    }

    @Override
    public void close() {
        try {
            statement.close();
        } catch (SQLException e) {
            throw SqlConnection.toExecutionException(exceptionProcessor, e, ImmutableList.of(sql));
        }
    }

    private <T> T read(Reader<T> reader) {
        try {
            return reader.read(statement.getResultSet());
        } catch (SQLException e) {
            throw SqlConnection.toExecutionException(exceptionProcessor, e, ImmutableList.of(sql));
        }
    }

    private interface Reader<T> {
        T read(ResultSet resultSet) throws SQLException;
    }
}
