// Replacement for the framework's PlusSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class PlusSqlExpression extends BinarySqlOperatorExpression {
    public PlusSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
