/*
 * Serves as a dynamic-proxy handler that turns a call on an HttpRequest-annotated interface method
 * into an asynchronous POST. invoke reads the target URL, parameter names, result class and
 * refresh-method name from the annotation, and wraps the call's first argument as the response
 * handler through ReflectUtils. createRequestParams then builds a signed body from the remaining
 * arguments, matched to the names by position. Results arrive later through the handler, not
 * through the return value.
 */
package com.dalrevex.panoramic.model.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.annotation.HttpRequest;
import com.dalrevex.panoramic.tools.ReflectUtils;
import com.dalrevex.panoramic.tools.SignUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc:网络请求的代理方法
 * 该类可以通过调用对象自己的getClass()方法,再通过反射得到该对象上的结果.得到该对象应该访问的接口地址等数据
 */

public class HttpProxyInvocation implements InvocationHandler {

    private AsyncHttpClient client = new AsyncHttpClient();

    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        // Each annotated name pairs with the argument one place later, because objects[0] is the
        // receiver of the response; a method without the annotation makes getAnnotation return
        // null and throws here.
        String[] params = method.getAnnotation(HttpRequest.class).arguments();// arguments为我们持有者给方法分配的参数值,在这就是拿到方法上的参数值
        Class aClass = method.getAnnotation(HttpRequest.class).resultClass();//根据持有者的注解说明获取该注解持有者的返回数据类
        String refreshMethod = method.getAnnotation(HttpRequest.class).refreshMethod();// 同理根据注解获取刷新获取的方法
        String baseURL = method.getAnnotation(HttpRequest.class).baseURL();// 根据注解获取我们baseURL也就是接口地址url
        HttpResponseHandler callback = ReflectUtils.constructHttpResponse(objects[0],
                aClass, refreshMethod);// 将该方法持有者封装成一个可接受网络返回回来的H.R对象
        // A single AsyncHttpClient per handler instance is reused for every call.
        client.post(baseURL, createRequestParams(params, objects,baseURL), callback);
        // The proxy call returns a fresh placeholder while the POST runs.
        return new Object();
    }

    private RequestParams createRequestParams(String[] arguments, Object[] objects,String baseURL) {
        Map<String, String> paramMap = new HashMap<String, String>();
        StringBuilder sb=new StringBuilder();
        RequestParams requestParams = new RequestParams();
        // The timestamp goes into both maps, so it is both sent and signed; the key is sent but
        // reaches createSign only as its separate argument.
        String timeStamp = System.currentTimeMillis() + "";
        paramMap.put("timestamp", timeStamp);
        requestParams.put("timestamp", timeStamp);
        requestParams.put("key", Constant.key);
        if (arguments.length != 0) {
            for (int i = 0; i < arguments.length; i++) {
                // File arguments become file parts and stay out of the signature; a null argument
                // fails instanceof and takes the other branch.
                if (objects[i + 1] instanceof File){
                    try {
                        if (objects[i+1]!=null) {
                            requestParams.put(arguments[i],(File) objects[i+1]);
                        }else {
                            requestParams.put(arguments[i],"");
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }else{
                    // Null values are dropped from both the request and the signature; for
                    // example, names {a, b} with values (x, null) send a=x only.
                    if (objects[i + 1]!=null){
                        requestParams.put(arguments[i], objects[i + 1] + "");
                        paramMap.put(arguments[i], objects[i + 1] + "");
                        sb.append(arguments[i]).append("=").append(objects[i + 1] + "").append("&");
                    }
                }
            }
        }
        String sign = SignUtils.createSign(paramMap, Constant.key);
        sb.append("sign=").append(sign).append("&");
        requestParams.put("sign",sign);
        // The builder always ends with the sign pair and an ampersand, so trimming one character
        // is safe; the logged query leaves out timestamp and key.
        Log.i("grage",baseURL+"?"+sb.subSequence(0,sb.length()-1).toString());
        return requestParams;
    }

}
