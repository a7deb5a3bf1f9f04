/*
 * Runs the settings screen: a version check that may download and hand over an update package, a
 * timed cache-cleaning dialog and an about dialog. onClick dispatches on which row was pressed.
 * For the version row, the Retrofit upgrade callback compares the server version with the
 * installed one through shouldUpgrade, stores the new version name and, on confirmation, calls
 * upgrade, which downloads the file with OkHttp into the external cache directory. The file goes
 * to the package installer only after isSignedLikeInstalled confirms it matches the installed
 * package name and signatures. newVersionName must be set before upgrade runs because it forms the
 * file name.
 */
package com.belvalin.sgstv2.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.Upgrade;
import com.belvalin.sgstv2.fragment.CusAlertDialog;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.InfoSelectBar;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView title;

    @Bind(R.id.setting_version)
    InfoSelectBar version;

    @Bind(R.id.setting_cache)
    InfoSelectBar cache;

    @Bind(R.id.setting_about)
    InfoSelectBar about;

    /**
     * Set only when the server offers a newer version, and read by upgrade to name the downloaded
     * file.
     */
    private String newVersionName;

    /**
     * Installed versionName, read once in onCreate and shown by the about dialog.
     */
    private String oldVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("设置");
        version.setText("版本检测");
        cache.setText("缓存清理");
        about.setText("关于");
        version.setOnClickListener(this);
        cache.setOnClickListener(this);
        about.setOnClickListener(this);

        oldVersionName = getOldVersionName();
    }

    @Override
    public void onClick(View v) {
        if (version == v) {
            final CusAlertDialog dialog = CusAlertDialog.newInstance("检测中");
            dialog.setMsg("正在检测...");
            dialog.show(getSupportFragmentManager(), "settingVersion");
            dialog.setBackWhenCanceled(false);
            dialog.setCancelable(false);
            ApiManager.sgsApi.upgrade(new Callback<Upgrade>() {
                @Override
                public void success(final Upgrade upgradeResult, Response response) {
                    // The progress dialog is dismissed only on the upgrade path. Otherwise it is
                    // reused to show the up-to-date text and becomes cancelable.
                    if (shouldUpgrade(upgradeResult.getVersion())) {
                        newVersionName = upgradeResult.getVersion();
                        dialog.dismiss();
                        new MaterialDialog.Builder(SettingsActivity.this)
                                .title("软件更新")
                                .content("发现新版本" + upgradeResult.getVersion() + "\n是否下载？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        upgrade(upgradeResult.getPath());
                                    }
                                }).show();
                    } else {
                        dialog.setMsg("已是最新版");
                        dialog.setCancelable(true);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dialog.setMsg("网络错误");
                    dialog.setCancelable(true);
                }
            });
        }
        // Only the dialog changes here: after 2000 ms on the view's message queue it shows the
        // finished text and becomes cancelable.
        if (cache == v) {
            final CusAlertDialog dialog = CusAlertDialog.newInstance("清理中");
            dialog.setMsg("正在清理...");
            dialog.show(getSupportFragmentManager(), "settingCache");
            dialog.setBackWhenCanceled(false);
            dialog.setCancelable(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.setTitle("结果");
                    dialog.setMsg("清理完毕");
                    dialog.setCancelable(true);
                }
            }, 2000);
        }
        if (about == v) {
            final CusAlertDialog dialog = CusAlertDialog.newInstance("关于");
            dialog.setMsg("版本号 " + oldVersionName);
            dialog.setLogo();
            dialog.show(getSupportFragmentManager(), "settingVersion");
            dialog.setBackWhenCanceled(false);
            dialog.setCancelable(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button.
        onBackPressed();
        return true;
    }

    private String getOldVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * Compares dotted numeric versions one component at a time, treating a missing component as 0
     * and stopping at the first difference. For installed 1.2 and server 1.10, 1 equals 1, then 2
     * is less than 10, so it returns true. For installed 1.2.1 and server 1.2, the third step
     * compares 1 with 0 and returns false. Equal versions run to the end and return false. The
     * installed version is re-read on each call instead of using oldVersionName.
     */
    public boolean shouldUpgrade(String newVersion) {
        boolean result = false;

        String[] oldVersions = getOldVersionName().split("\\.");
        String[] newVersions = newVersion.split("\\.");
        int length = Math.max(oldVersions.length, newVersions.length);
        for (int i = 0; i < length; i++) {
            int oldInt = 0;
            if (i < oldVersions.length) {
                oldInt = Integer.parseInt(oldVersions[i]);
            }
            int newInt = 0;
            if (i < newVersions.length) {
                newInt = Integer.parseInt(newVersions[i]);
            }
            if (oldInt < newInt) {
                result = true;
                break;
            } else if (oldInt > newInt) {
                // installed version is already newer at this component
                break;
            }
        }
        return result;
    }

    public void upgrade(String path) {
        // Relies on newVersionName, which the version-check callback sets before this method is
        // called.
        final String fileName = "SGST_Android_V" + newVersionName + ".apk";
        // Determinate progress from 0 to 100, updated by the download loop.
        final MaterialDialog downDialog = new MaterialDialog.Builder(this)
                .title("下载中")
                .content("请稍等")
                .progress(false, 100, true)
                .show();

        final Request request = new Request.Builder()
                .url(path)
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        // Each timeout is 1000 minutes, so the client does not cut off a slow download.
        httpClient.setConnectTimeout(1000, TimeUnit.MINUTES);
        httpClient.setReadTimeout(1000, TimeUnit.MINUTES);
        httpClient.setWriteTimeout(1000, TimeUnit.MINUTES);
        Call call = httpClient.newCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // OkHttp calls back on its own thread, so the dialog and the notice go through
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downDialog.dismiss();
                        Toast.makeText(SettingsActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(final com.squareup.okhttp.Response response) throws IOException {
                // Any code other than 200 closes the body and goes through onFailure, which
                // dismisses the progress dialog and shows the failure toast on the UI thread.
                int code = response.code();
                if (code == 200) {
                    long totalSize = 0;
                    long read;
                    long length = response.body().contentLength();
                    // Saved under the external cache directory with the version-based name, and an
                    // earlier file of the same name is overwritten.
                    final File downloadedFile = new File(getExternalCacheDir(), fileName);
                    BufferedSink bufferedSink = Okio.buffer(Okio.sink(downloadedFile));
                    BufferedSource bufferedSource = response.body().source();
                    try {
                        // Each read moves up to 2048 bytes from the response into the sink's
                        // buffer and returns -1 at the end of the stream.
                        while ((read = bufferedSource.read(bufferedSink.buffer(), 2048)) != -1) {
                            totalSize += read;
                            // The percentage is computed in long before the int cast. For example,
                            // 4096 of 8192 bytes gives 100 * 4096 / 8192 = 50. An unknown (-1) or
                            // zero length shows no progress.
                            if (length > 0) {
                                downDialog.setProgress((int) (100 * totalSize / length));
                            }
                        }
                        bufferedSink.writeAll(bufferedSource);
                    } catch (IOException e) {
                        // Read errors take the same path as network failures. The finally block
                        // still closes the sink, which writes out the buffered bytes.
                        onFailure(request, e);
                        return;
                    } finally {
                        bufferedSink.close();
                    }
                    // A package that fails the signature check is deleted, and nothing is
                    // installed.
                    if (!isSignedLikeInstalled(downloadedFile)) {
                        downloadedFile.delete();
                        return;
                    }
                    // Hands the downloaded file to the package installer through its file Uri.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(downloadedFile), "application/vnd.android.package-archive");
                    startActivity(intent);
                } else {
                    response.body().close();
                    onFailure(request, new IOException("HTTP " + code));
                }
            }
        });
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, declares this
     * app's package name and has a signature array equal, element by element and in order, to that
     * of the installed package. Any failed lookup returns false.
     */
    private boolean isSignedLikeInstalled(File apk) {
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
