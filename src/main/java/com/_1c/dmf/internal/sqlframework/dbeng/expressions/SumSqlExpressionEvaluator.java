/*
 * Translates a sum aggregate into SQL for the DbEng engine through the shared distinct-aware
 * function evaluator. That evaluator receives the name SUM and accessors for the distinct flag and
 * the operand, and distinct sums are rejected before delegating to it.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.expressions.SumSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.expressions.SqlFunctionWithDistinctEvaluator;

public class SumSqlExpressionEvaluator extends SqlFunctionWithDistinctEvaluator<SumSqlExpression> {

    public SumSqlExpressionEvaluator() {
        super(SumSqlExpression.class, "SUM", expression -> expression.isDistinct(), expression -> expression.getOperand());
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(SumSqlExpression expression, ISqlEvaluationContext context) {
        // The flag accessor is still handed to the base class, but a distinct sum raises the
        // count-only message here, so only non-distinct expressions reach the parent.
        if (expression.isDistinct()) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.distinct_support_only_for_count(), expression);
        }
        return super.evaluateSql(expression, context);
    }
}
