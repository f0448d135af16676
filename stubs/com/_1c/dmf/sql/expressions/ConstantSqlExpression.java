// Replacement for the framework's ConstantSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;

public class ConstantSqlExpression implements SqlExpression {
    private final SqlType type;
    private final Object value;

    public ConstantSqlExpression(SqlType type, @Nullable Object value) {
        this.type = type;
        this.value = value;
    }

    public SqlType getType() {
        return type;
    }

    public @Nullable Object getValue() {
        return value;
    }
}
