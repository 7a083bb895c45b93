package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Forwards a click to the owning view's onDecreaseClick.
 */
class FontOptionItemView_$1
    implements View.OnClickListener
{

    FontOptionItemView_$1(FontOptionItemView_ item) {
        owner = item;
    }

    @Override
    public void onClick(View view) {
        owner.onDecreaseClick();
    }

    final FontOptionItemView_ owner;
}
