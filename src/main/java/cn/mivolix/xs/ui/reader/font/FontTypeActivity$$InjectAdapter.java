package cn.mivolix.xs.ui.reader.font;

import cn.mivolix.xs.base.ExternalStorageHelper;
import cn.mivolix.xs.database.FontTableDao;
import cn.mivolix.xs.ui.base.BaseExActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's dependencies.
 *
 * @generated
 */
public final class FontTypeActivity$$InjectAdapter extends Binding<FontTypeActivity> implements MembersInjector<FontTypeActivity>, Provider<FontTypeActivity> {
  private Binding<ImageLoader> mImageLoader;
  private Binding<DisplayImageOptions> mDisplayImageOptions;
  private Binding<FontTableDao> fontTableDao;
  private Binding<ExternalStorageHelper> externalStorageHelper;
  private Binding<BaseExActivity> supertype;

  public FontTypeActivity$$InjectAdapter() {
    super("cn.mivolix.xs.ui.reader.font.FontTypeActivity", "members/cn.mivolix.xs.ui.reader.font.FontTypeActivity", false, FontTypeActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mImageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", FontTypeActivity.class, getClass().getClassLoader());
    mDisplayImageOptions = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", FontTypeActivity.class, getClass().getClassLoader());
    fontTableDao = (Binding<FontTableDao>) linker.requestBinding("cn.mivolix.xs.database.FontTableDao", FontTypeActivity.class, getClass().getClassLoader());
    externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("cn.mivolix.xs.base.ExternalStorageHelper", FontTypeActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseExActivity>) linker.requestBinding("members/cn.mivolix.xs.ui.base.BaseExActivity", FontTypeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for objects.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mImageLoader);
    injectMembersBindings.add(mDisplayImageOptions);
    injectMembersBindings.add(fontTableDao);
    injectMembersBindings.add(externalStorageHelper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally obtain instances for the Provider&lt;FontTypeActivity&gt; binding.
   * This method supports Dagger's features and is not intended for applications.
   */
  @Override
  public FontTypeActivity get() {
    FontTypeActivity result = new FontTypeActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject instances that already exist, but are not provided by Dagger.
   * This method supports Dagger's features and is not intended for applications.
   */
  @Override
  public void injectMembers(FontTypeActivity object) {
    object.mImageLoader = mImageLoader.get();
    object.mDisplayImageOptions = mDisplayImageOptions.get();
    object.fontTableDao = fontTableDao.get();
    object.externalStorageHelper = externalStorageHelper.get();
    supertype.injectMembers(object);
  }

}
