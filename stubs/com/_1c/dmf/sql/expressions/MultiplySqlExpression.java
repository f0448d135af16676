// Replacement for the framework's MultiplySqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class MultiplySqlExpression extends BinarySqlOperatorExpression {
    public MultiplySqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
