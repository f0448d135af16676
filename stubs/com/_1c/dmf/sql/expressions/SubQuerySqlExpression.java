// Replacement for the framework's SubQuerySqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.operators.SqlQuery;

public class SubQuerySqlExpression implements SqlExpression {
    private final SqlQuery query;

    public SubQuerySqlExpression(SqlQuery query) {
        this.query = query;
    }

    public SqlQuery getQuery() {
        return query;
    }
}
