// Replacement for the framework's TableReference.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

public class TableReference implements SqlTableSource {
    private final TableDescription tableDescription;
    private final String alias;

    public TableReference(TableDescription tableDescription, String alias) {
        this.tableDescription = tableDescription;
        this.alias = alias;
    }

    public TableDescription getTableDescription() {
        return tableDescription;
    }

    public String getAlias() {
        return alias;
    }

    public SqlIdentifier getTableName() {
        return tableDescription.getTableName();
    }
}
