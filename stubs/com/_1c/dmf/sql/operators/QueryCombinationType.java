// Replacement for the framework's QueryCombinationType.
package com._1c.dmf.sql.operators;

public enum QueryCombinationType {
    UNION,
    INTERSECT,
    EXCEPT
}
