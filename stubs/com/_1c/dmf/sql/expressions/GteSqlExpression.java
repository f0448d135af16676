// Replacement for the framework's GteSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class GteSqlExpression extends BinarySqlOperatorExpression {
    public GteSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
