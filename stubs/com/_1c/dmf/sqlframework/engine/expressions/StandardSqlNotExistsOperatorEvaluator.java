// Replacement for the framework's StandardSqlNotExistsOperatorEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.NotExistsSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class StandardSqlNotExistsOperatorEvaluator implements ISqlExpressionEvaluator<NotExistsSqlExpression> {
    @Override
    public Class<NotExistsSqlExpression> evaluableType() {
        return NotExistsSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(NotExistsSqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(
                "NOT EXISTS " + SubQuerySqlExpressionEvaluator.subQuery(expression.getQuery(), context));
    }
}
