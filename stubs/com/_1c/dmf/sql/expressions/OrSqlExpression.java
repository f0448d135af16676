// Replacement for the framework's OrSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class OrSqlExpression extends BinarySqlOperatorExpression {
    public OrSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
