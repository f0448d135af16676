/*
 * Holds localizable error texts for the DbEng operator evaluators, with the factory-created
 * Messages instance as the single access point. Each method returns the text for one rejected
 * query shape, such as skip on a select, distinct on, or a set operator other than UNION.
 */
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

@Localizable
interface IMessagesList {

    /**
     * Created once when the interface is initialized and shared by every evaluator in this package
     * that reports these errors.
     */
    IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    @DefaultString("Select operator with skip is not supported for DbEng8")
    String unsupported_select_operator_with_skip();

    @DefaultString("Select operator with \"distinct on\" is not supported for DbEng8")
    String unsupported_select_operator_with_distinct_on();

    @DefaultString("Union operator with skip or limit is not supported for DbEng8")
    String unsupported_union_operator_with_skip_or_limit();

    @DefaultString("Union of another unions is not supported for DbEng8")
    String unsupported_union_of_unions();

    @DefaultString("Union operator is not support union ordered queries for DbEng8")
    String unsupported_union_ordered_queries();

    @DefaultString("Set operators besides UNION are not supported")
    String unsupported_set_operator();
}
