// Replacement for the framework's SqlFunctionSqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

import java.util.List;

public class SqlFunctionSqlExpression implements SqlExpression {
    private final String name;
    private final List<SqlExpression> arguments;

    public SqlFunctionSqlExpression(String name, List<SqlExpression> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public List<SqlExpression> getArguments() {
        return arguments;
    }
}
