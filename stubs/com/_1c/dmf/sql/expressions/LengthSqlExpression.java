// Replacement for the framework's LengthSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class LengthSqlExpression extends UnarySqlExpression {
    public LengthSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
