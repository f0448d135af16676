/*
 * Translates an average aggregate into SQL for the DbEng engine by reusing the shared
 * distinct-aware function evaluator. That evaluator is given the function name and accessors for
 * the distinct flag and the operand, and the override rejects distinct averages before delegating
 * to it.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.expressions.AvgSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.expressions.SqlFunctionWithDistinctEvaluator;

public class AvgSqlExpressionEvaluator extends SqlFunctionWithDistinctEvaluator<AvgSqlExpression> {

    public AvgSqlExpressionEvaluator() {
        super(AvgSqlExpression.class, "AVG", expression -> expression.isDistinct(), expression -> expression.getOperand());
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(AvgSqlExpression expression, ISqlEvaluationContext context) {
        // Distinct is refused here even though the base class is told how to read the flag, so
        // only non-distinct expressions reach the parent.
        if (expression.isDistinct()) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.distinct_support_only_for_count(), expression);
        }
        return super.evaluateSql(expression, context);
    }
}
