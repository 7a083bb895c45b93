package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Forwards a click to the owning view's onIncreaseClick.
 */
class FontOptionItemView_$3
    implements View.OnClickListener
{

    FontOptionItemView_$3(FontOptionItemView_ item) {
        owner = item;
    }

    @Override
    public void onClick(View view) {
        owner.onIncreaseClick();
    }

    final FontOptionItemView_ owner;
}
