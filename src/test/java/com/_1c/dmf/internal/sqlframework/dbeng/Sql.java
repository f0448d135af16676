/*
 * Static helpers the dbeng tests use to build SQL model objects in one call and to get an
 * evaluation context. id, col, as and select wrap the framework constructors and the SqlOperators
 * factories. assertRejected checks that an action throws UnsupportedEvaluableException with an
 * exact message.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.expressions.ColumnSqlExpression;
import com._1c.dmf.sql.operators.ColumnAssignment;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.SqlOperators;
import com._1c.dmf.sql.operators.SqlTableSource;
import com._1c.dmf.sql.operators.TableDescription;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.types.dbeng.IntegerDbEngType;
import com._1c.dmf.sql.types.dbeng.NVarcharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com.google.common.collect.ImmutableList;

import java.util.Collections;

/**
 * Shared model pieces of the tests: a permanent table DOCS (alias d) and a temporary table TMP
 * (alias t).
 */
final class Sql {
    static final SqlType INT = new IntegerDbEngType();
    static final SqlType TEXT = new NVarcharDbEngType(50);
    /**
     * The boolean goes straight to TableDescription: DOCS passes false and TMP passes true, and
     * that is the only difference between the two tables here.
     */
    static final TableDescription DOCS = new TableDescription(id("DOCS"), false);
    static final TableDescription TMP = new TableDescription(id("TMP"), true);
    /**
     * Each reference pairs a description with the alias that col(alias, name) must use, so columns
     * of DOCS are built as col("d", ...).
     */
    static final TableReference D = new TableReference(DOCS, "d");
    static final TableReference T = new TableReference(TMP, "t");

    private Sql() {
    }

    static SqlIdentifier id(String name) {
        return new SqlIdentifier(name);
    }

    static ColumnSqlExpression col(String alias, String name) {
        return new ColumnSqlExpression(alias, id(name));
    }

    static ColumnAssignment as(String name, SqlExpression expression) {
        return SqlOperators.assign(id(name), expression);
    }

    /**
     * The varargs array is copied into an ImmutableList, so the order of the arguments is the
     * order of the select list. SqlOperators.select takes the list first and the source second,
     * the reverse of this helper.
     */
    static SelectOperator select(SqlTableSource from, ColumnAssignment... selectList) {
        return SqlOperators.select(ImmutableList.copyOf(selectList), from);
    }

    /**
     * Builds a new context on each call from the dbeng factory, passing noCheckGroupBy through
     * unchanged and calling create with an empty map and null.
     */
    static ISqlEvaluationContext context(boolean noCheckGroupBy) {
        return new DbEngEvaluationContextFactory(new DbEngSqlIdentifierEvaluator(), noCheckGroupBy)
                .create(Collections.emptyMap(), null);
    }

    /**
     * Passes only when action throws UnsupportedEvaluableException and its message equals message
     * exactly. If the action returns normally, fail raises an AssertionError, which this catch
     * does not intercept. Any other exception propagates.
     */
    static void assertRejected(String message, Runnable action) {
        try {
            action.run();
            fail("Expected rejection: " + message);
        } catch (UnsupportedEvaluableException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
