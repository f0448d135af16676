// Replacement for the framework's ConcatSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class ConcatSqlExpression extends BinarySqlOperatorExpression {
    public ConcatSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
