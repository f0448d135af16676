/*
 * Renders a type cast by evaluating the inner expression through the context and pairing its SQL
 * text with the target type's definition text.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.CastSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class CastSqlExpressionEvaluator implements ISqlExpressionEvaluator<CastSqlExpression> {

    @Override
    public Class<CastSqlExpression> evaluableType() {
        return CastSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(CastSqlExpression expression, ISqlEvaluationContext context) {
        // Only the inner SQL text is kept, so an inner column c cast to a type whose definition
        // evaluates to int becomes CAST(c AS int).
        String sqlExpression = context.evaluate(expression.getExpression()).getSql();
        return EvaluatedSqlExpression
                .evaluateTo("CAST(" + sqlExpression + " AS " + context.evaluateTypeDefinition(expression.getDataType()) + ")");
    }
}
