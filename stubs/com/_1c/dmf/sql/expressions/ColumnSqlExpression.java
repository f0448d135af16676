// Replacement for the framework's ColumnSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com.e1c.annotations.Nullable;

public class ColumnSqlExpression implements SqlExpression {
    private final String tableAlias;
    private final SqlIdentifier name;

    public ColumnSqlExpression(@Nullable String tableAlias, SqlIdentifier name) {
        this.tableAlias = tableAlias;
        this.name = name;
    }

    public @Nullable String getTableAlias() {
        return tableAlias;
    }

    public SqlIdentifier getName() {
        return name;
    }
}
