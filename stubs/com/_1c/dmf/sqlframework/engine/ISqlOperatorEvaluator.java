// Replacement for the framework's ISqlOperatorEvaluator.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.SqlOperator;

import java.util.List;

public interface ISqlOperatorEvaluator<T extends SqlOperator> {
    Class<T> evaluableType();

    List<String> evaluateSql(T operator, ISqlEvaluationContext context);
}
