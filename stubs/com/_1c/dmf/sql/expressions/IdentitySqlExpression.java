// Replacement for the framework's IdentitySqlExpression.
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

public class IdentitySqlExpression implements SqlExpression {
}
