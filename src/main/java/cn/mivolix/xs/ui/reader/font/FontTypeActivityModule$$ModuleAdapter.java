package cn.mivolix.xs.ui.reader.font;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for FontTypeActivityModule.
 *
 * @generated
 */
public final class FontTypeActivityModule$$ModuleAdapter extends ModuleAdapter<FontTypeActivityModule> {
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.reader.font.FontTypeActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public FontTypeActivityModule$$ModuleAdapter() {
    super(FontTypeActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, FontTypeActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} which implements
   * {@link javax.inject.Provider#get()} by invoking
   * {@link FontTypeActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final FontTypeActivityModule module;

    public ProvideContextProvidesAdapter(FontTypeActivityModule module) {
      super("android.content.Context", false, "cn.mivolix.xs.ui.reader.font.FontTypeActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }
}
