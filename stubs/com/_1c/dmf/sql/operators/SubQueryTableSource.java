// Replacement for the framework's SubQueryTableSource.
package com._1c.dmf.sql.operators;

public class SubQueryTableSource implements SqlTableSource {
    private final SqlQuery query;
    private final String alias;

    public SubQueryTableSource(SqlQuery query, String alias) {
        this.query = query;
        this.alias = alias;
    }

    public SqlQuery getQuery() {
        return query;
    }

    public String getAlias() {
        return alias;
    }
}
