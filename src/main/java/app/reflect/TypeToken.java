/*
 * Captures a full generic type, either from the type argument of an anonymous subclass or from a
 * given Type, canonicalizes it with Gson's type helpers and caches its raw class and hash code.
 * Equality and text also go through those helpers.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int cachedHashCode;
    public TypeToken()
    {
        Type superclass = getClass().getGenericSuperclass();
        // A direct new TypeToken() has Class as its generic superclass and fails here; only a
        // subclass such as new TypeToken<List<String>>(){} carries the argument.
        if(superclass instanceof Class)
        {
            throw new RuntimeException("Missing type parameter.");
        }
        type = $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
        rawType = (Class<? super T>)$Gson$Types.getRawType(type);
        cachedHashCode = type.hashCode();
    }

    public TypeToken(Type type1)
    {
        Objects.requireNonNull(type1);
        type = $Gson$Types.canonicalize(type1);
        rawType = (Class<? super T>)$Gson$Types.getRawType(type);
        cachedHashCode = type.hashCode();
    }

    public final boolean equals(Object obj)
    {
        return (obj instanceof TypeToken) && $Gson$Types.equals(type, ((TypeToken)obj).type);
    }

    public final int hashCode()
    {
        return cachedHashCode;
    }

    public final String toString()
    {
        return $Gson$Types.typeToString(type);
    }
}
