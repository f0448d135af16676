// Replacement for the framework's LocalDateTimeConstantSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

import org.threeten.bp.LocalDateTime;

public class LocalDateTimeConstantSqlExpression implements SqlExpression {
    private final LocalDateTime value;

    public LocalDateTimeConstantSqlExpression(LocalDateTime value) {
        this.value = value;
    }

    public LocalDateTime getValue() {
        return value;
    }
}
