// Replacement for the framework's LtSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class LtSqlExpression extends BinarySqlOperatorExpression {
    public LtSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
