package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Sends clicks on R.id.read_options to openReadOptions on the owning view.
 */
class SpaceVerticalItemView_$2
    implements View.OnClickListener
{

    final SpaceVerticalItemView_ itemView;

    SpaceVerticalItemView_$2(SpaceVerticalItemView_ itemView)
    {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view)
    {
        itemView.openReadOptions();
    }
}
