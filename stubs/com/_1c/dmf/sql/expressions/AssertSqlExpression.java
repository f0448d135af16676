// Replacement for the framework's AssertSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class AssertSqlExpression extends BinarySqlOperatorExpression {
    public AssertSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
