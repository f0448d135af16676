// Replacement for the framework's CombinationQuery.
package com._1c.dmf.sql.operators;

import com.e1c.annotations.Nullable;

import java.util.List;

public class CombinationQuery extends SqlQuery {
    private final SqlQuery query1;
    private final SqlQuery query2;
    private final QueryCombinationType combinationType;
    private final boolean all;
    private final Integer skip;
    private final Integer limit;
    private final List<OrderItem> orderBy;

    public CombinationQuery(SqlQuery query1, SqlQuery query2, QueryCombinationType combinationType, boolean all,
            @Nullable Integer skip, @Nullable Integer limit, List<OrderItem> orderBy) {
        this.query1 = query1;
        this.query2 = query2;
        this.combinationType = combinationType;
        this.all = all;
        this.skip = skip;
        this.limit = limit;
        this.orderBy = orderBy;
    }

    public SqlQuery getQuery1() {
        return query1;
    }

    public SqlQuery getQuery2() {
        return query2;
    }

    public QueryCombinationType getCombinationType() {
        return combinationType;
    }

    public boolean isAll() {
        return all;
    }

    public @Nullable Integer getSkip() {
        return skip;
    }

    public @Nullable Integer getLimit() {
        return limit;
    }

    public List<OrderItem> getOrderBy() {
        return orderBy;
    }

    @Override
    public boolean isOrdered() {
        return !orderBy.isEmpty();
    }
}
