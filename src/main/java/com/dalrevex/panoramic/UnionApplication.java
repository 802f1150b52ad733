/*
 * Sets up the application when it is created. It publishes itself through a static field,
 * configures the image loader with defaults, and tracks open activities through lifecycle
 * callbacks. An activity joins the list when it is created and leaves it when it is destroyed, and
 * onTerminate finishes any that remain. getSimpleOptions builds image display options with
 * placeholder images for loading and for empty or failed loads, cached in memory and on disk.
 */
package com.dalrevex.panoramic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class UnionApplication extends Application {

    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static UnionApplication instance;

    /** 列表中正在播放的视频 */
    public JCVideoPlayer videoPlaying;

    /** 打开着的页面，退出程序时关闭 */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs in onCreate, so the loader is configured before any activity is created.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** 图片加载配置：加载中、加载失败时显示的图片 */
    public static DisplayImageOptions getSimpleOptions(int loadingRes, int failRes) {
        // failRes serves both for a null or empty URI and for a failed load.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /** 退出程序：关闭所有页面 */
    @Override
    public void onTerminate() {
        // Walks a copy of the list so that removals made by onActivityDestroyed cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        super.onTerminate();
    }
}
