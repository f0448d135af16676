// Replacement for the framework's SignSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class SignSqlExpression extends UnarySqlExpression {
    public SignSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
