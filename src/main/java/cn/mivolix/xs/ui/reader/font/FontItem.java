/*
 * One row of the font picker, driving a font through fontstate 0 (not downloaded), 1 (downloaded)
 * and 2 (in use). init fills the row and syncs the bean's state from the first font table row with
 * the same name, except for the built-in font named by a string resource, which takes its state
 * from the bean alone. A tap downloads a state-0 font, asking first when not on wifi, or selects a
 * state-1 font. A finished download unzips the archive and inserts a table row with state 1. The
 * adapter must set the activity, loader, options and DAO before init.
 */
package cn.mivolix.xs.ui.reader.font;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.base.HttpUtil;
import cn.mivolix.xs.base.NetUtils;
import cn.mivolix.xs.base.UnZipHelper;
import cn.mivolix.xs.bean.FontBean;
import cn.mivolix.xs.database.FontTable;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.ui.reader.mark_dir.mark.CustomDialog;

import com.dd.processbutton.ProcessButton;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.aZ)
public class FontItem extends RelativeLayout {

    FontTypeActivity mActivity;
    public ImageLoader mImageLoader;
    public DisplayImageOptions mDisplayImageOptions;
    public FontTableDao fontTableDao;
    ExternalStorageHelper mExternalStorageHelper;
    UnZipHelper unZipHelper;
    @ViewById
    TextView font_name;

    @ViewById
    TextView font_size;

    @ViewById
    ImageView font_icon;

    @ViewById
    ProcessButton ib_font;


    FontBean fontBean;

    public FontItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FontItem(Context context) {
        super(context);
    }

    void init(FontBean fontBean) {
        this.fontBean = fontBean;
        // Helpers are recreated on each bind; the storage helper takes mActivity, so that field
        // must be set by now.
        unZipHelper = new UnZipHelper();
        mExternalStorageHelper = new ExternalStorageHelper(mActivity);
        font_name.setText(fontBean.getFontname());
        if (TextUtils.isEmpty(fontBean.getFontsize())) {
            font_size.setVisibility(View.GONE);
        } else {
            font_size.setVisibility(View.VISIBLE);
            font_size.setText(this.fontBean.getFontsize());
        }
        // The built-in font uses a local icon, and any bean state other than 1, including 0, is
        // shown with the in-use label.
        if (isDefaultFont()) {
            font_icon.setBackgroundResource(R.drawable.aN);
            if (this.fontBean.getFontstate() == 1) {
                ib_font.setProgress(100);
            } else {
                ib_font.setText("正在使用");
            }

        } else {
            // Progress is reset because a recycled row may still show the progress of the font it
            // showed before.
            mImageLoader.displayImage(this.fontBean.getImg(), font_icon, mDisplayImageOptions);
            ib_font.setProgress(0);
            // Only the first row whose name matches counts; no row, or a state other than 1 or 2,
            // leaves the bean at 0.
            List<FontTable> list = fontTableDao.queryBuilder().where(FontTableDao.Properties.Fontname.eq(fontBean.getFontname())).list();
            if (list != null && list.size() > 0) {
                FontTable fontTable = list.get(0);
                if (fontTable.getFontstate() == 1) {
                    ib_font.setProgress(100);
                    fontBean.setFontstate(1);
                } else if (fontTable.getFontstate() == 2) {
                    ib_font.setText("正在使用");
                    this.fontBean.setFontstate(2);
                } else {
                    this.fontBean.setFontstate(0);
                }
            } else {
                this.fontBean.setFontstate(0);
            }
        }
    }

    /**
     * The match is by name against a string resource, so any font carrying that exact name is
     * handled as the built-in one.
     */
    boolean isDefaultFont() {
        return fontBean.getFontname().equals(getContext().getResources().getString(R.string.R));
    }

    @Click
    void ib_font() {
        // State 2 matches neither branch, so tapping the font already in use does nothing.
        if (fontBean.getFontstate() == 0) {//未下载
            if (!NetUtils.isWifi(mActivity)) {

                // On a connection other than wifi, the download starts only after confirming the
                // dialog; cancel just closes it.
                final CustomDialog dialog = new CustomDialog(mActivity, R.style.bU, R.layout.z);

                dialog.show();
                dialog.setMessage("当前网络不是wifi,是否继续下载");

                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downLoad();
                        dialog.dismiss();
                    }
                });

                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                downLoad();
            }
        } else if (fontBean.getFontstate() == 1) {//下载完成
            selectFont();
        }

    }

    /**
     * Demotes the first in-use table row back to state 1, marks this font as in use, refreshes the
     * activity and applies the font by name.
     */
    void selectFont() {
        //所有字体变为未使用
        List<FontTable> list = fontTableDao.queryBuilder().where(FontTableDao.Properties.Fontstate.eq(2)).list();
        if (list != null && list.size() > 0) {
            FontTable fontTable = list.get(0);
            fontTable.setFontstate(1);
            fontTableDao.update(fontTable);
        }

        // For the built-in font only the bean changes, not the table; refresh gets true here and
        // false on the other path.
        if (isDefaultFont()) {
            fontBean.setFontstate(2);
            ib_font.setText("正在使用");
            ib_font.setProgress(0);
            mActivity.refresh(true);
        } else {
            //数据库改变
            List<FontTable> lists = fontTableDao.queryBuilder().where(FontTableDao.Properties.Fontname.eq(fontBean.getFontname())).list();
            // With no table row for this font the label stays as it was, yet the activity is still
            // refreshed and the font applied.
            if (lists != null && lists.size() > 0) {
                FontTable fontTable = lists.get(0);
                fontTable.setFontstate(2);
                fontTableDao.update(fontTable);
                ib_font.setText("正在使用");
                ib_font.setProgress(0);
            }
            mActivity.refresh(false);

        }
        mActivity.setReaderFontType(fontBean.getFontname());


    }

    void downLoad() {
        // The button stays disabled for the whole transfer and is enabled again in both onSuccess
        // and onFailure, so a second tap cannot start another download meanwhile.
        ib_font.setClickable(false);
        // The clicked bean is captured so the callbacks update that font, whatever this row is
        // bound to when they run.
        final FontBean bean = fontBean;
        HttpUtil.download(bean.getUrl(),  mActivity, mExternalStorageHelper.getAppDir() + "/", new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {

                LogUtils.c("success");

                try {

                    // The stored path drops the last four characters of the downloaded name and
                    // adds .ttf, e.g. font.zip becomes <app dir>/font.ttf; the path returned by
                    // extractZip is only logged.
                    String path = mExternalStorageHelper.getAppDir() + "/" + responseInfo.a.getName().substring(0, responseInfo.a.getName().length() - 4) + ".ttf";
                    //解压
                    String filepath = unZipHelper.extractZip(responseInfo.a, mExternalStorageHelper.getAppDir());
                    //写入数据库
                    FontTable fontTable = new FontTable(bean.getFontname(), bean.getSize(), 1, path);
                    bean.setFontstate(1);
                    fontTableDao.insert(fontTable);

                    LogUtils.c(filepath + responseInfo.a.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    ib_font.setProgress(0);
                    Toast.makeText(mActivity, "字体安装失败", Toast.LENGTH_SHORT).show();
                } finally {
                    ib_font.setClickable(true);
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.c("错误" + msg);
                ib_font.setClickable(true);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Progress is measured against the bean's size rather than total: 512 of 2048
                // bytes gives (512/2048)*100 = 25.
                int progress = (int) (((float) current / bean.getSize()) * 100);
                LogUtils.c("total=" + total + "current=" + current + "progress=" + progress + "size=" + bean.getSize());
                ib_font.setProgress(progress);
            }
        });
    }

}
