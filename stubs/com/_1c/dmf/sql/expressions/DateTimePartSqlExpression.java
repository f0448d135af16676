// Replacement for the framework's DateTimePartSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

import org.threeten.bp.temporal.ChronoField;

public class DateTimePartSqlExpression implements SqlExpression {
    private final ChronoField part;
    private final SqlExpression expression;

    public DateTimePartSqlExpression(ChronoField part, SqlExpression expression) {
        this.part = part;
        this.expression = expression;
    }

    public ChronoField getPart() {
        return part;
    }

    public SqlExpression getExpression() {
        return expression;
    }
}
