// Replacement for the framework's StandardSqlExistsOperatorEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.ExistsSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class StandardSqlExistsOperatorEvaluator implements ISqlExpressionEvaluator<ExistsSqlExpression> {
    @Override
    public Class<ExistsSqlExpression> evaluableType() {
        return ExistsSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(ExistsSqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(
                "EXISTS " + SubQuerySqlExpressionEvaluator.subQuery(expression.getQuery(), context));
    }
}
