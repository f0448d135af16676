// Replacement for the framework's DropIndexOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlIdentifier;

public class DropIndexOperator implements DdlOperator {
    private final TableDescription table;
    private final SqlIdentifier indexName;
    private final boolean dropIfExist;

    public DropIndexOperator(TableDescription table, SqlIdentifier indexName, boolean dropIfExist) {
        this.table = table;
        this.indexName = indexName;
        this.dropIfExist = dropIfExist;
    }

    public TableDescription getTable() {
        return table;
    }

    public SqlIdentifier getIndexName() {
        return indexName;
    }

    public boolean isDropIfExist() {
        return dropIfExist;
    }

    public SqlIdentifier getTableName() {
        return table.getTableName();
    }
}
