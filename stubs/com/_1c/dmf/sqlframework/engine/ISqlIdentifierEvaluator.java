// Replacement for the framework's ISqlIdentifierEvaluator.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.SqlIdentifier;

public interface ISqlIdentifierEvaluator {
    String evaluate(SqlIdentifier identifier);
}
