// Replacement for the framework's AndSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class AndSqlExpression extends BinarySqlOperatorExpression {
    public AndSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
