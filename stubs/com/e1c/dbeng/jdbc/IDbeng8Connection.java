// Replacement for the engine driver's IDbeng8Connection.
package com.e1c.dbeng.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface IDbeng8Connection extends Connection {
    void addTable(String definition) throws SQLException;

    void addIndex(String table, String definition) throws SQLException;

    void dropTable(String table) throws SQLException;

    void renameTable(String oldName, String newName) throws SQLException;

    void dropIndex(String table, String index) throws SQLException;

    DbAccessMode getAccessMode() throws SQLException;

    void setAccessMode(DbAccessMode mode) throws SQLException;
}
