// Replacement for the framework's SubtractSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class SubtractSqlExpression extends BinarySqlOperatorExpression {
    public SubtractSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
