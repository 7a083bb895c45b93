package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Sends clicks on R.id.space_small to selectSpaceSmall on the owning view.
 */
class SpaceVerticalItemView_$1
    implements View.OnClickListener
{

    final SpaceVerticalItemView_ itemView;

    SpaceVerticalItemView_$1(SpaceVerticalItemView_ itemView)
    {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view)
    {
        itemView.selectSpaceSmall();
    }
}
