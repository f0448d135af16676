// Replacement for the framework's DbObjectType.
package com._1c.dmf.sql;

public enum DbObjectType {
    TABLE,
    INDEX
}
