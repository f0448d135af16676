// Replacement for the framework's CastSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;

public class CastSqlExpression implements SqlExpression {
    private final SqlExpression expression;
    private final SqlType dataType;

    public CastSqlExpression(SqlExpression expression, SqlType dataType) {
        this.expression = expression;
        this.dataType = dataType;
    }

    public SqlExpression getExpression() {
        return expression;
    }

    public SqlType getDataType() {
        return dataType;
    }
}
