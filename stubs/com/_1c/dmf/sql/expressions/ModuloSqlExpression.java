// Replacement for the framework's ModuloSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class ModuloSqlExpression extends BinarySqlOperatorExpression {
    public ModuloSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }
}
