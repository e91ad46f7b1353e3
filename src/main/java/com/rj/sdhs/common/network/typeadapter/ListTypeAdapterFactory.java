/*
 * Gson factory that takes over List-typed values and reads any non-array JSON value as an empty
 * list. Arrays are read element by element with the element type's own adapter. The concrete list
 * instance comes from the supplied ConstructorConstructor, and writing emits a plain array or JSON
 * null.
 */
package com.rj.sdhs.common.network.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * List 字段的容错解析：服务器给 null、""、false、{} 等非数组值时得到空列表
 */
public class ListTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;

    public ListTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so non-List types fall
        // through to other factories.
        if (!List.class.isAssignableFrom(rawType)) {
            return null;
        }
        // For a raw List the element type resolves to Object, and for List<String> it resolves to
        // String; that type's adapter is then fetched from Gson.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = (TypeAdapter<T>) new Adapter(elementAdapter, (ObjectConstructor) constructor);
        return result;
    }

    private static final class Adapter<E> extends TypeAdapter<List<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends List<E>> constructor;

        Adapter(TypeAdapter<E> elementAdapter, ObjectConstructor<? extends List<E>> constructor) {
            this.elementAdapter = elementAdapter;
            this.constructor = constructor;
        }

        @Override
        public List<E> read(JsonReader in) throws IOException {
            // The list is created before peeking, so both the array path and the fallback path
            // return a fresh instance.
            List<E> list = constructor.construct();
            if (in.peek() != JsonToken.BEGIN_ARRAY) {
                // 不是数组：跳过，给空列表
                in.skipValue();
                return list;
            }
            in.beginArray();
            while (in.hasNext()) {
                // Each element, JSON null entries included, goes to the element adapter, so that
                // adapter's rules decide how nulls come out.
                list.add(elementAdapter.read(in));
            }
            in.endArray();
            return list;
        }

        @Override
        public void write(JsonWriter out, List<E> list) throws IOException {
            // A null list is written as JSON null, not as an empty array.
            if (list == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (E element : list) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
