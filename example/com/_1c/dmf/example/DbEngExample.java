/*
 * Builds the evaluation context, row set and connection factories around one identifier evaluator,
 * opens an in-memory H2 engine in SQL Server mode and runs a short session through the SQL model.
 * The session creates DOCS with an index, inserts two rows and queries them back, does the same
 * with a temporary table, renames and drops DOCS, and finally shows an IF NOT EXISTS create being
 * rejected. main fills the two static fields first, and print and run read them, so neither helper
 * works before that point. Statements sent through run are rendered once for printing and again by
 * the connection when executed.
 */
package com._1c.dmf.example;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.internal.sqlframework.dbeng.DbEngEvaluationContextFactory;
import com._1c.dmf.internal.sqlframework.dbeng.DbEngResultSetDataReader;
import com._1c.dmf.internal.sqlframework.dbeng.DbEngSqlConnectionFactory;
import com._1c.dmf.internal.sqlframework.dbeng.DbEngSqlIdentifierEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.DbEngSqlRowSetFactory;
import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.ISqlRowSet;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.expressions.ColumnSqlExpression;
import com._1c.dmf.sql.expressions.GtSqlExpression;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com._1c.dmf.sql.operators.Column;
import com._1c.dmf.sql.operators.ColumnDefinition;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com._1c.dmf.sql.operators.InsertOperator;
import com._1c.dmf.sql.operators.OrderItem;
import com._1c.dmf.sql.operators.RenameOperator;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.SortOrder;
import com._1c.dmf.sql.operators.SqlOperators;
import com._1c.dmf.sql.operators.TableDescription;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.types.dbeng.Datetime2DbEngType;
import com._1c.dmf.sql.types.dbeng.IntegerDbEngType;
import com._1c.dmf.sql.types.dbeng.NVarcharDbEngType;
import com._1c.dmf.sqlframework.ISqlConnection;
import com._1c.dmf.sqlframework.engine.ISqlConnectionEvicter;
import com.e1c.dbeng.jdbc.H2Dbeng8Connection;
import com.e1c.dbeng.jdbc.IDbeng8Connection;
import com.google.common.collect.ImmutableList;

import java.util.Collections;

import org.threeten.bp.LocalDateTime;

/**
 * Plays the framework's part: builds the plug-in's factories, opens a connection on the engine
 * stand-in, and runs a few statements through the SQL model. DdlExecutor logs the native DDL calls
 * at debug level; every other statement is printed as the plug-in renders it.
 */
public final class DbEngExample {
    /**
     * Shared by the column definitions, the typed constants and the WHERE constant, so each value
     * renders with the same type as its column.
     */
    private static final SqlType ID_TYPE = new IntegerDbEngType();
    private static final SqlType NAME_TYPE = new NVarcharDbEngType(50);
    private static final SqlType CREATED_TYPE = new Datetime2DbEngType(3);

    /**
     * Set once in main; print builds a new evaluation context from it for every operator it
     * renders.
     */
    private static DbEngEvaluationContextFactory contextFactory;
    private static ISqlConnection connection;

    private DbEngExample() {
    }

    public static void main(String[] args) throws Exception {
        // The SLF4J simple logger reads both properties when it starts, so they must be set before
        // any logger exists; sending the log to System.out keeps the plug-in's debug lines in
        // order with the printed SQL.
        System.setProperty("org.slf4j.simpleLogger.log.com._1c.dmf.internal.sqlframework.dbeng", "debug");
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        DbEngSqlIdentifierEvaluator identifierEvaluator = new DbEngSqlIdentifierEvaluator();
        contextFactory = new DbEngEvaluationContextFactory(identifierEvaluator, false);
        // The row set factory gets the same identifier evaluator as the context factory, and the
        // evicter is an anonymous implementation that overrides nothing.
        DbEngSqlConnectionFactory connectionFactory = new DbEngSqlConnectionFactory(contextFactory,
                new DbEngSqlRowSetFactory(identifierEvaluator, DbEngResultSetDataReader.INSTANCE),
                new ISqlConnectionEvicter() { });
        // The database is named, in memory and in SQL Server compatibility mode; the raw engine is
        // kept so its access mode can be read and it can be closed at the end.
        IDbeng8Connection engine = H2Dbeng8Connection.open("jdbc:h2:mem:example;MODE=MSSQLServer");
        // The factory accepts only an IDbeng8Connection or a connection wrapping one;
        // ConnectionTest shows a plain H2 connection being refused.
        connection = connectionFactory.createSqlConnection(engine, null);

        // The false flag makes DOCS a permanent table; TMP below passes true.
        TableDescription docs = new TableDescription(id("DOCS"), false);
        // Only NAME carries a collation, and NOCASE is the only one the column evaluator accepts.
        // Creating a permanent table is a native call made under EXCLUSIVE access, after which the
        // connection returns to SHARED.
        connection.execute(new CreateTableOperator(docs, false, ImmutableList.of(
                column("ID", ID_TYPE, null), column("NAME", NAME_TYPE, "NOCASE"),
                column("CREATED", CREATED_TYPE, null)),
                ImmutableList.of()));
        // The four flags are unique, clustered, if-not-exists and drop-existing, in the order
        // ConnectionTest uses them; setting any of the last three is rejected, and unique is
        // rejected on temporary tables.
        connection.execute(new CreateIndexOperator(docs, id("IX_CREATED"), ImmutableList.of(id("CREATED")),
                false, false, false, false));
        // The 250000000 nanoseconds are a quarter second, which the scale 3 of CREATED_TYPE keeps.
        run(insert(docs, 1, "First", LocalDateTime.of(2026, 1, 15, 9, 30, 0, 250000000)));
        // This row's CREATED is the later of the two, so it comes first under the DESC ordering
        // below.
        run(insert(docs, 2, "Second", LocalDateTime.of(2026, 3, 2, 17, 5, 45)));
        // The arguments are, in order: distinct, distinct-on list, skip, limit, select list, INTO
        // target, source, WHERE, GROUP BY, HAVING and ORDER BY. Skip must stay null and the
        // distinct-on list empty, because both are rejected. With ID > 0 both rows match and print
        // as 2, then 1.
        SelectOperator select = new SelectOperator(false, ImmutableList.of(), null, null, ImmutableList.of(
                SqlOperators.assign(id("ID"), new ColumnSqlExpression("d", id("ID"))),
                SqlOperators.assign(id("NAME"), new ColumnSqlExpression("d", id("NAME"))),
                SqlOperators.assign(id("CREATED"), new ColumnSqlExpression("d", id("CREATED")))),
                null, new TableReference(docs, "d"),
                new GtSqlExpression(new ColumnSqlExpression("d", id("ID")), SqlExpressions.constant(ID_TYPE, 0)),
                ImmutableList.of(), null,
                ImmutableList.of(new OrderItem(new ColumnSqlExpression("d", id("CREATED")), SortOrder.DESC)));
        print(select);
        // The row set is closed by try-with-resources; columns are read by position in select-list
        // order, and ID is read as a BigDecimal.
        try (ISqlRowSet rows = connection.executeQuery(select)) {
            while (rows.next()) {
                System.out.println("  row: " + rows.getBigDecimal(1) + ", " + rows.getString(2) + ", "
                        + rows.getLocalDateTime(3));
            }
        }

        TableDescription tmp = new TableDescription(id("TMP"), true);
        // Unlike DOCS, creating this temporary table makes no access-mode change, as
        // ConnectionTest records.
        connection.execute(new CreateTableOperator(tmp, false, ImmutableList.of(column("ID", ID_TYPE, null),
                column("NAME", NAME_TYPE, null), column("CREATED", CREATED_TYPE, null)), ImmutableList.of()));
        run(insert(tmp, 3, "Temporary", LocalDateTime.of(2026, 12, 18, 0, 0)));
        // The short select form has no WHERE or ORDER BY, so the one inserted row comes back.
        SelectOperator selectTmp = SqlOperators.select(ImmutableList.of(
                SqlOperators.assign(id("NAME"), new ColumnSqlExpression("t", id("NAME"))),
                SqlOperators.assign(id("CREATED"), new ColumnSqlExpression("t", id("CREATED")))),
                SqlOperators.from(new TableReference(tmp, "t")));
        print(selectTmp);
        try (ISqlRowSet rows = connection.executeQuery(selectTmp)) {
            while (rows.next()) {
                System.out.println("  temporary row: " + rows.getString(1) + ", " + rows.getLocalDateTime(2));
            }
        }

        // After the rename DOCS no longer exists, so the drop names the table by its new name in a
        // fresh description; the false flag is if-exists, which may not be true.
        connection.execute(new RenameOperator(DbObjectType.TABLE, id("DOCS"), id("ARCHIVE")));
        connection.execute(new DropTableOperator(new TableDescription(id("ARCHIVE"), false), false));
        // Each native DDL call returns the engine to SHARED, on failure as well, so SHARED is
        // printed here.
        System.out.println("Access mode afterwards: " + engine.getAccessMode());

        // The true flag asks for IF NOT EXISTS, which is rejected while rendering and before any
        // native call, so it does not matter that DOCS was already dropped.
        try {
            connection.execute(new CreateTableOperator(docs, true, ImmutableList.of(column("ID", ID_TYPE, null)),
                    ImmutableList.of()));
        } catch (UnsupportedEvaluableException e) {
            System.out.println("Rejected: " + e.getMessage());
        }
        // Closing the only connection to the named in-memory database discards it, TMP included.
        engine.close();
    }

    private static SqlIdentifier id(String name) {
        return new SqlIdentifier(name);
    }

    /**
     * Primary key and identity stay false, and the default and computed values stay null; only the
     * collation varies.
     */
    private static Column column(String name, SqlType type, String collation) {
        return new Column(id(name), new ColumnDefinition(type, false, false, null, null, collation));
    }

    /**
     * Columns and values pair by position, and each constant takes its column's type. The final
     * null means there is no source query, so a VALUES list is rendered.
     */
    private static InsertOperator insert(TableDescription table, int id, String name, LocalDateTime created) {
        return new InsertOperator(table, ImmutableList.of(id("ID"), id("NAME"), id("CREATED")),
                ImmutableList.<SqlExpression>of(SqlExpressions.constant(ID_TYPE, id),
                        SqlExpressions.constant(NAME_TYPE, name), SqlExpressions.constant(CREATED_TYPE, created)),
                null);
    }

    /**
     * Renders without executing, using a fresh context each time, and prints each returned
     * statement on its own line.
     */
    private static void print(SqlOperator operator) {
        for (String sql : contextFactory.create(Collections.emptyMap(), null).evaluate(operator)) {
            System.out.println("SQL: " + sql);
        }
    }

    /**
     * The operator is rendered twice: once here for the printout and once by the connection as it
     * executes.
     */
    private static void run(SqlOperator operator) {
        print(operator);
        connection.execute(operator);
    }
}
