// Replacement for the framework's TableDescription.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

public class TableDescription {
    private final SqlIdentifier tableName;
    private final boolean temporary;

    public TableDescription(SqlIdentifier tableName, boolean temporary) {
        this.tableName = tableName;
        this.temporary = temporary;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public boolean isTemporary() {
        return temporary;
    }
}
