// Replacement for the framework's SqlOperators: the factory methods the plug-in calls.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SqlOperators {
    private SqlOperators() {
    }

    public static ColumnAssignment assign(SqlIdentifier columnName, SqlExpression expression) {
        return new ColumnAssignment(columnName, expression);
    }

    public static SelectOperator select(List<ColumnAssignment> selectList, SqlTableSource from) {
        return new SelectOperator(false, ImmutableList.of(), null, null, selectList, null, from, null,
                ImmutableList.of(), null, ImmutableList.of());
    }

    public static SqlTableSource from(SqlTableSource... sources) {
        return sources.length == 1 ? sources[0] : new MultiTableSource(ImmutableList.copyOf(sources));
    }

    public static Dual dual() {
        return new Dual();
    }
}
