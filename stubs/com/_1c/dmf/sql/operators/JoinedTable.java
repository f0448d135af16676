// Replacement for the framework's JoinedTable.
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;

public class JoinedTable implements SqlTableSource {
    private final JoinType joinType;
    private final SqlTableSource leftSource;
    private final SqlTableSource rightSource;
    private final SqlExpression joinCondition;

    public JoinedTable(JoinType joinType, SqlTableSource leftSource, SqlTableSource rightSource,
            SqlExpression joinCondition) {
        this.joinType = joinType;
        this.leftSource = leftSource;
        this.rightSource = rightSource;
        this.joinCondition = joinCondition;
    }

    public JoinType getJoinType() {
        return joinType;
    }

    public SqlTableSource getLeftSource() {
        return leftSource;
    }

    public SqlTableSource getRightSource() {
        return rightSource;
    }

    public SqlExpression getJoinCondition() {
        return joinCondition;
    }

    public enum JoinType {
        INNER,
        LEFT,
        RIGHT,
        FULL,
        CROSS
    }
}
