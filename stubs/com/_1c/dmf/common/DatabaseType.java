// Replacement for the framework's DatabaseType.
package com._1c.dmf.common;

public enum DatabaseType {
    DBENG8
}
