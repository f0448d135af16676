// Replacement for the framework's EqSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class EqSqlExpression extends BinarySqlOperatorExpression {
    public EqSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
