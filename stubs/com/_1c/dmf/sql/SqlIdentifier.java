// Replacement for the framework's SqlIdentifier.
package com._1c.dmf.sql;

public final class SqlIdentifier {
    private final String name;

    public SqlIdentifier(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
