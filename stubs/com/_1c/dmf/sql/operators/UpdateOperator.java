// Replacement for the framework's UpdateOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlOperator;
import com.e1c.annotations.Nullable;

import java.util.List;

public class UpdateOperator implements SqlOperator {
    private final TableReference updateTableReference;
    private final List<ColumnAssignment> columnAssignments;
    private final SqlTableSource tableSource;
    private final SqlExpression where;

    public UpdateOperator(TableReference updateTableReference, List<ColumnAssignment> columnAssignments,
            @Nullable SqlTableSource tableSource, @Nullable SqlExpression where) {
        this.updateTableReference = updateTableReference;
        this.columnAssignments = columnAssignments;
        this.tableSource = tableSource;
        this.where = where;
    }

    public TableReference getUpdateTableReference() {
        return updateTableReference;
    }

    public List<ColumnAssignment> getColumnAssignments() {
        return columnAssignments;
    }

    public @Nullable SqlTableSource getTableSource() {
        return tableSource;
    }

    public @Nullable SqlExpression getWhere() {
        return where;
    }
}
