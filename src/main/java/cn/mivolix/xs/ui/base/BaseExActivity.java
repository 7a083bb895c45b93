/*
 * Base activity on ExActivity that supplies the shared error, empty and progress views and lets
 * subclasses set the text shown in them. The framework calls the three onCreate...View callbacks.
 * Each one inflates a layout and keeps its TextView in a field, and the empty view also keeps its
 * Button. The setters write into those fields, so each one works only after its matching view has
 * been created. Reload taps in both the error and empty views go to onReloadClicked, which is
 * empty here, so a subclass must override it for a tap to have any effect.
 */
package cn.mivolix.xs.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mivolix.xs.R;

import com.devspark.exfragment.ExActivity;

public class BaseExActivity extends ExActivity {

    private TextView tvError;
    private TextView tvEmpty;
    private TextView tvLoading;
    /**
     * Only set by onCreateContentEmptyView; the error view's button with the same id is never
     * kept.
     */
    private Button btnReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public View onCreateContentErrorView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container at this point.
        View view = inflater.inflate(R.layout.aA,null);

        tvError = (TextView) view.findViewById(R.id.er);
        // The button is looked up only to attach the listener and is not kept, so
        // setEmptyButtonVisible never affects this one.
        view.findViewById(R.id.w).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });

        return view;
    }

    @Override
    public View onCreateContentEmptyView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.az,null);

        tvEmpty = (TextView) view.findViewById(R.id.eq);
        // Kept so setEmptyButtonVisible can change it; the listener below is attached through a
        // second lookup of the same id.
        btnReload = (Button) view.findViewById(R.id.w);
        view.findViewById(R.id.w).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });

        return view;
    }

    @Override
    public View onCreateProgressView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.aB,null);

        tvLoading = (TextView) view.findViewById(R.id.eD);

        return view;
    }

    /**
     * 设置错误界面的提示语
     * @param message 提示信息
     */
    public void setErrorText(String message){
        // tvError stays null until onCreateContentErrorView has run, so calling this earlier
        // throws a NullPointerException.
        tvError.setText(message);
    }

    /**
     * 设置错误界面的提示语
     * @param resId 提示字段资源的id
     */
    public void setErrorText(final int resId){
        setErrorText(getString(resId));
    }

    /**
     * 设置为空界面的提示语
     * @param message 提示信息
     */
    public void setEmptyText(String message){
        tvEmpty.setText(message);
    }

    /**
     * 设置为空界面重新加载按钮的是否可见
     */
    public void setEmptyButtonVisible(int visibility){
        // Takes a View visibility constant such as View.GONE, and works only once the empty view
        // exists.
        btnReload.setVisibility(visibility);
    }

    /**
     * 设置为空界面的提示语
     * @param resId 提示字段资源的id
     */
    public void setEmptyText(final int resId){
        setEmptyText(getString(resId));
    }

    /**
     * 设置等待界面的提示语
     * @param message 提示信息
     */
    public void setLoadingText(String message){
        // tvLoading is assigned only in onCreateProgressView, so the progress view must be built
        // first.
        tvLoading.setText(message);
    }

    /**
     * 设置等待界面的提示语
     * @param resId 提示字段资源的id
     */
    public void setLoadingText(final int resId){
        setLoadingText(getString(resId));
    }

    /**
     * Empty by default; the reload buttons of both the error and empty views route their taps
     * here.
     */
    public void onReloadClicked(){

    }
}
