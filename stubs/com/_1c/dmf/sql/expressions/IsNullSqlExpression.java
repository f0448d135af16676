// Replacement for the framework's IsNullSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class IsNullSqlExpression extends UnarySqlExpression {
    public IsNullSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
