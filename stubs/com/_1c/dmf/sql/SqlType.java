// Replacement for the framework's SqlType.
package com._1c.dmf.sql;

public interface SqlType {
}
