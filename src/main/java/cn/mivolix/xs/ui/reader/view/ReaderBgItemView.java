/*
 * Shows seven background swatches for the reader, keeps the chosen index in the reader preferences
 * and pushes it to the page view. A host calls setup with the page view and activity, which stores
 * them and runs applyBackground once for the saved value. Each swatch click writes its index, 0 to
 * 6, to that preference, logs an analytics event and calls applyBackground again. The stored
 * preference, not a field, therefore holds the current selection.
 */
package cn.mivolix.xs.ui.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import cn.mivolix.xs.R;
import cn.mivolix.xs.log.DebugLog;
import cn.mivolix.xs.pref.ReaderPref_;
import cn.mivolix.xs.ui.reader.BookReaderActivity;

import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Nothing in this class inflates reader_bg_item_view or finds its views; the underscore subclass
 * does that, so instances must come from its create methods or from XML that names that subclass.
 */
@EViewGroup(R.layout.reader_bg_item_view)
public class ReaderBgItemView extends HorizontalScrollView {
    /**
     * Swatch containers whose numbers match the stored value, so a stored 3 highlights bgOption3.
     * They stay null until the layout is bound, and applyBackground touches all seven.
     */
    @ViewById
    RelativeLayout
            bgOption0,bgOption1,bgOption2,bgOption3,bgOption4,bgOption5,bgOption6;

    /**
     * Created in the subclass constructor; getReaderBgColor holds the selected swatch index.
     */
    @Pref
    ReaderPref_ pref;
    /**
     * Both are set only by setup, and applyBackground and every click handler dereference them, so
     * setup has to run before any swatch is tapped.
     */
    PageView pageView;
    BookReaderActivity activity;


    public ReaderBgItemView(Context context) {
        super(context);
    }


    public ReaderBgItemView(Context context,AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderBgItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any exception from the first applyBackground, such as a null argument reaching setTheme or
     * refreshPage, is printed and logged instead of thrown. The view then stays on screen with its
     * highlight possibly not updated.
     */
    public void setup(PageView view, BookReaderActivity activity) {
        try{

            this.pageView = view;
            this.activity = activity;
            applyBackground();
        }catch (Exception exception) {
            exception.printStackTrace();
            DebugLog.d("ReaderBgItemView","exception "+exception.getMessage());
        }

    }

    /**
     * The steps run in order: the theme goes to the page view before refreshPage so the redraw
     * uses it, and the highlight comes last. It takes no argument and reads the preference, so
     * callers must store a new value first.
     */
    public void applyBackground() {
        int value = pref.getReaderBgColor().get();
        pageView.setTheme(value);
        activity.refreshPage();

        // highlight the selected background option, clear the others
        switch (value) {
            // Example: a stored 3 gives bgOption3 the selected drawable and sets bgOption0 to 2
            // and 4 to 6 transparent. A value outside 0 to 6 matches no case, so the theme is
            // still applied but every swatch keeps its previous background.
            case 0:
                bgOption0.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 1:
                bgOption1.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 2:
                bgOption2.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 3:
                bgOption3.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 4:
                bgOption4.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 5:
                bgOption5.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption6.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
            case 6:
                bgOption6.setBackgroundResource(R.drawable.reader_bg_option_selected);
                bgOption0.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption4.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                bgOption5.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                break;
        }
    }

    /**
     * The handlers below all store the index, log the event, then re-apply. Storing must come
     * first because applyBackground reads the index back from the preference; swapping the steps
     * would repaint with the old choice.
     */
    @Click
    void selectBgOption0() {
        pref.getReaderBgColor().put(0);
        // The event id and label are the same for every swatch, so the event does not record which
        // background was picked.
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }

    @Click
    void selectBgOption1() {
        pref.getReaderBgColor().put(1);
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }

    @Click
    void selectBgOption2() {
        pref.getReaderBgColor().put(2);
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }

    @Click
    void selectBgOption3() {
        pref.getReaderBgColor().put(3);
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }

    @Click
    void selectBgOption4() {
        pref.getReaderBgColor().put(4);
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }

    @Click
    void selectBgOption5() {
        pref.getReaderBgColor().put(5);
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }

    @Click
    void selectBgOption6() {
        // Adding an eighth swatch would need a new field, a new switch case, a new handler and a
        // new lookup and click binding in the subclass.
        pref.getReaderBgColor().put(6);
        MobclickAgent.onEvent(activity, "CHANGESKIN_READBOOK", "更改皮肤_看书");
        applyBackground();
    }
}
