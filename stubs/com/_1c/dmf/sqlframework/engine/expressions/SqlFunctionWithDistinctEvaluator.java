// Replacement for the framework's SqlFunctionWithDistinctEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

import java8.util.function.Function;
import java8.util.function.Predicate;

public class SqlFunctionWithDistinctEvaluator<T extends SqlExpression> implements ISqlExpressionEvaluator<T> {
    private final Class<T> type;
    private final String name;
    private final Predicate<T> distinct;
    private final Function<T, SqlExpression> operand;

    public SqlFunctionWithDistinctEvaluator(Class<T> type, String name, Predicate<T> distinct,
            Function<T, SqlExpression> operand) {
        this.type = type;
        this.name = name;
        this.distinct = distinct;
        this.operand = operand;
    }

    @Override
    public Class<T> evaluableType() {
        return type;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(T expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(name + "(" + (distinct.test(expression) ? "DISTINCT " : "")
                + context.evaluate(operand.apply(expression)) + ")");
    }
}
