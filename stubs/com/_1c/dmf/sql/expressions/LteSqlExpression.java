// Replacement for the framework's LteSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class LteSqlExpression extends BinarySqlOperatorExpression {
    public LteSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
