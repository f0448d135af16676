// Replacement for the framework's ISqlEvaluationContextFactory.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sqlframework.IDbmsVersionProvider;
import com.e1c.annotations.Nullable;

import java.util.Map;

public interface ISqlEvaluationContextFactory {
    ISqlEvaluationContext create(Map<String, ?> parameters, @Nullable IDbmsVersionProvider versionProvider);
}
