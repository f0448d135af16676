/*
 * Declares the localized text reporting that a constant literal cannot be produced for the int
 * identity type; Messages is the instance to call.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

@Localizable
interface IMessagesList
{

	IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

	@DefaultString("Evaluation constant literal value for type int identity is not supported")
	String evaluation_constant_literal_not_supported();

}
