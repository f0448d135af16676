// Replacement for the framework's ToCaseInsensitiveSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class ToCaseInsensitiveSqlExpression extends UnarySqlExpression {
    public ToCaseInsensitiveSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
