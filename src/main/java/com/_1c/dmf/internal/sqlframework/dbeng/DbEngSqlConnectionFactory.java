/*
 * Builds a DbEngSqlConnection for each JDBC connection handed to it, passing every one the same
 * evaluation context factory, row set factory and evicter received at construction.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.sqlframework.IDbmsVersionProvider;
import com._1c.dmf.sqlframework.ISqlConnection;
import com._1c.dmf.sqlframework.engine.ISqlConnectionEvicter;
import com._1c.dmf.sqlframework.engine.ISqlConnectionFactory;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContextFactory;
import com._1c.dmf.sqlframework.engine.ISqlRowSetFactory;

import java.sql.Connection;

public class DbEngSqlConnectionFactory implements ISqlConnectionFactory  {
    private final ISqlEvaluationContextFactory evaluationContextFactory;
    private final ISqlRowSetFactory sqlRowSetFactory;
    private final ISqlConnectionEvicter evicter;

    public DbEngSqlConnectionFactory(ISqlEvaluationContextFactory evaluationContextFactory,
            ISqlRowSetFactory sqlRowSetFactory, ISqlConnectionEvicter evicter) {
        this.evaluationContextFactory = evaluationContextFactory;
        this.sqlRowSetFactory = sqlRowSetFactory;
        this.evicter = evicter;
    }

    @Override
    public ISqlConnection createSqlConnection(Connection connection, IDbmsVersionProvider versionProvider) {
        // The version provider argument is not passed to the new connection; construction throws
        // SqlConnectionException if the connection does not wrap the DbEng8 interface.
        return new DbEngSqlConnection(connection, evaluationContextFactory, sqlRowSetFactory, evicter);
    }
}
