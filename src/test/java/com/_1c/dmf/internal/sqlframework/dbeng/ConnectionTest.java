/*
 * Drives an ISqlConnection built from the plug-in's factories against a private in-memory H2
 * engine. The engine's IDbeng8Connection is wrapped in a dynamic proxy that logs each
 * engine-specific call and its arguments into calls. JUnit makes a new instance for each test, so
 * the field initializers open a fresh engine and connection every time, and close() releases the
 * engine afterwards. Tests compare the logged calls, the table names in the engine's metadata and
 * its access mode, read values back through ISqlRowSet, and check the messages and exception types
 * of rejected or failing statements.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import static com._1c.dmf.internal.sqlframework.dbeng.Sql.D;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.DOCS;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.INT;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.TEXT;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.TMP;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.as;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.assertRejected;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.col;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.id;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.select;
import static com._1c.dmf.sql.expressions.SqlExpressions.constant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.ISqlRowSet;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.expressions.EqSqlExpression;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com._1c.dmf.sql.operators.Column;
import com._1c.dmf.sql.operators.ColumnDefinition;
import com._1c.dmf.sql.operators.CreateIndexOperator;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.DeleteOperator;
import com._1c.dmf.sql.operators.DropIndexOperator;
import com._1c.dmf.sql.operators.DropTableOperator;
import com._1c.dmf.sql.operators.InsertOperator;
import com._1c.dmf.sql.operators.RenameOperator;
import com._1c.dmf.sql.operators.TableDescription;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.operators.UpdateOperator;
import com._1c.dmf.sql.types.dbeng.Datetime2DbEngType;
import com._1c.dmf.sql.types.dbeng.TimeDbEngType;
import com._1c.dmf.sqlframework.ISqlConnection;
import com._1c.dmf.sqlframework.SqlConnectionException;
import com._1c.dmf.sqlframework.SqlDuplicateKeyValueException;
import com._1c.dmf.sqlframework.SqlExecutionException;
import com._1c.dmf.sqlframework.engine.ISqlConnectionEvicter;
import com.e1c.dbeng.jdbc.DbAccessMode;
import com.e1c.dbeng.jdbc.H2Dbeng8Connection;
import com.e1c.dbeng.jdbc.IDbeng8Connection;
import com.google.common.collect.ImmutableList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class ConnectionTest {
    /**
     * Both use scale 3, so the millisecond fractions inserted in statementsRunAndRowsReadBack read
     * back unchanged.
     */
    private static final SqlType CREATED = new Datetime2DbEngType(3);
    private static final SqlType AT = new TimeDbEngType(3);

    /**
     * The native calls and access mode changes that reach the engine, in order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * An unnamed in-memory URL gives each open its own database, so no test sees another test's
     * tables.
     */
    private final IDbeng8Connection engine = H2Dbeng8Connection.open("jdbc:h2:mem:;MODE=MSSQLServer");
    /**
     * Initializers run in text order, so engine exists before this line wraps it. Statements go
     * through the proxy and are logged, while tables() and getAccessMode() read the raw engine and
     * log nothing.
     */
    private final ISqlConnection connection = connect(recording(engine));

    /**
     * Java lets field initializers throw a checked exception only if every constructor declares
     * it, which is why this empty constructor declares Exception.
     */
    public ConnectionTest() throws Exception {
    }

    @After
    public void close() throws Exception {
        engine.close();
    }

    /**
     * Takes a plain Connection so that onlyTheEnginesConnectionIsAccepted can pass an H2
     * connection that is not an engine connection.
     */
    private static ISqlConnection connect(Connection jdbc) {
        DbEngSqlIdentifierEvaluator identifierEvaluator = new DbEngSqlIdentifierEvaluator();
        return new DbEngSqlConnectionFactory(new DbEngEvaluationContextFactory(identifierEvaluator, false),
                new DbEngSqlRowSetFactory(identifierEvaluator, DbEngResultSetDataReader.INSTANCE),
                new ISqlConnectionEvicter() { }).createSqlConnection(jdbc, null);
    }

    /**
     * The proxy implements only IDbeng8Connection and forwards every call to target.
     */
    private IDbeng8Connection recording(IDbeng8Connection target) {
        return (IDbeng8Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDbeng8Connection.class}, (proxy, method, args) -> {
                    // unwrap answers with the proxy itself, so code that unwraps the connection
                    // keeps going through the recorder instead of reaching the target.
                    if (method.getName().equals("unwrap")) {
                        return proxy;
                    }
                    // Proxy passes null arguments for a no-argument method, so only calls declared
                    // on IDbeng8Connection that take arguments are logged, formatted as in
                    // setAccessMode[EXCLUSIVE]; methods inherited from java.sql.Connection are not
                    // logged.
                    if (method.getDeclaringClass() == IDbeng8Connection.class && args != null) {
                        calls.add(method.getName() + Arrays.toString(args));
                    }
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        // Method.invoke wraps whatever the target throws; rethrowing the cause
                        // lets the caller see the engine's own exception.
                        throw e.getCause();
                    }
                });
    }

    /**
     * Primary key stays false and the default and computed values null; identity and collation
     * vary per case.
     */
    private static Column column(String name, SqlType type, boolean identity, String collation) {
        return new Column(id(name), new ColumnDefinition(type, false, identity, null, null, collation));
    }

    /**
     * No IF NOT EXISTS and no table constraints.
     */
    private static CreateTableOperator createTable(TableDescription table, Column... columns) {
        return new CreateTableOperator(table, false, ImmutableList.copyOf(columns), ImmutableList.of());
    }

    private static CreateIndexOperator createIndex(TableDescription table, boolean unique, boolean clustered) {
        // The index name follows the table, so DOCS gets IX_DOCS, and the index always covers ID
        // and NAME; the last two flags are if-not-exists and drop-existing, left false.
        return new CreateIndexOperator(table, id("IX_" + table.getTableName()), ImmutableList.of(id("ID"), id("NAME")), unique, clustered,
                false, false);
    }

    /**
     * Lists the tables of the PUBLIC schema straight from the engine's JDBC metadata, so the check
     * does not depend on the plug-in.
     */
    private List<String> tables() throws Exception {
        List<String> tables = new ArrayList<>();
        try (ResultSet rows = engine.getMetaData().getTables(null, "PUBLIC", null, null)) {
            while (rows.next()) {
                tables.add(rows.getString("TABLE_NAME"));
            }
        }
        return tables;
    }

    @Test
    public void ddlGoesToNativeCallsUnderExclusiveAccess() throws Exception {
        // Each permanent-table DDL statement makes its own EXCLUSIVE and SHARED pair around a
        // single native call; addTable gets the rendered column list, with NOCASE after the NAME
        // type.
        connection.execute(createTable(DOCS, column("ID", INT, false, null), column("NAME", TEXT, false, "NOCASE")));
        connection.execute(createIndex(DOCS, true, false));
        assertEquals(ImmutableList.of("setAccessMode[EXCLUSIVE]", "addTable[DOCS(ID NUMERIC(10, 0), NAME NVARCHAR(50)"
                + " NOCASE)]", "setAccessMode[SHARED]", "setAccessMode[EXCLUSIVE]", "addIndex[DOCS, IX_DOCS(ID, NAME) UNIQUE]",
                "setAccessMode[SHARED]"), calls);
        calls.clear();

        connection.execute(createTable(TMP, column("ID", INT, false, null), column("NAME", TEXT, false, null)));
        connection.execute(createIndex(TMP, false, false));
        // For the temporary table only addIndex is logged: its creation logs nothing, neither
        // statement changes the access mode, and its name carries a leading '#'.
        assertEquals(ImmutableList.of("addIndex[#TMP, IX_TMP(ID, NAME)]"), calls);
        assertEquals(ImmutableList.of("#TMP", "DOCS"), tables());
        calls.clear();

        // A batch escalates once, so the four native calls fall in operator order between a single
        // EXCLUSIVE and SHARED pair, and the renamed table is dropped under its new name.
        connection.executeBatch(ImmutableList.of(new DropIndexOperator(DOCS, id("IX_DOCS"), false),
                new RenameOperator(DbObjectType.TABLE, id("DOCS"), id("ARCHIVE")),
                new DropTableOperator(new TableDescription(id("ARCHIVE"), false), false),
                new DropTableOperator(TMP, false)));
        assertEquals(ImmutableList.of("setAccessMode[EXCLUSIVE]", "dropIndex[DOCS, IX_DOCS]", "renameTable[DOCS, ARCHIVE]",
                "dropTable[ARCHIVE]", "dropTable[#TMP]", "setAccessMode[SHARED]"), calls);
        // Both tables are gone and access is back to SHARED.
        assertEquals(ImmutableList.of(), tables());
        assertEquals(DbAccessMode.SHARED, engine.getAccessMode());
    }

    @Test
    public void aFailedNativeCallIsNamedAndAccessIsReleased() throws Exception {
        try {
            // DOCS has not been created in this test, so the native drop fails.
            connection.execute(new DropTableOperator(DOCS, false));
            fail();
        } catch (SqlExecutionException e) {
            // The engine's failure comes back as SqlExecutionException with a message naming the
            // DDL operator, and access still returns to SHARED afterwards.
            assertTrue(e.getMessage().startsWith("An error occurred during execution of the DDL operator"));
        }
        assertEquals(DbAccessMode.SHARED, engine.getAccessMode());
    }

    @Test
    public void statementsRunAndRowsReadBack() {
        connection.execute(createTable(DOCS, column("ID", INT, false, null), column("CREATED", CREATED, false, null),
                column("AT", AT, false, null)));
        // 250000000 nanoseconds is a quarter second and the 5000000 below is 5 ms, both within
        // scale 3.
        LocalDateTime created = LocalDateTime.of(2026, 12, 18, 10, 30, 15, 250000000);
        LocalTime at = LocalTime.of(23, 59, 58, 5000000);
        // The two rows differ only in ID. The update turns 2 into 3 and the delete removes 1, so
        // exactly one row, ID 3, remains.
        for (int id = 1; id <= 2; id++) {
            connection.execute(new InsertOperator(DOCS, ImmutableList.of(id("ID"), id("CREATED"), id("AT")),
                    ImmutableList.<SqlExpression>of(constant(INT, id), constant(CREATED, created), constant(AT, at)),
                    null));
        }
        connection.execute(new UpdateOperator(D, ImmutableList.of(as("ID", constant(INT, 3))), null,
                new EqSqlExpression(col("d", "ID"), constant(INT, 2))));
        connection.execute(new DeleteOperator(D, null, new EqSqlExpression(col("d", "ID"), constant(INT, 1))));
        // DEC casts CREATED to DECIMAL(17, 3), which is 14 digits before the point and 3 after,
        // and getLocalDateTime turns that decimal back into the same value as the datetime column.
        try (ISqlRowSet rows = connection.executeQuery(select(D, as("ID", col("d", "ID")),
                as("CREATED", col("d", "CREATED")), as("AT", col("d", "AT")),
                as("DEC", SqlExpressions.rawSql("CAST(d.CREATED AS DECIMAL(17, 3))"))))) {
            assertTrue(rows.next());
            // The numeric ID reads back as the string 3, with no decimal places.
            assertEquals("3", rows.getString(1));
            assertEquals(created, rows.getLocalDateTime(2));
            assertEquals(at, rows.getLocalTime(3));
            assertEquals(created, rows.getLocalDateTime(4));
            assertFalse(rows.next());
        }
    }

    @Test
    public void aDuplicateKeyGivesItsOwnException() {
        connection.execute(createTable(DOCS, column("ID", INT, false, null), column("NAME", TEXT, false, null)));
        // The unique index on ID and NAME is what the second identical insert breaks.
        connection.execute(createIndex(DOCS, true, false));
        InsertOperator insert = new InsertOperator(DOCS, ImmutableList.of(id("ID"), id("NAME")),
                ImmutableList.<SqlExpression>of(constant(INT, 1), constant(TEXT, "a")), null);
        connection.execute(insert);
        // A key violation is raised as SqlDuplicateKeyValueException rather than as the general
        // execution exception.
        assertThrows(SqlDuplicateKeyValueException.class, () -> connection.execute(insert));
    }

    @Test
    public void onlyTheEnginesConnectionIsAccepted() throws Exception {
        // try-with-resources closes the H2 connection whether or not connect throws.
        try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:")) {
            connect(h2);
            fail();
        } catch (SqlConnectionException e) {
            assertEquals("Connection for DbEng must be implenent IDbeng8Connection or wrap it", e.getMessage());
        }
    }

    @Test
    public void unsupportedStatementsAreRejected() {
        Column id = column("ID", INT, false, null);
        // The true second argument marks ID as a primary key.
        ColumnDefinition keyDefinition = new ColumnDefinition(INT, true, false, null, null, null);
        // Each assertRefused call sends every listed operator separately; both forms of IF NOT
        // EXISTS, on a table and on an index, share one message.
        assertRefused("IF NOT EXIST modifier is not supported for DbEng8",
                new CreateTableOperator(DOCS, true, ImmutableList.of(id), ImmutableList.of()),
                new CreateIndexOperator(DOCS, id("IX"), ImmutableList.of(id("ID")), false, false, true, false));
        // A constant in the fourth ColumnDefinition slot is a DEFAULT value, refused even on a
        // temporary table.
        assertRefused("DEFAULT values on columns are not supported in CREATE TABLE statements",
                createTable(TMP, new Column(id("ID"), new ColumnDefinition(INT, false, false, constant(INT, 1), null,
                        null))));
        assertRefused("Table constraints are not supported",
                new CreateTableOperator(DOCS, false, ImmutableList.of(id), ImmutableList.of("UNIQUE (ID)")));
        assertRefused("WITH DROP EXISTING index is not supported in DbEng8",
                new CreateIndexOperator(DOCS, id("IX"), ImmutableList.of(id("ID")), false, false, false, true));
        assertRefused("CLUSTERED indexes are not supported in DbEng8", createIndex(DOCS, false, true));
        // UNIQUE alone is accepted on DOCS, as the first test shows, but not on a temporary table.
        assertRefused("UNIQUE indexes on temp tables are not supported in DbEng8",
                createIndex(TMP, true, false));
        assertRefused("IF EXIST modifier is not supported for DbEng8",
                new DropTableOperator(TMP, true), new DropIndexOperator(DOCS, id("IX"), true));
        assertRefused("Drop index on temporary tables is not supported",
                new DropIndexOperator(TMP, id("IX"), false));
        assertRefused("Rename of object with type INDEX is not supported",
                new RenameOperator(DbObjectType.INDEX, id("IX"), id("IX2")));
        // An anonymous DdlOperator that the plug-in has no case for; the message embeds its Class
        // toString, which is "class " followed by the class name.
        DdlOperator unknown = new DdlOperator() { };
        assertRefused("DDL Operator " + unknown.getClass() + " is not supported", unknown);
        // The identifier check applies to DML as well; 1DOCS starts with a digit.
        assertRefused("Fist character of sql identifier [1DOCS] must be letter or '_'", new DeleteOperator(
                new TableReference(new TableDescription(id("1DOCS"), false), "d"), null, null));
        // Every refusal so far happens during rendering, before any native call or access change.
        assertEquals(ImmutableList.of(), calls);

        // Column definitions are checked while the table is rendered, after escalation, which
        // close() then releases.
        assertRefused("Primary keys are not supported in DbEng8",
                createTable(DOCS, new Column(id("ID"), keyDefinition)));
        assertRefused("Identity columns supported only for temp tables in DbEng8",
                createTable(DOCS, column("ID", INT, true, null)));
        assertRefused("Compute values for columns are not supported in DbEng8",
                createTable(DOCS, new Column(id("ID"), new ColumnDefinition(INT, false, false, null,
                        constant(INT, 1), null))));
        assertRefused("Any collation except NOCASE is not supported in DbEng8",
                createTable(DOCS, column("NAME", TEXT, false, "BINARY")));
        // The LinkedHashSet drops repeats and keeps first-seen order, so the four EXCLUSIVE and
        // SHARED pairs collapse to these two entries, which also shows that no addTable call was
        // logged.
        assertEquals(ImmutableList.of("setAccessMode[EXCLUSIVE]", "setAccessMode[SHARED]"),
                ImmutableList.copyOf(new LinkedHashSet<>(calls)));
    }

    /**
     * Runs each operator in its own execute call and expects the same message from each one.
     */
    private void assertRefused(String message, SqlOperator... operators) {
        for (SqlOperator operator : operators) {
            assertRejected(message, () -> connection.execute(operator));
        }
    }
}
