// Replacement for the framework's SqlFunctionSqlExpressionEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.SqlFunctionSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SqlFunctionSqlExpressionEvaluator implements ISqlExpressionEvaluator<SqlFunctionSqlExpression> {
    @Override
    public Class<SqlFunctionSqlExpression> evaluableType() {
        return SqlFunctionSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(SqlFunctionSqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(StreamSupport.stream(expression.getArguments())
                .map(argument -> context.evaluate(argument).getSql())
                .collect(Collectors.joining(", ", expression.getName() + "(", ")")));
    }
}
