package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Forwards a click to the owning view's onFontTypeClick.
 */
class FontOptionItemView_$2
    implements View.OnClickListener
{

    FontOptionItemView_$2(FontOptionItemView_ item) {
        owner = item;
    }

    @Override
    public void onClick(View view) {
        owner.onFontTypeClick();
    }

    final FontOptionItemView_ owner;
}
