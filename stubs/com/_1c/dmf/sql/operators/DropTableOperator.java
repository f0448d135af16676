// Replacement for the framework's DropTableOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlIdentifier;

public class DropTableOperator implements DdlOperator {
    private final TableDescription table;
    private final boolean dropIfExist;

    public DropTableOperator(TableDescription table, boolean dropIfExist) {
        this.table = table;
        this.dropIfExist = dropIfExist;
    }

    public TableDescription getTable() {
        return table;
    }

    public boolean isDropIfExist() {
        return dropIfExist;
    }

    public SqlIdentifier getTableName() {
        return table.getTableName();
    }
}
