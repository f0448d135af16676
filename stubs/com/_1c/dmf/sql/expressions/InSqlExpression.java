// Replacement for the framework's InSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

import java.util.List;

public class InSqlExpression implements SqlExpression {
    private final SqlExpression operand;
    private final List<SqlExpression> values;

    public InSqlExpression(SqlExpression operand, List<SqlExpression> values) {
        this.operand = operand;
        this.values = values;
    }

    public SqlExpression getOperand() {
        return operand;
    }

    public List<SqlExpression> getValues() {
        return values;
    }
}
