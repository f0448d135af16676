/*
 * Creates one DbEngSqlRowSet per statement result, giving every row set the same identifier
 * evaluator and result-set data reader that this factory was built with.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.sql.ISqlRowSet;
import com._1c.dmf.sqlframework.engine.IResultSetDataReader;
import com._1c.dmf.sqlframework.engine.ISqlExceptionProcessor;
import com._1c.dmf.sqlframework.engine.ISqlIdentifierEvaluator;
import com._1c.dmf.sqlframework.engine.ISqlRowSetFactory;
import com._1c.dmf.sqlframework.engine.ISqlStatement;

public final class DbEngSqlRowSetFactory implements ISqlRowSetFactory {
    private final ISqlIdentifierEvaluator sqlIdentifierEvaluator;
    private final IResultSetDataReader resultSetDataReader;

    public DbEngSqlRowSetFactory(ISqlIdentifierEvaluator sqlIdentifierEvaluator,
            IResultSetDataReader resultSetDataReader) {
        this.sqlIdentifierEvaluator = sqlIdentifierEvaluator;
        this.resultSetDataReader = resultSetDataReader;
    }

    @Override
    public ISqlRowSet createSqlRowSet(
            ISqlStatement statement, ISqlExceptionProcessor exceptionProcessor, String sql) {
        // The row set constructor takes the data reader before the identifier evaluator, the
        // reverse of this factory's constructor order.
        return new DbEngSqlRowSet(resultSetDataReader, sqlIdentifierEvaluator, statement, exceptionProcessor, sql);
    }
}
