// Replacement for the i18n library's LocalizableFactory: gives each message its default text.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;

public final class LocalizableFactory {
    private LocalizableFactory() {
    }

    public static <T> T create(Class<T> messages) {
        return messages.cast(Proxy.newProxyInstance(messages.getClassLoader(), new Class<?>[] {messages},
                (proxy, method, args) -> {
                    String text = method.getAnnotation(DefaultString.class).value();
                    for (int i = 0; args != null && i < args.length; i++) {
                        text = text.replace("{" + i + "}", String.valueOf(args[i]));
                    }
                    return text;
                }));
    }
}
