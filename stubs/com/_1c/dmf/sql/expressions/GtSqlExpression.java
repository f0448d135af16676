// Replacement for the framework's GtSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class GtSqlExpression extends BinarySqlOperatorExpression {
    public GtSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
