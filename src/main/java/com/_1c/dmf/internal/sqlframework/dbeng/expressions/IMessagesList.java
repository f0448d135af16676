/*
 * Supplies localizable error text for this package's evaluators; the average and sum evaluators
 * use its single message when distinct is requested.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

@Localizable
interface IMessagesList {

    IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    @DefaultString("Distinct in aggregation function supports only for count expression for DbEng8")
    String distinct_support_only_for_count();
}
