// Replacement for the framework's SqlExpressions: the factory methods the plug-in calls.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

public final class SqlExpressions {
    private SqlExpressions() {
    }

    public static RawSqlExpression rawSql(String sql) {
        return new RawSqlExpression(sql);
    }

    public static IdentitySqlExpression identity() {
        return new IdentitySqlExpression();
    }

    public static CastSqlExpression cast(SqlExpression expression, SqlType type) {
        return new CastSqlExpression(expression, type);
    }

    public static ConstantSqlExpression constant(SqlType type, @Nullable Object value) {
        return new ConstantSqlExpression(type, value);
    }

    public static CaseSqlExpression if_(SqlExpression condition, Then then, @Nullable SqlExpression elseValue) {
        return new CaseSqlExpression(ImmutableList.of(Maps.immutableEntry(condition, then.value)), elseValue);
    }

    public static Then then(SqlExpression value) {
        return new Then(value);
    }

    public static AssertSqlExpression assertFunction(SqlExpression condition, SqlExpression message) {
        return new AssertSqlExpression(condition, message);
    }

    public static final class Then {
        private final SqlExpression value;

        private Then(SqlExpression value) {
            this.value = value;
        }
    }
}
