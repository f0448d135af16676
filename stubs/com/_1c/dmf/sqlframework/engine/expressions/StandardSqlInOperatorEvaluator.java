// Replacement for the framework's StandardSqlInOperatorEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.InSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class StandardSqlInOperatorEvaluator implements ISqlExpressionEvaluator<InSqlExpression> {
    @Override
    public Class<InSqlExpression> evaluableType() {
        return InSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(InSqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(StreamSupport.stream(expression.getValues())
                .map(value -> context.evaluate(value).getSql())
                .collect(Collectors.joining(", ", "(" + context.evaluate(expression.getOperand()) + " IN (", "))")));
    }
}
