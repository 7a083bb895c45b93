/*
 * Screen that lists fonts to choose from. In onCreate, field injection happens first. Then the
 * list gets a local first entry and the rest of the list is fetched as JSON from a URL. A
 * successful response is parsed and also written to fontjson.txt in the app directory. A failed
 * request reads that file instead, so an earlier download acts as an offline copy. The same list
 * object is shared with the adapter built once parsing succeeds. On finish, the chosen font name
 * goes back to the caller as the activity result.
 */
package cn.mivolix.xs.ui.reader.font;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.mivolix.xs.MyApplication;
import cn.mivolix.xs.R;
import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.base.FileUtils;
import cn.mivolix.xs.base.HttpUtil;
import cn.mivolix.xs.bean.FontBean;
import cn.mivolix.xs.configs.TestUrls;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.base.BaseExActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import dagger.ObjectGraph;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public class FontTypeActivity extends BaseExActivity {

    @App
    MyApplication mApplication;


    /**
     * Created only in setJson after the font list JSON is parsed, so it stays null until then.
     */
    FontAdapter adapter;

    /**
     * Sent back by finish; it stays empty unless setReaderFontType is called first.
     */
    String readerFontType = "";

    @Inject
    ImageLoader mImageLoader;
    @Inject
    DisplayImageOptions mDisplayImageOptions;

    @Inject
    FontTableDao fontTableDao;

    @Inject
    ExternalStorageHelper externalStorageHelper;


    @Pref
    ReaderPref_ mReaderPref;

    ListView lmListView;
    private ObjectGraph mObjectGraph;
    /**
     * Index 0 always holds the local entry built in onCreate, which refresh rewrites in place;
     * downloaded fonts are appended after it.
     */
    List<FontBean> fontBeans;
    TestUrls testUrls;
    String jsonPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ba);

        // Must run before jsonPath is built, because externalStorageHelper is only filled by the
        // injection done here.
        initObjectGraph();
        setTitle("设置字体");

        jsonPath = externalStorageHelper.getAppDir() + "/fontjson.txt";

        fontBeans = new ArrayList<>();
        LogUtils.c("fontname=" + mReaderPref.getReaderTextType().get());
        FontBean nonefontBean;
        // If the saved reader text type equals this resource string, the first entry gets state 2,
        // otherwise 1; refresh uses the same two values.
        if (mReaderPref.getReaderTextType().get().equals(getResources().getString(R.string.R)))
            nonefontBean = new FontBean(getResources().getString(R.string.R), "", "", "", 0L, 2);
        else
            nonefontBean = new FontBean(getResources().getString(R.string.R), "", "", "", 0L, 1);
        fontBeans.add(nonefontBean);
        lmListView = (ListView) findViewById(R.id.cv);

        testUrls = new TestUrls();

        loadFontJson();

    }

    /**
     * Sets the first entry to state 2 when realfile is true, else 1, then hands the list to the
     * adapter; the adapter only exists once setJson has run.
     */
    public void refresh(boolean realfile) {
        FontBean temp = fontBeans.get(0);
        if (realfile) {
            temp.setFontstate(2);
            fontBeans.set(0, temp);
        } else {
            temp.setFontstate(1);
            fontBeans.set(0, temp);
        }
        adapter.setList(fontBeans);
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    private void initObjectGraph() {
        // Extends the application graph with a module that resolves Context to this activity, then
        // fills the four @Inject fields.
        mObjectGraph = mApplication.getObjectGraph().plus(new FontTypeActivityModule(this));
        mObjectGraph.inject(this);


    }


    public void setReaderFontType(String fontType) {
        readerFontType = fontType;
    }

    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }


    void loadFontJson() {
        HttpUtil.getAsync(testUrls.getFontListUrl(),
                this, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtils.c(responseInfo.a);
                        try {
                            // Parsing runs before the write, so a response that fails to parse
                            // throws first and is never cached, leaving any earlier copy in place.
                            setJson(responseInfo.a);
                            FileUtils.writeFile(responseInfo.a, jsonPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // fall back to the cached copy of the font list
                        String json = FileUtils.readFile(jsonPath);
                        // An unparseable cached copy is only logged here, and no adapter gets set.
                        try {
                            setJson(json);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    void setJson(String json) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<FontBean>>() {
                        }.getType();
                        // Gson returns null for null input, so addAll then throws; both callers
                        // catch that.
                        List<FontBean> fontBeans1 = gson.fromJson(json, type);
                        fontBeans.addAll(fontBeans1);
                        // Each call builds a fresh adapter over the same shared list instead of
                        // reusing the old one.
                        adapter = new FontAdapter(FontTypeActivity.this, fontBeans, mImageLoader, mDisplayImageOptions, fontTableDao);
                        lmListView.setAdapter(adapter);
                    }
                });

    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("fontname", readerFontType);
        // The caller receives result code 34 with the font name under the "fontname" extra.
        setResult(34, intent);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
