// Replacement for the framework's EvaluatedSqlExpression.
package com._1c.dmf.sqlframework.engine;

public final class EvaluatedSqlExpression {
    private final String sql;

    private EvaluatedSqlExpression(String sql) {
        this.sql = sql;
    }

    public static EvaluatedSqlExpression evaluateTo(String sql) {
        return new EvaluatedSqlExpression(sql);
    }

    public String getSql() {
        return sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
