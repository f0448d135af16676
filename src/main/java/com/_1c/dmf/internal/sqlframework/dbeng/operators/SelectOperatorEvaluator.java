/*
 * Renders a select operator as one DbEng SELECT statement, appending clauses in a fixed order:
 * select list, INTO, FROM, WHERE, GROUP BY, HAVING, ORDER BY, and an optional hint. Skip and
 * distinct-on settings raise exceptions, and a row limit becomes TOP. The constructor flag decides
 * whether the NOCHECKGROUPBY hint comment is added to every statement this instance builds.
 */
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.operators.Dual;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.SortOrder;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlOperatorEvaluator;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SelectOperatorEvaluator implements ISqlOperatorEvaluator<SelectOperator> {
    /**
     * Fixed at construction; when true, every statement built by this instance ends with the hint
     * comment.
     */
    private final boolean noCheckGroupBy;

    public SelectOperatorEvaluator(boolean noCheckGroupBy) {
        this.noCheckGroupBy = noCheckGroupBy;
    }

    @Override
    public Class<SelectOperator> evaluableType() {
        return SelectOperator.class;
    }

    @Override
    public List<String> evaluateSql(SelectOperator operator, ISqlEvaluationContext context) {
        // Skip is rejected before any text is built, since only a limit is translated.
        if (operator.getSkip() != null) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_select_operator_with_skip(), operator);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        if (operator.isDistinct()) {
            sb.append("DISTINCT ");
            // The check runs after DISTINCT is appended, but the exception discards the builder,
            // so no partial text is returned.
            if (!operator.getDistinctOn().isEmpty()) {
                throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_select_operator_with_distinct_on(),
                        operator);
            }
        }
        if (operator.getLimit() != null) {
            // The limit follows DISTINCT, so a distinct select with limit 10 begins SELECT
            // DISTINCT TOP 10.
            sb.append("TOP ").append(operator.getLimit()).append(" ");
        }
        // Every column is written with an explicit alias, so expression x named c becomes x AS c.
        sb.append(Joiner.on(", ").join(StreamSupport.stream(operator.getSelectList()).map(
                ca -> context.evaluate(ca.getExpression()) + " AS " + context.evaluate(ca.getColumnName()))
                .collect(Collectors.toList())));
        // INTO sits between the select list and FROM and creates the named table from the result;
        // temporary targets get the '#' prefix.
        if (operator.getInto() != null) {
            sb.append(" INTO ");
            if (operator.getInto().isTemporary()) {
                sb.append("#");
            }
            sb.append(context.evaluate(operator.getInto().getTableName()));
        }
        // A Dual source means there is no table, so FROM is omitted entirely, as in SELECT 1 AS c.
        if (!(operator.getTableSource() instanceof Dual)) {
            sb.append(" FROM ");
            sb.append(context.evaluate(operator.getTableSource()));
        }
        if (operator.getWhereCondition() != null) {
            sb.append(" WHERE ");
            sb.append(context.evaluate(operator.getWhereCondition()));
        }
        // Grouping items are evaluated by the context and joined with ', ' in list order.
        if (operator.getGroupBy().size() > 0) {
            sb.append(" GROUP BY ");
            sb.append(Joiner.on(", ")
                    .join(StreamSupport.stream(operator.getGroupBy()).map(context::evaluate).collect(Collectors.toList())));
        }
        if (operator.getHaving() != null) {
            sb.append(" HAVING ");
            sb.append(context.evaluate(operator.getHaving()));
        }
        if (operator.getOrderBy().size() > 0) {
            sb.append(" ORDER BY ");
            sb.append(
                    Joiner.on(", ").join(StreamSupport.stream(operator.getOrderBy()).map(oi -> {
                        // Descending items get DESC, while ascending and null sort orders add
                        // nothing.
                        return context.evaluate(oi.getItem()) + (SortOrder.DESC.equals(oi.getSortOrder()) ? " DESC" : "");
                    }).collect(Collectors.toList())));
        }

        // The hint is appended as an SQL comment at the very end, after ORDER BY.
        if (noCheckGroupBy) {
            sb.append(" /* + NOCHECKGROUPBY */");
        }

        return ImmutableList.of(sb.toString());
    }
}
