// Replacement for the framework's StandardSqlInSubQueryOperatorEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.InSubQuerySqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class StandardSqlInSubQueryOperatorEvaluator implements ISqlExpressionEvaluator<InSubQuerySqlExpression> {
    @Override
    public Class<InSubQuerySqlExpression> evaluableType() {
        return InSubQuerySqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(InSubQuerySqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo("(" + context.evaluate(expression.getOperand()) + " IN "
                + SubQuerySqlExpressionEvaluator.subQuery(expression.getQuery(), context) + ")");
    }
}
