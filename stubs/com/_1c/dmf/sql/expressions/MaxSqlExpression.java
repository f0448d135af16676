// Replacement for the framework's MaxSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class MaxSqlExpression extends UnarySqlExpression {
    public MaxSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
