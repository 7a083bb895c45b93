/*
 * Describes OtherActivityModule to the graph. It names FAQActivity_ as the only member-injection
 * entry point, declares no static injections or included modules, and contributes a single Context
 * binding backed by the module's provideContext.
 */
package cn.mivolix.xs.ui.other;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class OtherActivityModule$$ModuleAdapter extends ModuleAdapter<OtherActivityModule> {
  private static final String[] INJECTS = { 
      "members/cn.mivolix.xs.ui.other.FAQActivity_", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { 
      
  };
  private static final Class<?>[] INCLUDES = { 
      
  };

  public OtherActivityModule$$ModuleAdapter() {
    // complete is false so dependencies such as BaseUrls can come from the graph this module is
    // added to. library is true so the Context binding is not flagged if nothing uses it.
    super(OtherActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override
  public void getBindings(BindingsGroup map, OtherActivityModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A factory that calls {@link OtherActivityModule#provideContext()}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final OtherActivityModule module;

    public ProvideContextProvidesAdapter(OtherActivityModule module) {
      super("android.content.Context", false, "cn.mivolix.xs.ui.other.OtherActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Calls through on every get, so each lookup returns the activity the module was constructed
      // with.
      return  module.provideContext();
    }
  }

}
