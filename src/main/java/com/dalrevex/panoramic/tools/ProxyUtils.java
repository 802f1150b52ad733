package com.dalrevex.panoramic.tools;

import com.dalrevex.panoramic.model.api.IHttpService;
import com.dalrevex.panoramic.model.http.HttpProxyInvocation;
import com.dalrevex.panoramic.model.http.HttpProxyNoDialogInvocation;
import com.dalrevex.panoramic.model.http.HttpResponseFileUpLoadInvocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 网络请求接口IHttpService的代理
 */
public class ProxyUtils {

    private static IHttpService httpProxy, noDialogProxy, upLoadFileProxy;

    /** 带等待框的请求 */
    public static synchronized IHttpService getHttpProxy() {
        if (httpProxy == null) {
            httpProxy = create(new HttpProxyInvocation());
        }
        return httpProxy;
    }

    /** 不带等待框的请求 */
    public static synchronized IHttpService getHttpProxyNoDialog() {
        if (noDialogProxy == null) {
            noDialogProxy = create(new HttpProxyNoDialogInvocation());
        }
        return noDialogProxy;
    }

    /** 上传文件的请求 */
    public static synchronized IHttpService getHttpProxyUpLoadFile() {
        if (upLoadFileProxy == null) {
            upLoadFileProxy = create(new HttpResponseFileUpLoadInvocation());
        }
        return upLoadFileProxy;
    }

    private static IHttpService create(InvocationHandler handler) {
        return (IHttpService) Proxy.newProxyInstance(IHttpService.class.getClassLoader(),
                new Class<?>[]{IHttpService.class}, handler);
    }
}
