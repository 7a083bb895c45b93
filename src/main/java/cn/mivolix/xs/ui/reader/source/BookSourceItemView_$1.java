package cn.mivolix.xs.ui.reader.source;

import android.view.View;

class BookSourceItemView_$1
  implements View.OnClickListener {
    final BookSourceItemView_ view;

    BookSourceItemView_$1 (BookSourceItemView_ paramBookSourceItemView_) {
        this.view = paramBookSourceItemView_;
    }

    /**
     * Forwards every click to onItemClick, which hands the bound source to the activity.
     */
    @Override
    public void onClick (View paramView) {
        this.view.onItemClick();
    }
}
