// Replacement for the framework's SqlOperator.
package com._1c.dmf.sql;

public interface SqlOperator {
}
