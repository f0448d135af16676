// Replacement for the framework's IDbmsVersionProvider.
package com._1c.dmf.sqlframework;

public interface IDbmsVersionProvider {
}
