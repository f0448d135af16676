// Replacement for the framework's MinSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class MinSqlExpression extends UnarySqlExpression {
    public MinSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
