// Replacement for the framework's SubQuerySqlExpressionEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.SubQuerySqlExpression;
import com._1c.dmf.sql.operators.SqlQuery;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;
import com.google.common.collect.Iterables;

public class SubQuerySqlExpressionEvaluator implements ISqlExpressionEvaluator<SubQuerySqlExpression> {
    @Override
    public Class<SubQuerySqlExpression> evaluableType() {
        return SubQuerySqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(SubQuerySqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(subQuery(expression.getQuery(), context));
    }

    static String subQuery(SqlQuery query, ISqlEvaluationContext context) {
        return "(" + Iterables.getOnlyElement(context.evaluate(query)) + ")";
    }
}
