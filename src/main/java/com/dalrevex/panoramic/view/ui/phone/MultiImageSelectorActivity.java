/*
 * Lets the user pick local images from the device's media store in a grid, optionally with a
 * camera cell in the first position, and returns the chosen absolute paths as select_result.
 * Extras are read in findWidgets; initComponent then builds the adapter and loads images, asking
 * for the read permission first when it is not yet granted. A tap opens the camera, finishes at
 * once in mode 0, or in mode 1 toggles the path in resultList up to maxCount. Camera and storage
 * permissions are requested when first needed, and a grant resumes the step that asked. A photo is
 * written to app-specific storage through a FileProvider and returned straight away.
 */
package com.dalrevex.panoramic.view.ui.phone;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：列出相册中的图片（show_camera 时第一格拍照），单选模式点一张即返回，多选模式点“完成”返回。
 * 传入 show_camera、max_select_count、select_count_mode（0 单选 1 多选）、default_list（多选时已选的图片）；
 * 返回 select_result，为本地图片路径列表
 */
public class MultiImageSelectorActivity extends BaseActivity {

    /**
     * These request codes keep the camera capture result apart from the two permission results.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE = 101;
    private static final int REQUEST_CAMERA_PERMISSION = 102;

    private boolean showCamera;
    private int maxCount;
    private int mode;
    /**
     * Selected paths in the order chosen; it is an ArrayList because putStringArrayListExtra needs
     * one.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Readable image paths, newest first; the grid shows them shifted by one when the camera cell
     * is present.
     */
    private List<String> images = new ArrayList<>();
    private File cameraFile;
    private GridView gvImages;
    private TextView tvCommit;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_multi_image_selector);
    }

    @Override
    protected void findWidgets() {
        // If the extras are absent, the camera cell is shown, up to 9 images may be chosen and
        // multi-select is used.
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        mode = getIntent().getIntExtra("select_count_mode", 1);
        // Preselected paths are read only in multi-select; in single mode the selection starts
        // empty.
        if (mode == 1) {
            resultList.addAll(getIntent().getStringArrayListExtra("default_list"));
        }
        gvImages = findViewById(R.id.gvImages);
        tvCommit = findViewById(R.id.tvImageCommit);
    }

    @Override
    protected void initComponent() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Example: 20 images with the camera shown give 21 cells.
                return images.size() + (showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                // Position 0 returns null to mark the camera cell; the other positions shift down
                // by one, so cell 5 shows images[4].
                return showCamera && position == 0 ? null : images.get(position - (showCamera ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_multi_image, parent, false);
                }
                ImageView ivImage = convertView.findViewById(R.id.ivMultiImage);
                TextView tvCamera = convertView.findViewById(R.id.tvMultiCamera);
                TextView tvCheck = convertView.findViewById(R.id.tvMultiCheck);
                // A null path is how both getView and the click handler recognise the camera cell.
                String path = (String) getItem(position);
                tvCamera.setVisibility(path == null ? View.VISIBLE : View.GONE);
                // The check badge appears only in multi-select, and never on the camera cell.
                tvCheck.setVisibility(path != null && mode == 1 ? View.VISIBLE : View.GONE);
                if (path != null) {
                    // The badge colour shows whether this path is selected; contains scans the
                    // whole list for each cell.
                    tvCheck.setBackgroundColor(getResources().getColor(resultList.contains(path) ? R.color.main_color : R.color.font_light_gray));
                    ImageLoader.getInstance().displayImage("file://" + path, ivImage,
                            UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
                }
                return convertView;
            }
        };
        gvImages.setAdapter(adapter);
        tvCommit.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // Shows the starting count, for example 2 of 9 when two paths came in through
        // default_list.
        updateCommit();
        loadImages();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tvImageBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through back sets no result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) adapter.getItem(position);
                if (path == null) {
                    openCamera();
                } else if (mode == 0) {
                    // In single mode the tapped path replaces any selection and the picker returns
                    // at once.
                    resultList.clear();
                    resultList.add(path);
                    finishWithResult();
                } else if (resultList.contains(path)) {
                    resultList.remove(path);
                } else if (resultList.size() >= maxCount) {
                    ToastUtils.custom("最多只能选择" + maxCount + "张图片");
                } else {
                    resultList.add(path);
                }
                // Redraws the badges and the count for every branch in which the screen stays
                // open.
                adapter.notifyDataSetChanged();
                updateCommit();
            }
        });
    }

    private void updateCommit() {
        tvCommit.setText("完成(" + resultList.size() + "/" + maxCount + ")");
    }

    private String readPermission() {
        // On Android 13 and later, images are read with READ_MEDIA_IMAGES instead of the storage
        // read permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void loadImages() {
        // When the permission is already granted the query runs now; otherwise it waits for
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, readPermission()) == PackageManager.PERMISSION_GRANTED) {
            queryImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_STORAGE);
        }
    }

    /**
     * 相册中的全部图片，新的在前
     */
    private void queryImages() {
        images.clear();
        // Only the DATA column, the file path, is read, with rows sorted by DATE_ADDED, newest
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists on disk are skipped, so the grid never shows an
                // image that cannot load.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        // Notified after the query even when the cursor is null, so the grid always matches
        // images.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Each request asks for a single permission, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                queryImages();
            } else {
                ToastUtils.custom("请您打开读取相册的权限");
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.custom("请您打开相机权限");
            }
        }
    }

    private void openCamera() {
        // Without the camera permission this only asks; on a grant the result handler calls
        // openCamera again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // The app-specific pictures directory is used for the photo; mkdirs creates it if it is
        // not there yet.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The timestamped name keeps successive photos from overwriting each other.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture app writes into cameraFile through a content URI from the FileProvider,
        // whose authority is the package name plus ".fileprovider"; the flag grants it write
        // access.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // 拍照后连同已选图片一起返回
                if (mode == 0) {
                    resultList.clear();
                }
                resultList.add(cameraFile.getAbsolutePath());
                finishWithResult();
            } else {
                // On a cancelled or failed capture, whatever the capture app left at cameraFile is
                // deleted.
                cameraFile.delete();
            }
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The caller reads the paths from the select_result extra.
        data.putStringArrayListExtra("select_result", resultList);
        setResult(RESULT_OK, data);
        finish();
    }
}
