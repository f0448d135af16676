// Replacement for the framework's table source base.
package com._1c.dmf.sql.operators;

public interface SqlTableSource {
}
