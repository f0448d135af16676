// Replacement for the framework's SortOrder.
package com._1c.dmf.sql.operators;

public enum SortOrder {
    ASC,
    DESC
}
