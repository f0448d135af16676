/*
 * Rewrites a guarded value into a conditional expression and hands it back to the context, so the
 * SQL text comes from whichever evaluators handle the conditional and assertion nodes.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.GuardedValueSqlExpression;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class GuardedValueSqlExpressionEvaluator implements ISqlExpressionEvaluator<GuardedValueSqlExpression> {

    @Override
    public Class<GuardedValueSqlExpression> evaluableType() {
        return GuardedValueSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(GuardedValueSqlExpression expression, ISqlEvaluationContext context) {
        // The condition is wrapped in an assertion that carries the message, the value becomes the
        // then-branch, and the else-branch is passed as null.
        return context.evaluate(SqlExpressions.if_(
                SqlExpressions.assertFunction(expression.getCondition(), expression.getMessage()),
                SqlExpressions.then(expression.getValue()),
                null));
    }
}
