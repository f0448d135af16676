// Replacement for the framework's ToCaseSensitiveSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class ToCaseSensitiveSqlExpression extends UnarySqlExpression {
    public ToCaseSensitiveSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
