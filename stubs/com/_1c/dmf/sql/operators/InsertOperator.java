// Replacement for the framework's InsertOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com.e1c.annotations.Nullable;

import java.util.List;

public class InsertOperator implements SqlOperator {
    private final TableDescription intoTable;
    private final List<SqlIdentifier> columns;
    private final List<SqlExpression> values;
    private final SqlQuery dmlTableSource;

    public InsertOperator(TableDescription intoTable, List<SqlIdentifier> columns, @Nullable List<SqlExpression> values,
            @Nullable SqlQuery dmlTableSource) {
        this.intoTable = intoTable;
        this.columns = columns;
        this.values = values;
        this.dmlTableSource = dmlTableSource;
    }

    public TableDescription getIntoTable() {
        return intoTable;
    }

    public List<SqlIdentifier> getColumns() {
        return columns;
    }

    public @Nullable List<SqlExpression> getValues() {
        return values;
    }

    public @Nullable SqlQuery getDmlTableSource() {
        return dmlTableSource;
    }

    public SqlIdentifier getIntoTableName() {
        return intoTable.getTableName();
    }
}
