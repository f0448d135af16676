// Replacement for the framework's LikeSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class LikeSqlExpression extends BinarySqlOperatorExpression {
    public LikeSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
