// Replacement for the framework's Dual.
package com._1c.dmf.sql.operators;

public final class Dual implements SqlTableSource {
}
