// Replacement for the framework's UnarySqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public abstract class UnarySqlExpression implements SqlExpression {
    private final SqlExpression operand;

    protected UnarySqlExpression(SqlExpression operand) {
        this.operand = operand;
    }

    public SqlExpression getOperand() {
        return operand;
    }
}
