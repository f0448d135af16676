/*
 * Builds a single UNION statement from two queries for DbEng, rejecting query shapes this dialect
 * is not given clauses for. Validation runs first. Each side is then evaluated through the
 * context, which must return exactly one SQL string per query, and an optional ORDER BY is
 * appended after both sides. The result is a one-element list.
 */
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.operators.CombinationQuery;
import com._1c.dmf.sql.operators.QueryCombinationType;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.SortOrder;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlOperatorEvaluator;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.List;

import java8.util.stream.StreamSupport;

public class CombinationQueryEvaluator implements ISqlOperatorEvaluator<CombinationQuery> {

    @Override
    public Class<CombinationQuery> evaluableType() {
        return CombinationQuery.class;
    }

    @Override
    public List<String> evaluateSql(CombinationQuery operator, ISqlEvaluationContext context) {

        // Paging on the combined query is refused, since no clause for skip or limit is emitted.
        if (operator.getSkip() != null || operator.getLimit() != null) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_union_operator_with_skip_or_limit(), operator);
        }

        // Only the second query's type is checked here; it must be a plain select.
        if (!(operator.getQuery2() instanceof SelectOperator)) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_union_of_unions(), operator);
        }

        // Ordering is allowed only on the combined result, so neither side may carry its own.
        if (operator.getQuery1().isOrdered() || operator.getQuery2().isOrdered()) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_union_ordered_queries(), operator);
        }

        StringBuilder sb = new StringBuilder();
        // getOnlyElement throws if a side produces zero or several statements; the first side is
        // evaluated before the combination type is checked, so a non-UNION operator still triggers
        // that evaluation.
        sb.append(Iterables.getOnlyElement(context.evaluate(operator.getQuery1())));
        if (!operator.getCombinationType().equals(QueryCombinationType.UNION)) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_set_operator(), operator);
        }

        sb.append(" UNION ");
        // When isAll is true the result is UNION ALL, which keeps duplicate rows; otherwise
        // duplicates are removed.
        if (operator.isAll()) {
            sb.append("ALL ");
        }
        sb.append(Iterables.getOnlyElement(context.evaluate(operator.getQuery2())));
        if (!operator.getOrderBy().isEmpty()) {
            sb.append(" ORDER BY ");
            // Each order item becomes its evaluated text plus DESC when descending, while
            // ascending adds nothing; items a ascending and b descending give ORDER BY a, b DESC.
            Joiner.on(", ").appendTo(sb, StreamSupport.stream(operator.getOrderBy()).map(oi -> {
                return context.evaluate(oi.getItem()) + (SortOrder.DESC.equals(oi.getSortOrder()) ? " DESC" : "");
            }).iterator());
        }
        return ImmutableList.of(sb.toString());
    }
}
