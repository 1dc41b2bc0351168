/*
 * A Gson factory that looks up, by reflection, a static typeAdapter(Gson) method on the requested
 * raw type and returns the adapter it builds. Returning null tells Gson to try its other
 * factories, so types without such a method keep their default handling.
 */
package com.quatalia.farmxtension.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands Gson the type adapter that a model class declares as {@code static TypeAdapter<T>
 * typeAdapter(Gson)} (the AutoValue models); every other type is left to Gson.
 */
public abstract class MyGsonTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                Class<? super T> rawType = type.getRawType();
                try {
                    // getDeclaredMethod finds only methods declared on this exact class, not
                    // inherited ones.
                    Method method = rawType.getDeclaredMethod("typeAdapter", Gson.class);
                    if (Modifier.isStatic(method.getModifiers())
                            && TypeAdapter.class.isAssignableFrom(method.getReturnType())) {
                        // The target is null because the method is static, and the current Gson is
                        // passed so the adapter can look up adapters for nested types.
                        return (TypeAdapter<T>) method.invoke(null, gson);
                    }
                } catch (NoSuchMethodException e) {
                    return null;
                } catch (Exception e) {
                    // Any other reflection failure is wrapped unchecked, since create cannot throw
                    // checked exceptions.
                    throw new IllegalStateException(e);
                }
                // A typeAdapter method that is not static or does not return a TypeAdapter is
                // ignored.
                return null;
            }
        };
    }
}
