// Replacement for the framework's NotExistsSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.operators.SqlQuery;

public class NotExistsSqlExpression implements SqlExpression {
    private final SqlQuery query;

    public NotExistsSqlExpression(SqlQuery query) {
        this.query = query;
    }

    public SqlQuery getQuery() {
        return query;
    }
}
