// Replacement for the engine driver's DbAccessMode.
package com.e1c.dbeng.jdbc;

public enum DbAccessMode {
    SHARED,
    EXCLUSIVE
}
