// Replacement for the framework's SqlQuery.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlOperator;

public abstract class SqlQuery implements SqlOperator {
    public abstract boolean isOrdered();
}
