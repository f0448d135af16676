/*
 * Turns DDL operators into calls on the DbEng8 native connection: permanent tables and indexes go
 * through addTable, renameTable, addIndex, dropTable and dropIndex, while a temporary table is
 * created by running a SELECT ... INTO #name WHERE 1 = 0 statement. Each operation throws
 * UnsupportedEvaluableException for modifiers this engine rejects. Renames and changes to
 * permanent objects switch the connection to EXCLUSIVE access; the mode found before the first
 * switch is remembered, and close() sets SHARED again if this executor changed it. One instance
 * serves one execute call or batch and must be closed after it.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com._1c.dmf.sql.operators.Column;
import com._1c.dmf.sql.operators.ColumnAssignment;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.DropIndexOperator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com._1c.dmf.sql.operators.RenameOperator;
import com._1c.dmf.sql.operators.SqlOperators;
import com._1c.dmf.sqlframework.SqlConnectionException;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContextFactory;
import com.e1c.dbeng.jdbc.DbAccessMode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DdlExecutor implements AutoCloseable {
    private static final Logger LOGGER = LoggerFactory.getLogger(DdlExecutor.class);

    private final DbEngSqlConnection connection;
    private final ISqlEvaluationContextFactory contextFactory;
    private final ColumnDefinitionEvaluator columnDefinitionEvaluator;
    /**
     * Null until the first escalateExclusive call, which stores the mode the connection had then;
     * close compares it with currentAccessMode to tell whether this executor changed the mode.
     */
    private DbAccessMode beforeAccessMode;
    /**
     * Mode this executor last read or set, cached so later escalations skip the native call.
     */
    private DbAccessMode currentAccessMode;

    DdlExecutor(DbEngSqlConnection connection, ISqlEvaluationContextFactory contextFactory) {
        this.columnDefinitionEvaluator = new ColumnDefinitionEvaluator();
        this.beforeAccessMode = null;
        this.currentAccessMode = null;
        this.connection = connection;
        this.contextFactory = contextFactory;
    }

    public void execute(DdlOperator ddlOperator) throws SQLException {
        // Built per operator with an empty parameter map, so names are evaluated without bound
        // values.
        ISqlEvaluationContext context = contextFactory.create(Collections.emptyMap(), connection.getVersionProvider());
        if (ddlOperator instanceof CreateTableOperator) {
            CreateTableOperator createTableOperator = (CreateTableOperator) ddlOperator;
            if (createTableOperator.getTable().isTemporary()) {
                createTempTable(createTableOperator, context);
            } else {
                createTable(createTableOperator, context);
            }
        } else if (ddlOperator instanceof CreateIndexOperator) {
            createIndex((CreateIndexOperator) ddlOperator, context);
        } else if (ddlOperator instanceof DropTableOperator) {
            DropTableOperator dropTableOperator = (DropTableOperator) ddlOperator;
            if (!dropTableOperator.getTable().isTemporary()) {
                // Temporary tables are dropped without exclusive access. Escalation runs here,
                // before dropTable checks IF EXISTS, so a rejected drop of a permanent table still
                // leaves the connection exclusive until close.
                escalateExclusive();
            }
            dropTable(dropTableOperator, context);
        } else if (ddlOperator instanceof RenameOperator) {
            rename((RenameOperator) ddlOperator, context);
        } else if (ddlOperator instanceof DropIndexOperator) {
            dropIndex((DropIndexOperator) ddlOperator, context);
        } else {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_ddl_operator(
                    ddlOperator.getClass()), ddlOperator);
        }
    }

    @Override
    public void close() {
        // True only after an escalation actually changed the mode: before SHARED with current
        // EXCLUSIVE leads to the reset, while a connection that was already EXCLUSIVE is left as
        // is.
        if (beforeAccessMode != null && !beforeAccessMode.equals(currentAccessMode)) {
            try {
                connection.getDbeng8Connection().setAccessMode(DbAccessMode.SHARED);
            } catch (SQLException e) {
                // The failure is logged rather than thrown, so close cannot replace an exception
                // raised by the operator being executed.
                LOGGER.error(IMessagesList.Messages.error_release_database_exclusive_mode());
            }
        }
    }

    private void escalateExclusive() {
        try {
            // Only the first call queries the engine; later calls rely on the cached
            // currentAccessMode.
            if (beforeAccessMode == null) {
                beforeAccessMode = connection.getDbeng8Connection().getAccessMode();
                currentAccessMode = beforeAccessMode;
            }
            if (!currentAccessMode.equals(DbAccessMode.EXCLUSIVE)) {
                connection.getDbeng8Connection().setAccessMode(DbAccessMode.EXCLUSIVE);
                currentAccessMode = DbAccessMode.EXCLUSIVE;
            }
        } catch (SQLException e) {
            // If getAccessMode succeeded but setAccessMode failed, both fields still hold the old
            // mode, so close does nothing.
            throw new SqlConnectionException(IMessagesList.Messages.error_set_database_exclusive_mode(), e);
        }
    }

    private void createTempTable(CreateTableOperator operator, ISqlEvaluationContext context) throws SQLException {
        checkCreateTable(operator);

        // Use select to specify column types
        ImmutableList.Builder<ColumnAssignment> columns = ImmutableList.builder();
        for (Column column : operator.getColumns()) {
            SqlExpression value;
            // Identity columns select an identity expression; any other column selects a NULL
            // constant cast to its type, so the result column gets that type without any row data.
            if (column.getDefinition().isIdentityColumn()) {
                value = SqlExpressions.identity();
            } else {
                SqlType type = column.getDefinition().getSqlType();
                value = SqlExpressions.cast(SqlExpressions.constant(type, null), type);
            }
            columns.add(SqlOperators.assign(column.getName(), value));
        }
        // getOnlyElement requires the select to evaluate to exactly one SQL string and throws
        // otherwise; the text built has the shape "<select> INTO #<table> WHERE 1 = 0".
        StringBuilder sql = new StringBuilder(Iterables.getOnlyElement(context.evaluate(
                SqlOperators.select(columns.build(), SqlOperators.from(SqlOperators.dual())))));
        sql.append(" INTO ");
        sql.append("#").append(context.evaluate(operator.getTableName()));
        sql.append(" WHERE 1 = 0"); // not populate

        LOGGER.debug("Create temp table {}", sql);
        // Run as a plain statement on the native connection without exclusive access; the
        // statement is closed after use.
        try (Statement statement = connection.getDbeng8Connection().createStatement()) {
            statement.execute(sql.toString());
        }
    }

    private void createTable(CreateTableOperator operator, ISqlEvaluationContext context) throws SQLException {
        checkCreateTable(operator);

        // checkCreateTable runs first, so an operator it rejects never changes the access mode.
        escalateExclusive();
        // For table T with columns A and B this yields "T(A <def of A>, B <def of B>)", each
        // definition rendered by ColumnDefinitionEvaluator in the same context.
        String initStr = StreamSupport.stream(operator.getColumns())
                .map(column -> context.evaluate(column.getName()) + " "
                        + columnDefinitionEvaluator.evaluate(column.getDefinition(), context))
                .collect(Collectors.joining(", ", context.evaluate(operator.getTableName()) + "(", ")"));
        LOGGER.debug("Add table {}", initStr);
        connection.getDbeng8Connection().addTable(initStr);
    }

    /**
     * Shared by temporary and permanent creation; rejects IF NOT EXISTS, any column with a default
     * and any table constraint.
     */
    private void checkCreateTable(CreateTableOperator operator) {
        if (operator.isCreateIfNotExist()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.if_not_exist_modifier_is_not_supported(), operator);
        }
        for (Column col : operator.getColumns()) {
            if (col.getDefinition().hasDefault()) {
                throw new UnsupportedEvaluableException(
                        IMessagesList.Messages.defaults_are_not_supported_for_create_table(), operator);
            }
        }
        if (!operator.getConstraints().isEmpty()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.unsupported_table_constraints(), operator);
        }
    }

    private void rename(RenameOperator operator, ISqlEvaluationContext context) throws SQLException {
        // Only tables can be renamed; names are used as evaluated with no "#" prefix, and
        // exclusive access is taken whatever the table kind.
        if (operator.getObjectType() != DbObjectType.TABLE) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.object_type_not_supported(operator.getObjectType()), operator);
        }
        escalateExclusive();
        String oldName = context.evaluate(operator.getOldName());
        String newName = context.evaluate(operator.getNewName());
        LOGGER.debug("Rename table {} to {}", oldName, newName);
        connection.getDbeng8Connection().renameTable(oldName, newName);
    }

    private void createIndex(CreateIndexOperator operator, ISqlEvaluationContext context) throws SQLException {
        if (operator.isCreateIfNotExist()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.if_not_exist_modifier_is_not_supported(), operator);
        }
        if (operator.isDropExisting()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.with_drop_existing_index_is_not_supported(), operator);
        }
        if (operator.isClustered()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.clustered_index_is_not_supported(), operator);
        }
        // Temporary tables accept only non-unique indexes; for permanent tables escalation follows
        // all these checks.
        if (operator.getTable().isTemporary() && operator.isUnique()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.unique_index_on_temp_table_is_not_supported(), operator);
        }
        if (!operator.getTable().isTemporary()) {
            escalateExclusive();
        }

        String tableName = context.evaluate(operator.getTableName());
        if (operator.getTable().isTemporary()) {
            tableName = "#" + tableName;
        }
        // For index IX on columns A and B with UNIQUE this gives "IX(A, B) UNIQUE"; the table
        // name, "#"-prefixed for a temporary table, is passed separately.
        String initStr = StreamSupport.stream(operator.getColumnNames())
                .map(context::evaluate)
                .collect(Collectors.joining(", ", context.evaluate(operator.getIndexName()) + "(",
                        ")" + (operator.isUnique() ? " UNIQUE" : "")));
        LOGGER.debug("Create index {} on table {}", initStr, tableName);
        connection.getDbeng8Connection().addIndex(tableName, initStr);
    }

    private void dropTable(DropTableOperator operator, ISqlEvaluationContext context) throws SQLException {
        if (operator.isDropIfExist()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.if_exist_modifier_is_not_supported(), operator);
        }
        String tableName = context.evaluate(operator.getTableName());
        // Matches the "#" prefix given to temporary tables when they are created.
        if (operator.getTable().isTemporary()) {
            tableName = "#" + tableName;
        }
        LOGGER.debug("Drop table {}", tableName);
        connection.getDbeng8Connection().dropTable(tableName);
    }

    private void dropIndex(DropIndexOperator operator, ISqlEvaluationContext context) throws SQLException {
        if (operator.isDropIfExist()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.if_exist_modifier_is_not_supported(), operator);
        }
        // Checked before escalation, so a rejected temporary-table index drop leaves the access
        // mode unchanged.
        if (operator.getTable().isTemporary()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.drop_index_on_temporary_tables_is_not_supported(), operator);
        }
        escalateExclusive();
        String tableName = context.evaluate(operator.getTableName());
        String indexName = context.evaluate(operator.getIndexName());
        LOGGER.debug("Drop index {} on table {}", indexName, tableName);
        connection.getDbeng8Connection().dropIndex(tableName, indexName);
    }
}
