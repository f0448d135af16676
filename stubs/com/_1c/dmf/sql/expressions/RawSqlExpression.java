// Replacement for the framework's RawSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class RawSqlExpression implements SqlExpression {
    private final String sql;

    public RawSqlExpression(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
