// Replacement for the framework's NotSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class NotSqlExpression extends UnarySqlExpression {
    public NotSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
