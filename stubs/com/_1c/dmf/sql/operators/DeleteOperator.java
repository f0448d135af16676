// Replacement for the framework's DeleteOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlOperator;
import com.e1c.annotations.Nullable;

public class DeleteOperator implements SqlOperator {
    private final TableReference deleteTableReference;
    private final SqlTableSource tableSource;
    private final SqlExpression where;

    public DeleteOperator(TableReference deleteTableReference, @Nullable SqlTableSource tableSource,
            @Nullable SqlExpression where) {
        this.deleteTableReference = deleteTableReference;
        this.tableSource = tableSource;
        this.where = where;
    }

    public TableReference getDeleteTableReference() {
        return deleteTableReference;
    }

    public @Nullable SqlTableSource getTableSource() {
        return tableSource;
    }

    public @Nullable SqlExpression getWhere() {
        return where;
    }
}
