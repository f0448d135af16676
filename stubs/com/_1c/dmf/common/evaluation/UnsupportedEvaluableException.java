// Replacement for the framework's UnsupportedEvaluableException.
package com._1c.dmf.common.evaluation;

public class UnsupportedEvaluableException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UnsupportedEvaluableException(String message, Object evaluable) {
        super(message);
    }
}
