/*
 * Handles unary sign expressions for DbEng by special-casing plus and leaving every other sign to
 * the standard unary sign evaluator it extends.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.UnarySignSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlUnarySignOperatorEvaluator;

/**
 * Для DbEng операнд с плюсом вычисляется как есть, без знака.
 */
public class UnarySignSqlExpressionEvaluator extends StandardSqlUnarySignOperatorEvaluator {
    @Override
    public EvaluatedSqlExpression evaluateSql(UnarySignSqlExpression expression, ISqlEvaluationContext context) {
        if (expression.getSign().equals(UnarySignSqlExpression.Sign.PLUS)) {
            // The context result for the operand is returned unchanged, with no wrapping, so
            // callers receive the operand's own evaluated expression.
            return context.evaluate(expression.getOperand());
        } else {
            // Any other sign is rendered by the parent class.
            return super.evaluateSql(expression, context);
        }
    }
}
