// Replacement for the framework's NvlSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class NvlSqlExpression extends BinarySqlOperatorExpression {
    public NvlSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
