// Stand-in for lzh Parceler runtime: fills @Arg fields of an entity from a Bundle / Intent extras by reflection, and back.
package com.lzh.compiler.parceler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lzh.compiler.parceler.annotation.Arg;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class Parceler {
    private Parceler() {
    }

    public static <T> T toEntity(T entity, Intent intent) {
        return toEntity(entity, intent == null ? null : intent.getExtras());
    }

    /** Sets each @Arg field whose key is in data; missing keys leave the field as it was. */
    public static <T> T toEntity(T entity, Bundle data) {
        if (entity == null || data == null) return entity;
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Arg arg = field.getAnnotation(Arg.class);
                if (arg == null || Modifier.isStatic(field.getModifiers())) continue;
                String key = key(arg, field);
                if (!data.containsKey(key)) continue;
                Object value = convert(data.get(key), field.getType());
                if (value == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(entity, value);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException("cannot set @Arg field " + field.getName() + " from " + key, e);
                }
            }
        }
        return entity;
    }

    /** Writes the entity's @Arg fields into data (a new Bundle when null). */
    public static Bundle toBundle(Object entity, Bundle data) {
        Bundle out = data == null ? new Bundle() : data;
        for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Arg arg = field.getAnnotation(Arg.class);
                if (arg == null || Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    put(out, key(arg, field), field.get(entity));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    private static String key(Arg arg, Field field) {
        return arg.value().isEmpty() ? field.getName() : arg.value();
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) return value;
        if (type == String.class) return String.valueOf(value);
        String s = String.valueOf(value);
        try {
            if (type == int.class || type == Integer.class) return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(s.trim());
            if (type == long.class || type == Long.class) return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(s.trim());
            if (type == double.class || type == Double.class) return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(s.trim());
            if (type == float.class || type == Float.class) return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(s.trim());
            if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    private static void put(Bundle out, String key, Object value) {
        if (value == null) out.remove(key);
        else if (value instanceof String) out.putString(key, (String) value);
        else if (value instanceof Integer) out.putInt(key, (Integer) value);
        else if (value instanceof Long) out.putLong(key, (Long) value);
        else if (value instanceof Boolean) out.putBoolean(key, (Boolean) value);
        else if (value instanceof Double) out.putDouble(key, (Double) value);
        else if (value instanceof Float) out.putFloat(key, (Float) value);
        else if (value instanceof Parcelable) out.putParcelable(key, (Parcelable) value);
        else if (value instanceof Serializable) out.putSerializable(key, (Serializable) value);
    }
}
