// Replacement for the framework's SqlEvaluationContextFactory: each object goes to the evaluator of its class.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.operators.SqlTableSource;
import com._1c.dmf.sqlframework.IDbmsVersionProvider;
import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.function.Function;

public class SqlEvaluationContextFactory implements ISqlEvaluationContextFactory {
    private final ISqlIdentifierEvaluator identifierEvaluator;
    private final Map<Class<?>, ISqlTypeEvaluator<?>> typeEvaluators;
    private final Map<Class<?>, ISqlExpressionEvaluator<?>> expressionEvaluators;
    private final Map<Class<?>, ISqlOperatorEvaluator<?>> operatorEvaluators;
    private final Map<Class<?>, ITableSourceEvaluator<?>> tableSourceEvaluators;

    public SqlEvaluationContextFactory(ISqlIdentifierEvaluator identifierEvaluator,
            Set<ISqlTypeEvaluator<?>> typeEvaluators, Set<ISqlExpressionEvaluator<?>> expressionEvaluators,
            Set<ISqlOperatorEvaluator<?>> operatorEvaluators, Set<ITableSourceEvaluator<?>> tableSourceEvaluators) {
        this.identifierEvaluator = identifierEvaluator;
        this.typeEvaluators = byType(typeEvaluators, ISqlTypeEvaluator::evaluableType);
        this.expressionEvaluators = byType(expressionEvaluators, ISqlExpressionEvaluator::evaluableType);
        this.operatorEvaluators = byType(operatorEvaluators, ISqlOperatorEvaluator::evaluableType);
        this.tableSourceEvaluators = byType(tableSourceEvaluators, ITableSourceEvaluator::evaluableType);
    }

    @Override
    public ISqlEvaluationContext create(Map<String, ?> parameters, @Nullable IDbmsVersionProvider versionProvider) {
        return new Context();
    }

    private static <E> Map<Class<?>, E> byType(Set<E> evaluators, Function<E, Class<?>> type) {
        ImmutableMap.Builder<Class<?>, E> map = ImmutableMap.builder();
        for (E evaluator : evaluators) {
            map.put(type.apply(evaluator), evaluator);
        }
        return map.build();
    }

    private static <E> E find(Map<Class<?>, E> evaluators, Object evaluable) {
        E evaluator = evaluators.get(evaluable.getClass());
        if (evaluator == null) {
            throw new UnsupportedEvaluableException(
                    "No evaluator for " + evaluable.getClass().getSimpleName(), evaluable);
        }
        return evaluator;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class Context implements ISqlEvaluationContext {
        @Override
        public EvaluatedSqlExpression evaluate(SqlExpression expression) {
            return ((ISqlExpressionEvaluator) find(expressionEvaluators, expression)).evaluateSql(expression, this);
        }

        @Override
        public String evaluate(SqlIdentifier identifier) {
            return identifierEvaluator.evaluate(identifier);
        }

        @Override
        public List<String> evaluate(SqlOperator operator) {
            return ((ISqlOperatorEvaluator) find(operatorEvaluators, operator)).evaluateSql(operator, this);
        }

        @Override
        public String evaluate(SqlTableSource tableSource) {
            return ((ITableSourceEvaluator) find(tableSourceEvaluators, tableSource)).evaluateSql(tableSource, this);
        }

        @Override
        public String getSqlAlias(String alias) {
            return identifierEvaluator.evaluate(new SqlIdentifier(alias));
        }

        @Override
        public String evaluateTypeDefinition(SqlType type) {
            return ((ISqlTypeEvaluator) find(typeEvaluators, type)).evaluateTypeDefinition(type, this);
        }

        @Override
        public String evaluateConstantLiteral(@Nullable Object value, SqlType type) {
            return ((ISqlTypeEvaluator) find(typeEvaluators, type)).evaluateConstantLiteral(value, type, this);
        }
    }
}
