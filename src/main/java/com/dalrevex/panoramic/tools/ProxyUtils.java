/*
 * Builds dynamic proxies of the IHttpService interface, so every interface method call is routed
 * to one of three invocation handlers: with a waiting dialog, without one, or for file upload.
 * Each getter makes a fresh handler and proxy, so no handler is shared between two proxies
 * obtained here.
 */
package com.dalrevex.panoramic.tools;

import com.dalrevex.panoramic.model.api.IHttpService;
import com.dalrevex.panoramic.model.http.HttpProxyInvocation;
import com.dalrevex.panoramic.model.http.HttpProxyNoDialogInvocation;
import com.dalrevex.panoramic.model.http.HttpResponseFileUpLoadInvocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 网络请求接口IHttpService的代理：每次请求一个新的代理，各用自己的AsyncHttpClient
 * （同一个AsyncHttpClient的请求共用一个HttpContext，并发时会取到别的请求已释放的连接）
 */
public class ProxyUtils {

    /** 带等待框的请求 */
    public static IHttpService getHttpProxy() {
        return create(new HttpProxyInvocation());
    }

    /** 不带等待框的请求 */
    public static IHttpService getHttpProxyNoDialog() {
        return create(new HttpProxyNoDialogInvocation());
    }

    /** 上传文件的请求 */
    public static IHttpService getHttpProxyUpLoadFile() {
        return create(new HttpResponseFileUpLoadInvocation());
    }

    private static IHttpService create(InvocationHandler handler) {
        // The interface's own class loader defines the proxy class; the cast holds because the
        // proxy implements exactly that one interface.
        return (IHttpService) Proxy.newProxyInstance(IHttpService.class.getClassLoader(),
                new Class<?>[]{IHttpService.class}, handler);
    }
}
