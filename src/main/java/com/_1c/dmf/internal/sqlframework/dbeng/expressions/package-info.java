/**
 * Marks parameters in this package as non-null unless they are annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com.e1c.annotations.ParametersAreNonnullByDefault;
