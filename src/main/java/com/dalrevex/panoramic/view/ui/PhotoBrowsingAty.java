/*
 * Shows a swipeable full-screen gallery of the images passed in the launching Intent. The images
 * are either local file paths (type 0) or remote entries (any other type), and remote ones can be
 * saved. initComponent reads the list, start position and type, then installs SamplePagerAdapter;
 * initListener jumps to the start page and keeps pos and the counter in step with scrolling. The
 * download button hands the entry at pos to DownloadPicUtil, whose callback posts the saved path
 * to handler, which adds the file to the media store and broadcasts a media-scan request for it.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.DownloadPicUtil;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.HackyViewPager;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片浏览
 */
public class PhotoBrowsingAty extends BaseActivity {

    private static final String ISLOCKED_ARG = "isLocked";
    private HackyViewPager mViewPager;
    /**
     * Entries from the 'list' extra, which must be present because getCount and the counter call
     * size() on it.
     */
    private ArrayList<String> imgs;
    /**
     * Index of the page on screen, set from the 'position' extra and then by every onPageScrolled
     * call; the download button saves imgs.get(pos).
     */
    private int pos = 0;
    private MenuItem menuLockItem;
    private TextView mNum;
    private TextView tvDownload;
    /**
     * 0 means local files and any other value means remote images that can be downloaded; a
     * missing 'type' extra counts as 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_photo);
    }

    @Override
    protected void findWidgets() {
        mNum = findView(R.id.tv_number);
        tvDownload = findView(R.id.tvDownload);
    }

    @Override
    protected void initComponent() {
        imgs = getIntent().getStringArrayListExtra("list");
        pos = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);

        // Only remote images get a download button.
        if (type == 0) {
            //本地
            tvDownload.setVisibility(View.GONE);
        } else {
            tvDownload.setVisibility(View.VISIBLE);
        }


        mViewPager = findViewById(R.id.view_pager);
        // The adapter reads imgs and type directly, so both must be set before this line.
        mViewPager.setAdapter(new SamplePagerAdapter());
    }

    @Override
    protected void initListener() {
        // Opens at the page the caller picked, e.g. position 2 in a list of five shows the third
        // image.
        mViewPager.setCurrentItem(pos);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a drag with the leftmost visible page, so pos and the
                // counter follow the swipe; position 2 of five images reads "3/5".
                pos = position;
                mNum.setText((pos + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves whichever entry pos points at when the button is tapped; the listener
                // receives the path string s.
                DownloadPicUtil.downPic(imgs.get(pos), new DownloadPicUtil.DownFinishListener() {
                    @Override
                    public void getDownPath(String s) {

                        ToastUtils.custom("保存成功");

                        // The path is routed through handler so the media-store work runs on the
                        // thread that created handler.
                        Message message = Message.obtain();
                        message.obj = s;

                        handler.sendMessage(message);
                    }
                });
            }
        });
    }

    /**
     * Created during activity construction, so it is bound to the main looper; it expects msg.obj
     * to be the saved file path.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String) msg.obj;

            // Takes the text after the last '/' as the file name, e.g. "/sdcard/pics/a.jpg" gives
            // "a.jpg"; a path with no '/' yields the whole string.
            String[] temp = path.split("/");
            //获取文件名称
            String fileName = temp[temp.length - 1];
            try {
                // Copies the image into the system gallery using the file name as its title; a
                // missing file only prints a stack trace, and the scan broadcast below still runs.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), path, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //发送广播 ，系统扫描这个图片
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

        }
    };

    /**
     * Builds one PhotoView per page when the pager asks for it and removes it when the page is
     * discarded; the view itself is returned as the page's key object, which is why
     * isViewFromObject compares by identity.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());

            if (type == 0) {
                //本地
                ImageLoader.getInstance().displayImage("file:///" + imgs.get(position), photoView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            } else {
                //网络
                ImageLoader.getInstance().displayImage(CommonUtils.getImg(imgs.get(position)), photoView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            }
            // The view must be attached to the container here, because the pager only receives the
            // returned object and does not add it.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
