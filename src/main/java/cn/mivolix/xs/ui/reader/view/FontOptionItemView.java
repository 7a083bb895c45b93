/*
 * Reader options row that changes the text size between 12 and 30 in steps of one and opens the
 * font type screen. The size is stored in the reader preferences. updateIcons reads it back,
 * pushes it into the page helper and switches the plus and minus icons, and each size change then
 * asks the activity to reload the current page. init must run before any click, because it
 * supplies the activity and page helper and performs the first sync.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mivolix.xs.R;
import cn.mivolix.xs.base.BookPageHelper;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.reader.BookReaderActivity;
import cn.mivolix.xs.ui.reader.font.FontTypeActivity_;

import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.bq)
public class FontOptionItemView extends LinearLayout {
    private static final int MAX_FONT_SIZE = 30;
    private static final int MIN_FONT_SIZE = 12;
    private BookReaderActivity readerActivity;
    private BookPageHelper pageHelper;
    @Pref
    ReaderPref_ prefs;
    @ViewById ImageView increaseImage;
    @ViewById ImageView decreaseImage;

    public FontOptionItemView(Context context) {
        super(context);
    }

    public FontOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontOptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(BookReaderActivity r, BookPageHelper p) {
        readerActivity = r;
        pageHelper = p;
        updateIcons();
    }

    void updateIcons() {
        int fontSize = prefs.getReaderTextSize().get();
        pageHelper.setFontSize(fontSize);

        // At a limit only the button that reached it changes icon. The other button keeps its
        // previous image until a size between the limits restores both.
        if (fontSize >= MAX_FONT_SIZE) {
            increaseImage.setImageResource(R.drawable.gC);
        } else if (fontSize <= MIN_FONT_SIZE) {
            decreaseImage.setImageResource(R.drawable.gF);
        } else {
            increaseImage.setImageResource(R.drawable.gb);
            decreaseImage.setImageResource(R.drawable.gc);
        }
    }

    @Click(R.id.eG)
    void onIncreaseClick() {
        //友盟统计 点击增大字体
        MobclickAgent.onEvent(readerActivity, "CHANGEFONTSIZE_READBOOK", "更改字体大小_看书");
        // The check uses the helper's size, which updateIcons keeps in step with the preferences.
        // A tap at the limit only refreshes the icons and reloads nothing.
        if (pageHelper.getFontSize() >= MAX_FONT_SIZE) {
            updateIcons();
        } else {
            int fontSize = pageHelper.getFontSize();
            fontSize++;
            // The size is saved before updateIcons, which is what moves it into the page helper
            // ahead of the reload. For example, 29 becomes 30, the increase icon switches, and the
            // page is redrawn at 30.
            prefs.getReaderTextSize().put(fontSize);
            updateIcons();
            readerActivity.reloadCurrentPage();
        }
    }

    @Click(R.id.eK)
    void onDecreaseClick() {
        //友盟统计  点击减小字体
        MobclickAgent.onEvent(readerActivity, "CHANGEFONTSIZE_READBOOK", "更改字体大小_看书");
        if (pageHelper.getFontSize() <= MIN_FONT_SIZE) {
            updateIcons();
        } else {
            int fontSize = pageHelper.getFontSize();
            // Mirrors the increase path. For example, 13 becomes 12, the decrease icon switches,
            // and the page reloads at the minimum.
            fontSize--;
            prefs.getReaderTextSize().put(fontSize);
            updateIcons();
            readerActivity.reloadCurrentPage();
        }
    }

    @Click(R.id.eO)
    void onFontTypeClick() {
        //友盟统计  点击字体类型
        MobclickAgent.onEvent(readerActivity, "CHANGEFONTTYPE_READBOOK", "更改字体类型_看书");
        // Request code 34 marks the result of the font type screen. The activity is then flagged
        // as waiting for that result.
        FontTypeActivity_.intent(readerActivity).startForResult(34);
        readerActivity.setWaitingForResult(true);
    }
}
