// Replacement for the framework's CreateIndexOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlIdentifier;

import java.util.List;

public class CreateIndexOperator implements DdlOperator {
    private final TableDescription table;
    private final SqlIdentifier indexName;
    private final List<SqlIdentifier> columnNames;
    private final boolean unique;
    private final boolean clustered;
    private final boolean createIfNotExist;
    private final boolean dropExisting;

    public CreateIndexOperator(TableDescription table, SqlIdentifier indexName, List<SqlIdentifier> columnNames,
            boolean unique, boolean clustered, boolean createIfNotExist, boolean dropExisting) {
        this.table = table;
        this.indexName = indexName;
        this.columnNames = columnNames;
        this.unique = unique;
        this.clustered = clustered;
        this.createIfNotExist = createIfNotExist;
        this.dropExisting = dropExisting;
    }

    public TableDescription getTable() {
        return table;
    }

    public SqlIdentifier getIndexName() {
        return indexName;
    }

    public List<SqlIdentifier> getColumnNames() {
        return columnNames;
    }

    public boolean isUnique() {
        return unique;
    }

    public boolean isClustered() {
        return clustered;
    }

    public boolean isCreateIfNotExist() {
        return createIfNotExist;
    }

    public boolean isDropExisting() {
        return dropExisting;
    }

    public SqlIdentifier getTableName() {
        return table.getTableName();
    }
}
