// Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value of a node or query of the local tree.
// getValue maps it onto the app's classes: its no-argument constructor, then for each JSON key the public
// setter of that property (setpH for "pH"; names match without regard to case), else a field of that name in the
// class or its superclasses; numbers are converted to the target type, nested objects, lists and maps follow
// the generic types of the setters and fields.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Only map values have children here, so a node held as a list counts 0 children and yields
     * none. Firebase treats list elements as a node's children.
     */
    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Type type = ((ParameterizedType) typeIndicator.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (T) convert(value, type);
    }

    private Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (raw.isAssignableFrom(LinkedHashMap.class) && value instanceof Map) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put((String) entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
            }
            if (raw.isAssignableFrom(ArrayList.class) && value instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    list.add(convert(element, arguments[0]));
                }
                return list;
            }
            throw failure(value, type);
        }
        if (!(type instanceof Class)) {
            return value;
        }
        Class<?> target = (Class<?>) type;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (target == int.class || target == Integer.class) {
                return number.intValue();
            }
            if (target == long.class || target == Long.class) {
                return number.longValue();
            }
            if (target == double.class || target == Double.class) {
                return number.doubleValue();
            }
            if (target == float.class || target == Float.class) {
                return number.floatValue();
            }
        }
        if (target == boolean.class && value instanceof Boolean) {
            return value;
        }
        if (target.isInstance(value)) {
            return value;
        }
        if (value instanceof Map && !target.isPrimitive() && !target.getName().startsWith("java.")) {
            return toBean((Map<?, ?>) value, target);
        }
        throw failure(value, type);
    }

    private Object toBean(Map<?, ?> values, Class<?> target) {
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                String property = (String) entry.getKey();
                if (entry.getValue() == null) {
                    continue;
                }
                Method setter = setter(target, property);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                } else {
                    // A key with neither a matching setter nor a field is skipped silently here,
                    // whereas Firebase logs a warning that no setter or field was found for it.
                    Field field = field(target, property);
                    if (field != null) {
                        field.set(bean, convert(entry.getValue(), field.getGenericType()));
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot map " + key + " to " + target.getName() + ": " + e);
        }
    }

    private static Method setter(Class<?> target, String property) {
        for (Method method : target.getMethods()) {
            if (method.getName().startsWith("set") && method.getParameterTypes().length == 1
                    && method.getName().substring(3).equalsIgnoreCase(property)) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> target, String property) {
        for (Class<?> type = target; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(property)
                        && (field.getModifiers() & (Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private DatabaseException failure(Object value, Type type) {
        return new DatabaseException("Cannot convert " + value.getClass().getSimpleName() + " at " + key + " to " + type);
    }
}
