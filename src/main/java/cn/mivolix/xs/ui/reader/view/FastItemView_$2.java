package cn.mivolix.xs.ui.reader.view;

import android.view.View;

class FastItemView_$2
  implements View.OnClickListener {
    final FastItemView_ view;

    FastItemView_$2 (FastItemView_ paramFastItemView_) {
        this.view = paramFastItemView_;
    }

    /**
     * Clicks on eK move to the previous chapter through onPrevChapterClick.
     */
    @Override
    public void onClick (View paramView) {
        this.view.onPrevChapterClick();
    }
}
