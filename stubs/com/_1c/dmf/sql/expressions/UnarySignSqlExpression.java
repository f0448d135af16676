// Replacement for the framework's UnarySignSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class UnarySignSqlExpression implements SqlExpression {
    private final Sign sign;
    private final SqlExpression operand;

    public enum Sign {
        PLUS,
        MINUS
    }

    public UnarySignSqlExpression(Sign sign, SqlExpression operand) {
        this.sign = sign;
        this.operand = operand;
    }

    public Sign getSign() {
        return sign;
    }

    public SqlExpression getOperand() {
        return operand;
    }
}
