// Replacement for the framework's CaseSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com.e1c.annotations.Nullable;

import java.util.List;
import java.util.Map;

public class CaseSqlExpression implements SqlExpression {
    private final List<Map.Entry<SqlExpression, SqlExpression>> whenThens;
    private final SqlExpression elseValue;

    public CaseSqlExpression(List<Map.Entry<SqlExpression, SqlExpression>> whenThens,
            @Nullable SqlExpression elseValue) {
        this.whenThens = whenThens;
        this.elseValue = elseValue;
    }

    public List<Map.Entry<SqlExpression, SqlExpression>> getWhenThens() {
        return whenThens;
    }

    public @Nullable SqlExpression getElseValue() {
        return elseValue;
    }
}
