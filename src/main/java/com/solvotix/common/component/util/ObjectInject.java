/*
 * Provides a process-wide registry that maps string keys to objects, classes and reflective
 * Methods in three separate maps, so one key can name one of each kind. Each inject call replaces
 * any earlier entry with the same key, and a lookup of an unknown key returns null. The maps are
 * plain HashMaps with no locking.
 */
package com.solvotix.common.component.util;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于全局变量共享
 */
public class ObjectInject {

    private static ObjectInject INSTANCE;
    private Map<String,Object> ObjectMap;
    private Map<String,Class> classMap;
    private Map<String,Method> methodMap;

    private ObjectInject() {
        ObjectMap=new HashMap<>();
        classMap=new HashMap<>();
        methodMap=new HashMap<>();
    }

    public static ObjectInject getInstance() {
        if (INSTANCE == null) {
            synchronized (ObjectInject.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ObjectInject();
                }
            }
        }
        return INSTANCE;
    }


    public void injectObject(String key, Object obejct) {
        ObjectMap.put(key,obejct);
    }

    public void injectClass(String key, Class clazz) {
        classMap.put(key,clazz);
    }

    public void injectMethod(String key, Method method) {
        methodMap.put(key,method);
    }

    public Class getClass(String key){
        return classMap.get(key);
    }

    public Method getMethod(String key){
        return methodMap.get(key);
    }

    public Object getObject(String key){
        return ObjectMap.get(key);
    }




}
