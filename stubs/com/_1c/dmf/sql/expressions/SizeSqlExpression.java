// Replacement for the framework's SizeSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class SizeSqlExpression extends UnarySqlExpression {
    public SizeSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
