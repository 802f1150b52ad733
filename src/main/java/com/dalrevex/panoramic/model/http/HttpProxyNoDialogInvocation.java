/*
 * Acts as the dynamic-proxy handler variant that posts through a NoDialogResponseHandler from
 * ReflectUtils instead of an HttpResponseHandler. As in the other handlers, the HttpRequest
 * annotation supplies the URL, names, result class and refresh method; objects[0] is the response
 * receiver, and each later argument pairs by position with a name. The body carries only the named
 * values and their signature, with no timestamp, key or file handling.
 */
package com.dalrevex.panoramic.model.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.annotation.HttpRequest;
import com.dalrevex.panoramic.tools.ReflectUtils;
import com.dalrevex.panoramic.tools.SignUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc:网络请求的代理方法
 * 该类可以通过调用对象自己的getClass()方法,再通过反射得到该对象上的结果.得到该对象应该访问的接口地址等数据
 */

public class HttpProxyNoDialogInvocation implements InvocationHandler {

    private AsyncHttpClient client = new AsyncHttpClient();

    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        String[] params = method.getAnnotation(HttpRequest.class).arguments();// arguments为我们持有者给方法分配的参数值,在这就是拿到方法上的参数值

        Class aClass = method.getAnnotation(HttpRequest.class).resultClass();//根据持有者的注解说明获取该注解持有者的返回数据类
        String refreshMethod = method.getAnnotation(HttpRequest.class).refreshMethod();// 同理根据注解获取刷新获取的方法
        String baseURL = method.getAnnotation(HttpRequest.class).baseURL();// 根据注解获取我们baseURL也就是接口地址url
        NoDialogResponseHandler callback = ReflectUtils.constructNoDialogResponse(objects[0],
                aClass, refreshMethod);// 将该方法持有者封装成一个可接受网络返回回来的H.R对象
        // The POST is asynchronous, so the log line below runs before any response arrives, and
        // invoke's return value carries no result.
        client.post(baseURL, createRequestParams(params, objects), callback);
        Log.i("grage",baseURL+method.getName());
        return new Object();
    }

    private RequestParams createRequestParams(String[] arguments, Object[] objects) {
        Map<String, String> paramMap = new HashMap<String, String>();
        RequestParams requestParams = new RequestParams();
        StringBuilder sb=new StringBuilder();
        if (arguments.length != 0) {
            for (int i = 0; i < arguments.length; i++) {
                // Every value goes through toString, so a null argument throws
                // NullPointerException and no request is sent.
                requestParams.put(arguments[i], objects[i + 1].toString());
                paramMap.put(arguments[i],objects[i+1].toString());
                sb.append(arguments[i]).append("=").append(objects[i + 1].toString()).append("&");
            }
        }
        // Every named value is signed; for example, names {id, page} with values (7, 1) give
        // paramMap {id=7, page=1} to createSign.
        String sign = SignUtils.createSign(paramMap, Constant.key);
        sb.append("sign=").append(sign).append("&");
        requestParams.put("sign",sign);
        Log.i("grage","sign=="+sign);
        Log.i("grage",sb.subSequence(0,sb.length()-1).toString());
        return requestParams;
    }

}
