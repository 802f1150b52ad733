/*
 * Serves as the dynamic-proxy handler for uploads. Like the other handlers it reads the URL,
 * names, result class and refresh method from HttpRequest and wraps objects[0] as the response
 * receiver. It also derives a Context from that receiver, sends the named image and voice
 * arguments as files, and allows two minutes per request. invoke must set the shared context field
 * before createRequestParams runs, because image compression needs it, and a FileNotFoundException
 * while building the body shows a toast and sends nothing.
 */
package com.dalrevex.panoramic.model.http;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.annotation.HttpRequest;
import com.dalrevex.panoramic.tools.ReflectUtils;
import com.dalrevex.panoramic.tools.SignUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.tools.picompressor.Compressor;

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

public class HttpResponseFileUpLoadInvocation implements InvocationHandler {

    private AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Shared between invoke and createRequestParams and overwritten on each call; it holds the
     * Context that Compressor uses.
     */
    private Context context;
    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        String[] params = method.getAnnotation(HttpRequest.class).arguments();
        Class aClass = method.getAnnotation(HttpRequest.class).resultClass();
        String refreshMethod = method.getAnnotation(HttpRequest.class).refreshMethod();
        String baseURL = method.getAnnotation(HttpRequest.class).baseURL();
        HttpResponseHandler callback = ReflectUtils.constructHttpResponse(objects[0],
                aClass, refreshMethod);
        try {
            // A Fragment lends its Activity, which is null for a detached fragment; any other
            // receiver is cast to Context, and a failed cast is not caught below.
            if (objects[0] instanceof Fragment){
                context=((Fragment)objects[0]).getActivity();
            }else{
                context=(Context) objects[0];
                }
            RequestParams requestParams = createRequestParams(params, objects,baseURL);
            // 120000 ms is two minutes; it is set on the shared client, so it also holds for later
            // calls.
            client.setTimeout(120000);
            client.post(baseURL, requestParams, callback);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.custom("异常");
        }
        return new Object();
    }

    private RequestParams createRequestParams(String[] arguments, Object[] objects,String baseURL) throws FileNotFoundException {
        Map<String, String> paramMap = new HashMap<String, String>();
        RequestParams requestParams = new RequestParams();
        StringBuilder sb=new StringBuilder();
        if (arguments.length != 0) {
            for (int i = 0; i < arguments.length; i++) {
                // These names mark arguments that hold file paths; they are sent as file parts and
                // never enter the signature.
                if (arguments[i].equals("imgFileStream") || arguments[i].equals("imgFileStream1") || arguments[i].equals("imgFileStream2")||
                        arguments[i].equals("imgFileStream3")|| arguments[i].equals("imgFileStream4")|| arguments[i].equals("imgFileStream5")
                        ||arguments[i].equals("imgFileStream6")|| arguments[i].equals("imgFileStream7") || arguments[i].equals("imgFileStream8")//军衔证
                        ||arguments[i].equals("skillImg")|| arguments[i].equals("cardNoImg")//技能证、身份证正面
                        || arguments[i].equals("headImgFile")//头像
                        || arguments[i].equals("cardNoImg1") //身份证反面
                        || arguments[i].equals("handCardNoImg")//手持身份证
                        || arguments[i].equals("voiceFileStream")||arguments[i].equals("skillImg1")){//录音
                    // An empty path leaves that field out entirely; a null argument throws
                    // NullPointerException.
                    if (!objects[i + 1].toString().isEmpty()){
                        // Voice recordings are sent unchanged, while every other listed name is an
                        // image that Compressor shrinks first.
                        if (arguments[i].equals("voiceFileStream")||arguments[i].equals("video")){
                            File file = new File(objects[i+1].toString());
                            requestParams.put(arguments[i], file);
                        }else{
                            File file = new File(objects[i+1].toString());
                            // 压缩file
                            File compressed = Compressor.getDefault(context).compressToFile(file);
                            requestParams.put(arguments[i], compressed);
                        }
                    }
                }else{
                    // Plain values are sent, signed and logged; this handler adds no timestamp or
                    // key.
                    requestParams.put(arguments[i], objects[i + 1].toString());
                    paramMap.put(arguments[i], objects[i + 1].toString());
                    sb.append(arguments[i]).append("=").append(objects[i + 1].toString()).append("&");
                }
            }
        }
        // The signature covers only the non-file values; for example, names {headImgFile, name}
        // with values (path, "x") sign just name=x.
        String sign = SignUtils.createSign(paramMap, Constant.key);
        requestParams.put("sign",sign);
        sb.append("sign=").append(sign).append("&");
        Log.i("grage",baseURL+"?"+sb.subSequence(0,sb.length()-1).toString());
        // Logs the full parameter set, file parts included.
        Log.i("grage",requestParams.toString());
        return requestParams;
    }

}
