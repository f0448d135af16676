// Replacement for the framework's SqlExpression.
package com._1c.dmf.sql;

public interface SqlExpression {
}
