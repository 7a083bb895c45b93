/*
 * Describes LaunchActivityModule to Dagger. Its only injectable key is the members key of
 * LaunchActivity_, and it has no static injections and no includes. The flags mark it as not
 * overriding, incomplete and a library. newModule returns a fresh module instance.
 */
package cn.mivolix.xs.ui;

import dagger.internal.ModuleAdapter;

public final class LaunchActivityModule$$ModuleAdapter extends ModuleAdapter<LaunchActivityModule> {
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.LaunchActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public LaunchActivityModule$$ModuleAdapter() {
    super(LaunchActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public LaunchActivityModule newModule() {
    return new LaunchActivityModule();
  }
}
