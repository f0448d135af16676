// Replacement for the framework's NotNullSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class NotNullSqlExpression extends UnarySqlExpression {
    public NotNullSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
