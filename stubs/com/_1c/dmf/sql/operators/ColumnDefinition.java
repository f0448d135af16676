// Replacement for the framework's ColumnDefinition.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;

public class ColumnDefinition {
    private final SqlType sqlType;
    private final boolean primaryKey;
    private final boolean identityColumn;
    private final SqlExpression defaultValue;
    private final SqlExpression computedExpression;
    private final String collation;

    public ColumnDefinition(SqlType sqlType, boolean primaryKey, boolean identityColumn,
            @Nullable SqlExpression defaultValue, @Nullable SqlExpression computedExpression,
            @Nullable String collation) {
        this.sqlType = sqlType;
        this.primaryKey = primaryKey;
        this.identityColumn = identityColumn;
        this.defaultValue = defaultValue;
        this.computedExpression = computedExpression;
        this.collation = collation;
    }

    public SqlType getSqlType() {
        return sqlType;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public boolean isIdentityColumn() {
        return identityColumn;
    }

    public @Nullable String getCollation() {
        return collation;
    }

    public boolean hasDefault() {
        return defaultValue != null;
    }

    public boolean isComputed() {
        return computedExpression != null;
    }
}
