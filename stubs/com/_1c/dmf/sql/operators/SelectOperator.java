// Replacement for the framework's SelectOperator.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com.e1c.annotations.Nullable;

import java.util.List;

public class SelectOperator extends SqlQuery {
    private final boolean distinct;
    private final List<SqlExpression> distinctOn;
    private final Integer skip;
    private final Integer limit;
    private final List<ColumnAssignment> selectList;
    private final TableDescription into;
    private final SqlTableSource tableSource;
    private final SqlExpression whereCondition;
    private final List<SqlExpression> groupBy;
    private final SqlExpression having;
    private final List<OrderItem> orderBy;

    public SelectOperator(boolean distinct, List<SqlExpression> distinctOn, @Nullable Integer skip,
            @Nullable Integer limit, List<ColumnAssignment> selectList, @Nullable TableDescription into,
            SqlTableSource tableSource, @Nullable SqlExpression whereCondition, List<SqlExpression> groupBy,
            @Nullable SqlExpression having, List<OrderItem> orderBy) {
        this.distinct = distinct;
        this.distinctOn = distinctOn;
        this.skip = skip;
        this.limit = limit;
        this.selectList = selectList;
        this.into = into;
        this.tableSource = tableSource;
        this.whereCondition = whereCondition;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<SqlExpression> getDistinctOn() {
        return distinctOn;
    }

    public @Nullable Integer getSkip() {
        return skip;
    }

    public @Nullable Integer getLimit() {
        return limit;
    }

    public List<ColumnAssignment> getSelectList() {
        return selectList;
    }

    public @Nullable TableDescription getInto() {
        return into;
    }

    public SqlTableSource getTableSource() {
        return tableSource;
    }

    public @Nullable SqlExpression getWhereCondition() {
        return whereCondition;
    }

    public List<SqlExpression> getGroupBy() {
        return groupBy;
    }

    public @Nullable SqlExpression getHaving() {
        return having;
    }

    public List<OrderItem> getOrderBy() {
        return orderBy;
    }

    @Override
    public boolean isOrdered() {
        return !orderBy.isEmpty();
    }
}
