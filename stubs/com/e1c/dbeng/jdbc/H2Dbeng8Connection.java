// Stand-in for the engine's driver: an IDbeng8Connection handed on to an H2 connection (MODE=MSSQLServer).
package com.e1c.dbeng.jdbc;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class H2Dbeng8Connection {
    private static final Pattern SELECT_INTO = Pattern.compile("^SELECT (.*?) INTO (\\S+)(.*)$", Pattern.DOTALL);
    private static final Pattern ESCAPE_LITERAL = Pattern.compile("\\{(d|ts)'");
    private static final Pattern NOCASE = Pattern.compile("\\s+NOCASE(?=\\s*[,)])");
    private static final Pattern UPDATE_FROM = Pattern.compile("^UPDATE (\\S+) SET (.*?) FROM (\\S+) \\1( WHERE .*)?$",
            Pattern.DOTALL);
    private static final Map<Integer, Integer> ENGINE_CODES = ImmutableMap.of(23505, 52, 22001, 40, 22003, 127, 22012,
            129);

    private final Connection h2;
    private DbAccessMode accessMode = DbAccessMode.SHARED;

    private H2Dbeng8Connection(Connection h2) {
        this.h2 = h2;
    }

    public static IDbeng8Connection open(String h2Url) throws SQLException {
        H2Dbeng8Connection standIn = new H2Dbeng8Connection(DriverManager.getConnection(h2Url));
        return (IDbeng8Connection) Proxy.newProxyInstance(IDbeng8Connection.class.getClassLoader(),
                new Class<?>[] {IDbeng8Connection.class}, standIn::invokeConnection);
    }

    public void addTable(String definition) throws SQLException {
        execute("CREATE TABLE " + definition);
    }

    public void addIndex(String table, String definition) throws SQLException {
        boolean unique = definition.endsWith(" UNIQUE");
        String index = unique ? definition.substring(0, definition.length() - " UNIQUE".length()) : definition;
        int columns = index.indexOf('(');
        execute("CREATE " + (unique ? "UNIQUE " : "") + "INDEX " + index.substring(0, columns) + " ON " + table
                + index.substring(columns));
    }

    public void dropTable(String table) throws SQLException {
        execute("DROP TABLE " + table);
    }

    public void renameTable(String oldName, String newName) throws SQLException {
        execute("ALTER TABLE " + oldName + " RENAME TO " + newName);
    }

    public void dropIndex(String table, String index) throws SQLException {
        execute("DROP INDEX " + index);
    }

    public DbAccessMode getAccessMode() {
        return accessMode;
    }

    public void setAccessMode(DbAccessMode mode) {
        this.accessMode = mode;
    }

    private static String toH2(String sql) {
        Matcher selectInto = SELECT_INTO.matcher(sql);
        String h2Sql = selectInto.matches()
                ? "CREATE TABLE " + selectInto.group(2) + " AS SELECT " + selectInto.group(1) + selectInto.group(3)
                : sql;
        h2Sql = UPDATE_FROM.matcher(h2Sql).replaceFirst("UPDATE $3 $1 SET $2$4");
        h2Sql = ESCAPE_LITERAL.matcher(h2Sql).replaceAll("{$1 '");
        return NOCASE.matcher(h2Sql).replaceAll("");
    }

    private void execute(String sql) throws SQLException {
        try (Statement statement = h2.createStatement()) {
            statement.execute(toH2(sql));
        }
    }

    private Object invokeConnection(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == IDbeng8Connection.class) {
            return invoke(this, getClass().getMethod(method.getName(), method.getParameterTypes()), args);
        }
        if ((method.getName().equals("unwrap") || method.getName().equals("isWrapperFor"))
                && args[0] == IDbeng8Connection.class) {
            return method.getName().equals("unwrap") ? proxy : Boolean.TRUE;
        }
        if (method.getName().startsWith("prepare")) {
            args[0] = toH2((String) args[0]);
        }
        Object result = invoke(h2, method, args);
        if (method.getName().equals("createStatement")) {
            return Proxy.newProxyInstance(Statement.class.getClassLoader(), new Class<?>[] {Statement.class},
                    (InvocationHandler) (statementProxy, statementMethod, statementArgs) -> {
                        if (statementArgs != null && statementArgs.length > 0 && statementArgs[0] instanceof String) {
                            statementArgs[0] = toH2((String) statementArgs[0]);
                        }
                        return invoke(result, statementMethod, statementArgs);
                    });
        }
        return result;
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof SQLException && ENGINE_CODES.containsKey(((SQLException) cause).getErrorCode())) {
                SQLException h2Error = (SQLException) cause;
                throw new SQLException(h2Error.getMessage(), h2Error.getSQLState(),
                        ENGINE_CODES.get(h2Error.getErrorCode()), h2Error);
            }
            throw cause;
        }
    }
}
