/*
 * Fragment base on ExFragment that supplies the shared error, empty and progress views and setters
 * for their text. The overridden a, b and c inflate those layouts and keep their TextViews, plus
 * the empty view's Button, in fields that the setters write into. Each setter therefore works only
 * after its view has been built. Reload taps in both the error and empty views go to
 * onReloadClicked, which does nothing unless a subclass overrides it.
 */
package cn.mivolix.xs.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mivolix.xs.R;

import com.devspark.exfragment.ExFragment;

public class BaseExFragment extends ExFragment {

    private TextView emptyView,errorView,loadingView;
    private Button reloadButton;

    // Builds the content error view
    @Override
    public View a(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.aA,null);

        errorView = (TextView) view.findViewById(R.id.er);
        // Only the listener is attached here; this button is not stored, so setEmptyButtonVisible
        // cannot reach it.
        view.findViewById(R.id.w).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });

        return view;
    }

    // Builds the content empty view
    @Override
    public View b(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.az,null);

        emptyView = (TextView) view.findViewById(R.id.eq);
        // Stored for setEmptyButtonVisible, while the listener is set through a second lookup of
        // the same id.
        reloadButton = (Button) view.findViewById(R.id.w);
        view.findViewById(R.id.w).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadClicked();
            }
        });

        return view;
    }

    // Builds the progress view
    @Override
    public View c(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.aB,null);

        loadingView = (TextView) view.findViewById(R.id.eD);

        return view;
    }

    /**
     * 设置错误界面的提示语
     * @param message 提示信息
     */
    public void setErrorText(String message){
        // errorView is null until a has run, so this throws a NullPointerException if called
        // earlier.
        errorView.setText(message);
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
        emptyView.setText(message);
    }

    /**
     * 设置为空界面重新加载按钮的是否可见
     */
    public void setEmptyButtonVisible(int visibility){
        // Expects a View visibility constant such as View.VISIBLE or View.GONE; reloadButton
        // exists only after b has run.
        reloadButton.setVisibility(visibility);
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
        // loadingView is assigned only in c, so the progress view must be built before this call.
        loadingView.setText(message);
    }

    /**
     * 设置等待界面的提示语
     * @param resId 提示字段资源的id
     */
    public void setLoadingText(final int resId){
        setLoadingText(getString(resId));
    }

    /**
     * Empty here; both reload buttons call it, so a subclass overrides it to react.
     */
    public void onReloadClicked(){

    }
}
