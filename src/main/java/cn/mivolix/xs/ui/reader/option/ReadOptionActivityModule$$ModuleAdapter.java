/*
 * Describes ReadOptionActivityModule to the graph. It may inject members of ReadOptionActivity_,
 * has no static injections or includes, and passes overrides false, complete false and library
 * true, matching the annotation. newModule returns a fresh instance.
 */
package cn.mivolix.xs.ui.reader.option;

import dagger.internal.ModuleAdapter;

public final class ReadOptionActivityModule$$ModuleAdapter extends ModuleAdapter<ReadOptionActivityModule>
{
  private static final String[] INJECTS = { "members/cn.mivolix.xs.ui.reader.option.ReadOptionActivity_" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];
  private static final Class<?>[] INCLUDES = new Class[0];

  public ReadOptionActivityModule$$ModuleAdapter()
  {
    super(ReadOptionActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public ReadOptionActivityModule newModule()
  {
    return new ReadOptionActivityModule();
  }
}
