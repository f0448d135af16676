// Replacement for the framework's DateAddSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

import org.threeten.bp.temporal.ChronoField;

public class DateAddSqlExpression implements SqlExpression {
    private final ChronoField part;
    private final SqlExpression number;
    private final SqlExpression date;

    public DateAddSqlExpression(ChronoField part, SqlExpression number, SqlExpression date) {
        this.part = part;
        this.number = number;
        this.date = date;
    }

    public ChronoField getPart() {
        return part;
    }

    public SqlExpression getNumber() {
        return number;
    }

    public SqlExpression getDate() {
        return date;
    }
}
