/*
 * An unbound service that logs into the chat client with the saved login name and password on
 * every start. It broadcasts LOGIN_SUCCESS_ACTION on success or logs the code and text on error,
 * and in both cases stops itself for that start id.
 */
package com.dalrevex.panoramic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.hyphenate.chat.ChatClient;

/**
 * @describe 登录客服IM，成功后发送 LOGIN_SUCCESS_ACTION 广播，然后停止
 */
public class EMClientService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        ChatClient.getInstance().login(SessionUtils.getLoginName(), SessionUtils.getHx_user_pwd(), new ChatClient.Callback() {
            @Override
            public void onSuccess() {
                sendBroadcast(new Intent(Constant.LOGIN_SUCCESS_ACTION));
                // stopSelf(startId) stops the service only if no newer start has arrived since, so
                // an overlapping login request keeps it running.
                stopSelf(startId);
            }

            @Override
            public void onError(int code, String error) {
                Log.e("EMClientService", "IM登录失败 " + code + " " + error);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
