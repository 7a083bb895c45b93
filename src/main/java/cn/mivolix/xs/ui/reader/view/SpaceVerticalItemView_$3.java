package cn.mivolix.xs.ui.reader.view;

import android.view.View;

/**
 * Sends clicks on R.id.orientation to toggleOrientation on the owning view.
 */
class SpaceVerticalItemView_$3
    implements View.OnClickListener
{

    final SpaceVerticalItemView_ itemView;

    SpaceVerticalItemView_$3(SpaceVerticalItemView_ itemView)
    {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view)
    {
        itemView.toggleOrientation();
    }
}
