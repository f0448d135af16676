// Replacement for the framework's DivideSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class DivideSqlExpression extends BinarySqlOperatorExpression {
    public DivideSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
