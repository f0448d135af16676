// Replacement for the framework's InSubQuerySqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.operators.SqlQuery;

public class InSubQuerySqlExpression implements SqlExpression {
    private final SqlExpression operand;
    private final SqlQuery query;

    public InSubQuerySqlExpression(SqlExpression operand, SqlQuery query) {
        this.operand = operand;
        this.query = query;
    }

    public SqlExpression getOperand() {
        return operand;
    }

    public SqlQuery getQuery() {
        return query;
    }
}
