// Replacement for the framework's TruncateSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class TruncateSqlExpression extends BinarySqlOperatorExpression {
    public TruncateSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
