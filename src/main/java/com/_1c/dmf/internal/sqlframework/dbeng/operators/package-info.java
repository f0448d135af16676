/**
 * Treats parameters in this package as non-null unless they are marked nullable.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com.e1c.annotations.ParametersAreNonnullByDefault;
