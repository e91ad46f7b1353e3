// Stand-in for com.softgarden.baselibrary (internal): makes a screen's presenter from its generic type argument.
package com.softgarden.baselibrary.base;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class PresenterFactory {

    private PresenterFactory() {
    }

    /**
     * Walks up from the screen class to the first generic superclass that names a presenter class,
     * and makes one with its no-arg constructor; null when there is none to make.
     */
    @SuppressWarnings("unchecked")
    static <T extends BasePresenter> T create(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    Class<?> presenter = (Class<?>) arg;
                    if (presenter.isInterface() || Modifier.isAbstract(presenter.getModifiers())) {
                        return null;
                    }
                    try {
                        return (T) presenter.newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new RuntimeException("cannot create presenter " + presenter.getName(), e);
                    }
                }
            }
        }
        return null;
    }
}
