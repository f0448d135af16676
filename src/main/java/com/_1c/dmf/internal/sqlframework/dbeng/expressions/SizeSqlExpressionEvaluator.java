/*
 * Renders a size query by evaluating the operand through the context and wrapping its SQL text in
 * the engine's FIELDSIZE function.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.SizeSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class SizeSqlExpressionEvaluator implements ISqlExpressionEvaluator<SizeSqlExpression> {

    @Override
    public EvaluatedSqlExpression evaluateSql(SizeSqlExpression expression, ISqlEvaluationContext context) {
        String value = context.evaluate(expression.getOperand()).getSql();
        // An operand that evaluates to col gives FIELDSIZE(col); nothing beyond the function call
        // is added around the operand text.
        return EvaluatedSqlExpression.evaluateTo("FIELDSIZE(" + value + ")");
    }

    @Override
    public Class<SizeSqlExpression> evaluableType() {
        return SizeSqlExpression.class;
    }

}
