// Replacement for the framework's ISqlConnectionEvicter.
package com._1c.dmf.sqlframework.engine;

public interface ISqlConnectionEvicter {
}
