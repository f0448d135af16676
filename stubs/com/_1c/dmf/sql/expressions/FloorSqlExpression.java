// Replacement for the framework's FloorSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class FloorSqlExpression extends UnarySqlExpression {
    public FloorSqlExpression(SqlExpression operand) {
        super(operand);
    }
}
