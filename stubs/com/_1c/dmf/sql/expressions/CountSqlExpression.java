// Replacement for the framework's CountSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com.e1c.annotations.Nullable;

public class CountSqlExpression implements SqlExpression {
    private final SqlExpression operand;
    private final boolean distinct;

    public CountSqlExpression(@Nullable SqlExpression operand, boolean distinct) {
        this.operand = operand;
        this.distinct = distinct;
    }

    public @Nullable SqlExpression getOperand() {
        return operand;
    }

    public boolean isDistinct() {
        return distinct;
    }
}
