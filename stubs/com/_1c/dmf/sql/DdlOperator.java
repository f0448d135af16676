// Replacement for the framework's DdlOperator.
package com._1c.dmf.sql;

public interface DdlOperator extends SqlOperator {
}
