// Replacement for the framework's SqlFunctionEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.expressions.BinarySqlOperatorExpression;
import com._1c.dmf.sql.expressions.UnarySqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;
import com.google.common.collect.ImmutableList;

import java.util.List;

import java8.util.function.Function;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SqlFunctionEvaluator<T extends SqlExpression> implements ISqlExpressionEvaluator<T> {
    private final Class<T> type;
    private final String name;
    private final List<Function<SqlExpression, SqlExpression>> arguments;

    @SafeVarargs
    public SqlFunctionEvaluator(Class<T> type, String name, Function<SqlExpression, SqlExpression>... arguments) {
        this.type = type;
        this.name = name;
        this.arguments = ImmutableList.copyOf(arguments);
    }

    public static <T extends UnarySqlExpression> SqlFunctionEvaluator<T> unaryFunctionEvaluator(Class<T> type,
            String name) {
        return new SqlFunctionEvaluator<>(type, name, expression -> ((UnarySqlExpression) expression).getOperand());
    }

    public static <T extends BinarySqlOperatorExpression> SqlFunctionEvaluator<T> binaryFunctionEvaluator(
            Class<T> type, String name) {
        return new SqlFunctionEvaluator<>(type, name,
                expression -> ((BinarySqlOperatorExpression) expression).getLeft(),
                expression -> ((BinarySqlOperatorExpression) expression).getRight());
    }

    @Override
    public Class<T> evaluableType() {
        return type;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(T expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(StreamSupport.stream(arguments)
                .map(argument -> context.evaluate(argument.apply(expression)).getSql())
                .collect(Collectors.joining(", ", name + "(", ")")));
    }
}
