/*
 * Renders operators, expressions, table sources and identifiers through one evaluation context and
 * compares the exact text, with no database involved. Each operator must yield a single statement,
 * expressions are compared through getSql(), and sources and identifiers evaluate straight to
 * strings. Besides the rendered form of each clause and function, the tests pin down the messages
 * for shapes the dialect refuses and the rules for identifiers.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import static com._1c.dmf.internal.sqlframework.dbeng.Sql.D;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.DOCS;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.INT;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.T;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.TEXT;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.TMP;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.as;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.assertRejected;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.col;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.id;
import static com._1c.dmf.internal.sqlframework.dbeng.Sql.select;
import static com._1c.dmf.sql.expressions.SqlExpressions.constant;
import static org.junit.Assert.assertEquals;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.expressions.AvgSqlExpression;
import com._1c.dmf.sql.expressions.DateAddSqlExpression;
import com._1c.dmf.sql.expressions.DateDiffSqlExpression;
import com._1c.dmf.sql.expressions.DateTimePartSqlExpression;
import com._1c.dmf.sql.expressions.EqSqlExpression;
import com._1c.dmf.sql.expressions.GtSqlExpression;
import com._1c.dmf.sql.expressions.GuardedValueSqlExpression;
import com._1c.dmf.sql.expressions.LengthSqlExpression;
import com._1c.dmf.sql.expressions.LocalDateTimeConstantSqlExpression;
import com._1c.dmf.sql.expressions.ModuloSqlExpression;
import com._1c.dmf.sql.expressions.NvlSqlExpression;
import com._1c.dmf.sql.expressions.SizeSqlExpression;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com._1c.dmf.sql.expressions.SumSqlExpression;
import com._1c.dmf.sql.expressions.ToCaseSensitiveSqlExpression;
import com._1c.dmf.sql.expressions.UnarySignSqlExpression;
import com._1c.dmf.sql.operators.CombinationQuery;
import com._1c.dmf.sql.operators.DeleteOperator;
import com._1c.dmf.sql.operators.Dual;
import com._1c.dmf.sql.operators.InsertOperator;
import com._1c.dmf.sql.operators.JoinedTable;
import com._1c.dmf.sql.operators.MultiTableSource;
import com._1c.dmf.sql.operators.OrderItem;
import com._1c.dmf.sql.operators.QueryCombinationType;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.SortOrder;
import com._1c.dmf.sql.operators.SqlQuery;
import com._1c.dmf.sql.operators.SubQueryTableSource;
import com._1c.dmf.sql.operators.UpdateOperator;
import com._1c.dmf.sql.types.StringSqlType;
import com._1c.dmf.sql.types.dbeng.NVarcharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import org.junit.Test;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoField;

public class RenderingTest {
    /**
     * Built with the flag false; Sql.context(true) appends the NOCHECKGROUPBY hint, as
     * selectRendersEveryClause shows.
     */
    private final ISqlEvaluationContext context = Sql.context(false);

    /**
     * getOnlyElement fails if the operator renders to no statements or to several, so each case
     * here must give exactly one.
     */
    private String sql(ISqlEvaluationContext evaluationContext, SqlOperator operator) {
        return Iterables.getOnlyElement(evaluationContext.evaluate(operator));
    }

    private String sql(SqlOperator operator) {
        return sql(context, operator);
    }

    private String sql(SqlExpression expression) {
        return context.evaluate(expression).getSql();
    }

    /**
     * Sets every SELECT clause at once: DISTINCT, a limit of 10, INTO TMP, WHERE, GROUP BY, HAVING
     * and ORDER BY. skip and distinctOn are parameters so that unsupportedShapesAreRejected can
     * reuse it with the two settings that are refused.
     */
    private static SelectOperator grouped(Integer skip, ImmutableList<SqlExpression> distinctOn) {
        SqlExpression total = new SumSqlExpression(col("d", "AMOUNT"), false);
        // The limit renders as TOP 10 after DISTINCT. The second order item has no alias, so it
        // renders as a bare TOTAL, and ASC adds no keyword.
        return new SelectOperator(true, distinctOn, skip, 10,
                ImmutableList.of(as("NAME", col("d", "NAME")), as("TOTAL", total)), TMP, D,
                new GtSqlExpression(col("d", "AMOUNT"), constant(INT, 0)), ImmutableList.of(col("d", "NAME")),
                new GtSqlExpression(total, constant(INT, 100)),
                ImmutableList.of(new OrderItem(col("d", "NAME"), SortOrder.DESC),
                        new OrderItem(col(null, "TOTAL"), SortOrder.ASC)));
    }

    /**
     * The first query is always the DOCS select, and the ORDER BY belongs to the combined result,
     * so it follows the second query; skip stays null and only the limit varies.
     */
    private static CombinationQuery union(SqlQuery query2, QueryCombinationType type, boolean all, Integer limit) {
        return new CombinationQuery(select(D, as("ID", col("d", "ID"))), query2, type, all, null, limit,
                ImmutableList.of(new OrderItem(col(null, "ID"), SortOrder.DESC)));
    }

    @Test
    public void selectRendersEveryClause() {
        String expected = "SELECT DISTINCT TOP 10 d.NAME AS NAME, SUM(d.AMOUNT) AS TOTAL INTO #TMP FROM DOCS d"
                + " WHERE (d.AMOUNT > 0) GROUP BY d.NAME HAVING (SUM(d.AMOUNT) > 100) ORDER BY d.NAME DESC, TOTAL";
        // INTO comes between the select list and FROM, and each condition is wrapped in
        // parentheses.
        assertEquals(expected, sql(grouped(null, ImmutableList.of())));
        // The hint goes at the very end, after ORDER BY.
        assertEquals(expected + " /* + NOCHECKGROUPBY */", sql(Sql.context(true), grouped(null, ImmutableList.of())));
        SqlExpression total = new SumSqlExpression(col("d", "AMOUNT"), false);
        // HAVING renders without a GROUP BY, a null INTO target is left out, and an empty order
        // list adds no ORDER BY.
        assertEquals("SELECT SUM(d.AMOUNT) AS TOTAL FROM DOCS d HAVING (SUM(d.AMOUNT) > 100)", sql(new SelectOperator(false,
                ImmutableList.of(), null, null, ImmutableList.of(as("TOTAL", total)), null, D, null, ImmutableList.of(),
                new GtSqlExpression(total, constant(INT, 100)), ImmutableList.of())));
    }

    @Test
    public void unionRendersBothQueriesAndTheOrderOfTheResult() {
        SelectOperator query2 = select(T, as("ID", col("t", "ID")));
        // The all flag chooses between UNION and UNION ALL.
        assertEquals("SELECT d.ID AS ID FROM DOCS d UNION SELECT t.ID AS ID FROM #TMP t ORDER BY ID DESC",
                sql(union(query2, QueryCombinationType.UNION, false, null)));
        assertEquals("SELECT d.ID AS ID FROM DOCS d UNION ALL SELECT t.ID AS ID FROM #TMP t ORDER BY ID DESC",
                sql(union(query2, QueryCombinationType.UNION, true, null)));
    }

    @Test
    public void insertTakesValuesOrASourceQuery() {
        // A text constant gets the N prefix and its single quote doubled, so it's becomes
        // N'it''s'.
        assertEquals("INSERT INTO #TMP (ID, NAME) VALUES (1, N'it''s')", sql(new InsertOperator(TMP,
                ImmutableList.of(id("ID"), id("NAME")), ImmutableList.of(constant(INT, 1), constant(TEXT, "it's")),
                null)));
        // A null values list with a source query gives INSERT followed by SELECT instead of
        // VALUES.
        assertEquals("INSERT INTO #TMP (ID) SELECT d.ID AS ID FROM DOCS d", sql(new InsertOperator(TMP,
                ImmutableList.of(id("ID")), null, select(D, as("ID", col("d", "ID"))))));
    }

    @Test
    public void updateAndDeleteNameTheTargetByAlias() {
        EqSqlExpression byId = new EqSqlExpression(col("d", "ID"), constant(INT, 1));
        EqSqlExpression joined = new EqSqlExpression(col("d", "ID"), col("t", "ID"));
        // UPDATE names its target by alias and lists the table with that alias in FROM; the set
        // targets are bare column names.
        assertEquals("UPDATE d SET NAME = N'x' FROM DOCS d WHERE (d.ID = 1)", sql(new UpdateOperator(D,
                ImmutableList.of(as("NAME", constant(TEXT, "x"))), null, byId)));
        // With a join as the source, FROM holds the whole join.
        assertEquals("UPDATE d SET NAME = t.NAME FROM DOCS d INNER JOIN #TMP t ON (d.ID = t.ID)",
                sql(new UpdateOperator(D, ImmutableList.of(as("NAME", col("t", "NAME"))),
                        new JoinedTable(JoinedTable.JoinType.INNER, D, T, joined), null)));
        // Without a WHERE the table gets no alias; with one, the alias follows AS so the condition
        // can name d.
        assertEquals("DELETE FROM DOCS", sql(new DeleteOperator(D, null, null)));
        assertEquals("DELETE FROM DOCS AS d WHERE (d.ID = 1)", sql(new DeleteOperator(D, null, byId)));
        assertEquals("DELETE FROM #TMP", sql(new DeleteOperator(T, null, null)));
        // With a multi-table source, the alias is deleted from a comma-separated table list.
        assertEquals("DELETE FROM d FROM DOCS d, #TMP t WHERE (d.ID = t.ID)",
                sql(new DeleteOperator(D, new MultiTableSource(ImmutableList.of(D, T)), joined)));
    }

    @Test
    public void tableSourcesNestJoinsAndSubQueries() {
        // A subquery source is parenthesized and its alias takes AS, whereas a table reference
        // such as DOCS d does not.
        SubQueryTableSource subQuery = new SubQueryTableSource(select(T, as("ID", col("t", "ID"))), "s");
        assertEquals("DOCS d LEFT JOIN (SELECT t.ID AS ID FROM #TMP t) AS s ON (d.ID = s.ID)",
                context.evaluate(new JoinedTable(JoinedTable.JoinType.LEFT, D, subQuery,
                        new EqSqlExpression(col("d", "ID"), col("s", "ID")))));
    }

    @Test
    public void expressionsTakeTheDialectsForms() {
        SqlExpression name = col("d", "NAME");
        SqlExpression created = col("d", "CREATED");
        // Length -1 renders as NVARCHAR(MAX).
        assertEquals("CAST(d.NAME AS NVARCHAR(MAX))", sql(SqlExpressions.cast(name, new NVarcharDbEngType(-1))));
        assertEquals("IDENTITY(int, 1, 1)", sql(SqlExpressions.identity()));
        // Length and size become the functions char_length and FIELDSIZE.
        assertEquals("char_length(d.NAME)", sql(new LengthSqlExpression(name)));
        assertEquals("FIELDSIZE(d.NAME)", sql(new SizeSqlExpression(name)));
        // Unary plus drops the sign and renders the operand alone, while unary minus wraps it in
        // parentheses.
        assertEquals("d.NAME", sql(new UnarySignSqlExpression(UnarySignSqlExpression.Sign.PLUS, name)));
        assertEquals("(-d.ID)", sql(new UnarySignSqlExpression(UnarySignSqlExpression.Sign.MINUS, col("d", "ID"))));
        // A guarded value becomes a CASE with a single WHEN that tests assert over the condition
        // and the message, then THEN with the guarded value, and no ELSE.
        assertEquals("CASE WHEN assert((d.ID > 0), N'bad') THEN d.NAME END", sql(new GuardedValueSqlExpression(
                new GtSqlExpression(col("d", "ID"), constant(INT, 0)), constant(new StringSqlType(), "bad"), name)));
        // Date-time constants use the JDBC timestamp escape, with seconds written even when they
        // are zero.
        assertEquals("{ts'2026-12-18 10:30:00'}",
                sql(new LocalDateTimeConstantSqlExpression(LocalDateTime.of(2026, 12, 18, 10, 30))));
        // Parts take their keywords from DatesHelper: DAY_OF_MONTH is DAY, MONTH_OF_YEAR is MONTH
        // and DAY_OF_WEEK is WEEKDAY.
        assertEquals("DATEADD(DAY, 1, d.CREATED)",
                sql(new DateAddSqlExpression(ChronoField.DAY_OF_MONTH, constant(INT, 1), created)));
        // DATEDIFF takes the part, then the start and end expressions in the order given.
        assertEquals("DATEDIFF(MONTH, d.CREATED, d.NAME)",
                sql(new DateDiffSqlExpression(ChronoField.MONTH_OF_YEAR, created, name)));
        assertEquals("DATEPART(WEEKDAY, d.CREATED)", sql(new DateTimePartSqlExpression(ChronoField.DAY_OF_WEEK, created)));
        // NVL becomes ISNULL, and a null text constant renders as the empty N'' rather than NULL.
        assertEquals("ISNULL(d.NAME, N'')", sql(new NvlSqlExpression(name, constant(TEXT, null))));
        // Modulo is rendered as the mod function, not as an operator.
        assertEquals("mod(d.ID, 2)", sql(new ModuloSqlExpression(col("d", "ID"), constant(INT, 2))));
        assertEquals("TOCASESENSITIVE(d.NAME)", sql(new ToCaseSensitiveSqlExpression(name)));
    }

    @Test
    public void unsupportedShapesAreRejected() {
        SelectOperator plain = select(T, as("ID", col("t", "ID")));
        // A skip of 5 is refused even though every other clause of grouped is supported.
        assertRejected("Select operator with skip is not supported for DbEng8",
                () -> sql(grouped(5, ImmutableList.of())));
        assertRejected("Select operator with \"distinct on\" is not supported for DbEng8",
                () -> sql(grouped(null, ImmutableList.of(col("d", "NAME")))));
        // A limit of 1 on the union is refused, as a skip would be.
        assertRejected("Union operator with skip or limit is not supported for DbEng8",
                () -> sql(union(plain, QueryCombinationType.UNION, false, 1)));
        // Here the nested union is the second operand.
        assertRejected("Union of another unions is not supported for DbEng8",
                () -> sql(union(union(plain, QueryCombinationType.UNION, false, null),
                        QueryCombinationType.UNION, false, null)));
        // grouped carries an ORDER BY, which a union operand may not have.
        assertRejected("Union operator is not support union ordered queries for DbEng8",
                () -> sql(union(grouped(null, ImmutableList.of()), QueryCombinationType.UNION, false, null)));
        // Only UNION is accepted; EXCEPT is refused.
        assertRejected("Set operators besides UNION are not supported",
                () -> sql(union(plain, QueryCombinationType.EXCEPT, false, null)));
        // CROSS joins are refused even when a condition is given.
        assertRejected("Join Type CROSS is not supported",
                () -> context.evaluate(new JoinedTable(JoinedTable.JoinType.CROSS, D, T, constant(INT, 1))));
        // Dual cannot be evaluated on its own as a table source.
        assertRejected("Dual table source does not support evaluation. Dual table source must be processed in up"
                + " expression.", () -> context.evaluate(new Dual()));
        String distinct = "Distinct in aggregation function supports only for count expression for DbEng8";
        // DISTINCT inside SUM and AVG is refused; only COUNT may take it.
        assertRejected(distinct, () -> sql(new SumSqlExpression(col("d", "ID"), true)));
        assertRejected(distinct, () -> sql(new AvgSqlExpression(col("d", "ID"), true)));
        // The message uses ChronoField's toString, NanoOfSecond, for a field that DatesHelper has
        // no keyword for.
        assertRejected("Part NanoOfSecond is not supported",
                () -> sql(new DateTimePartSqlExpression(ChronoField.NANO_OF_SECOND, col("d", "CREATED"))));
    }

    @Test
    public void identifiersMustStartWithALetterAndHoldNoOtherSigns() {
        // Letters need not be Latin, and @, $, # and _ are allowed after the first character; the
        // name comes back unchanged.
        assertEquals("Имя_1@$#", context.evaluate(id("Имя_1@$#")));
        assertEquals("_x", context.evaluate(id("_x")));
        assertRejected("Fist character of sql identifier [1A] must be letter or '_'", () -> context.evaluate(id("1A")));
        // An empty name fails the first-character check.
        assertRejected("Fist character of sql identifier [] must be letter or '_'", () -> context.evaluate(id("")));
        // The position counts from zero, so in AB-C the hyphen is at index 2.
        assertRejected("Character of sql identifier [AB-C] at position 2 must be letter or digit or '@' or '$' or '#'"
                + " or '_'", () -> context.evaluate(id("AB-C")));
        // Column aliases go through the same check, so a leading # is refused there as well.
        assertRejected("Fist character of sql identifier [#d] must be letter or '_'", () -> sql(col("#d", "ID")));
    }
}
