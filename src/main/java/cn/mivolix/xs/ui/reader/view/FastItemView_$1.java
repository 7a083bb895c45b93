package cn.mivolix.xs.ui.reader.view;

import android.view.View;

class FastItemView_$1
  implements View.OnClickListener {
    final FastItemView_ view;

    FastItemView_$1 (FastItemView_ paramFastItemView_) {
        this.view = paramFastItemView_;
    }

    /**
     * Clicks on eG move to the next chapter through onNextChapterClick.
     */
    @Override
    public void onClick (View paramView) {
        this.view.onNextChapterClick();
    }
}
