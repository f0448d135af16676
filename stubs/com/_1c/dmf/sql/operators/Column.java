// Replacement for the framework's Column.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

public class Column {
    private final SqlIdentifier name;
    private final ColumnDefinition definition;

    public Column(SqlIdentifier name, ColumnDefinition definition) {
        this.name = name;
        this.definition = definition;
    }

    public SqlIdentifier getName() {
        return name;
    }

    public ColumnDefinition getDefinition() {
        return definition;
    }
}
