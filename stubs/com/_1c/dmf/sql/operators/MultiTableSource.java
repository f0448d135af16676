// Replacement for the framework's MultiTableSource.
package com._1c.dmf.sql.operators;

import java.util.List;

public class MultiTableSource implements SqlTableSource {
    private final List<SqlTableSource> tableSources;

    public MultiTableSource(List<SqlTableSource> tableSources) {
        this.tableSources = tableSources;
    }

    public List<SqlTableSource> getTableSources() {
        return tableSources;
    }
}
