// Replacement for the framework's RoundSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class RoundSqlExpression extends BinarySqlOperatorExpression {
    public RoundSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
