// Replacement for the framework's ExistsSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.operators.SqlQuery;

public class ExistsSqlExpression implements SqlExpression {
    private final SqlQuery query;

    public ExistsSqlExpression(SqlQuery query) {
        this.query = query;
    }

    public SqlQuery getQuery() {
        return query;
    }
}
