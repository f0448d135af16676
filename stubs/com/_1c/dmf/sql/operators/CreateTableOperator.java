// Replacement for the framework's CreateTableOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlIdentifier;

import java.util.List;

public class CreateTableOperator implements DdlOperator {
    private final TableDescription table;
    private final boolean createIfNotExist;
    private final List<Column> columns;
    private final List<String> constraints;

    public CreateTableOperator(TableDescription table, boolean createIfNotExist, List<Column> columns,
            List<String> constraints) {
        this.table = table;
        this.createIfNotExist = createIfNotExist;
        this.columns = columns;
        this.constraints = constraints;
    }

    public TableDescription getTable() {
        return table;
    }

    public boolean isCreateIfNotExist() {
        return createIfNotExist;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public List<String> getConstraints() {
        return constraints;
    }

    public SqlIdentifier getTableName() {
        return table.getTableName();
    }
}
