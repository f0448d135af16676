// Replacement for the framework's BinarySqlOperatorExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public abstract class BinarySqlOperatorExpression implements SqlExpression {
    private final SqlExpression left;
    private final SqlExpression right;

    protected BinarySqlOperatorExpression(SqlExpression left, SqlExpression right) {
        this.left = left;
        this.right = right;
    }

    public SqlExpression getLeft() {
        return left;
    }

    public SqlExpression getRight() {
        return right;
    }
}
