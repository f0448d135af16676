// Replacement for the framework's NeSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class NeSqlExpression extends BinarySqlOperatorExpression {
    public NeSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
