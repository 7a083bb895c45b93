package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Sends clicks on R.id.space_medium to selectSpaceMedium on the owning view.
 */
class SpaceVerticalItemView_$5
    implements View.OnClickListener
{

    final SpaceVerticalItemView_ itemView;

    SpaceVerticalItemView_$5(SpaceVerticalItemView_ itemView)
    {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view)
    {
        itemView.selectSpaceMedium();
    }
}
