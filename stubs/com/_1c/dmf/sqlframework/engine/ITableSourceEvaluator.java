// Replacement for the framework's ITableSourceEvaluator.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.operators.SqlTableSource;

public interface ITableSourceEvaluator<T extends SqlTableSource> {
    Class<T> evaluableType();

    String evaluateSql(T tableSource, ISqlEvaluationContext context);
}
