// Replacement for the framework's GuardedValueSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class GuardedValueSqlExpression implements SqlExpression {
    private final SqlExpression condition;
    private final SqlExpression message;
    private final SqlExpression value;

    public GuardedValueSqlExpression(SqlExpression condition, SqlExpression message, SqlExpression value) {
        this.condition = condition;
        this.message = message;
        this.value = value;
    }

    public SqlExpression getCondition() {
        return condition;
    }

    public SqlExpression getMessage() {
        return message;
    }

    public SqlExpression getValue() {
        return value;
    }
}
