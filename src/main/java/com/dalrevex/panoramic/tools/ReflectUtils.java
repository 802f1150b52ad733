/*
 * Wraps a page object, a result class and a refresh method name into one of two network callback
 * types, and calls a named method on an object by reflection. invoke walks from the object's
 * runtime class up through each superclass, so a private method declared in a parent class is
 * still found and called.
 */
package com.dalrevex.panoramic.tools;

import com.dalrevex.panoramic.model.http.HttpResponseHandler;
import com.dalrevex.panoramic.model.http.NoDialogResponseHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具：构造网络回调，按方法名和参数类型调用页面上的方法
 */
public class ReflectUtils {

    public static HttpResponseHandler constructHttpResponse(Object ui, Class resultClass, String refreshMethod) {
        return new HttpResponseHandler(ui, resultClass, refreshMethod);
    }

    public static NoDialogResponseHandler constructNoDialogResponse(Object ui, Class resultClass, String refreshMethod) {
        return new NoDialogResponseHandler(ui, resultClass, refreshMethod);
    }

    /** 沿类继承链查找方法（含protected/private）并调用 */
    public static void invoke(Object target, String name, Class<?>[] types, Object... args) {
        // The search stops at the first class in the chain that declares a matching method, so a
        // subclass override wins over the parent's version.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredMethod needs the exact declared parameter types, so passing a
                // subclass of a declared parameter type matches nothing.
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                method.invoke(target, args);
                return;
            } catch (NoSuchMethodException e) {
                // 到父类中查找
            } catch (InvocationTargetException e) {
                // Rethrows what the called method itself threw, wrapped unchecked, instead of the
                // reflection wrapper exception.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only when no class in the chain declares a method with this name and these
        // parameter types.
        throw new RuntimeException("No method " + name + " in " + target.getClass().getName());
    }
}
