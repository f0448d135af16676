// Replacement for the framework's NTextDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class NTextDbEngType implements SqlType {
}
