package cn.mivolix.xs.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for cn.mivolix.xs.helper.PathHelper.
 *
 * This binding does not inject members.
 */
public final class PathHelper$$InjectAdapter extends Binding<PathHelper>
    implements Provider<PathHelper> {

  /**
   * Creates a binding for cn.mivolix.xs.helper.PathHelper.
   */
  public PathHelper$$InjectAdapter() {
    // Singleton binding with no members injection, since PathHelper has only a public no-argument
    // constructor.
    super("cn.mivolix.xs.helper.PathHelper", "members/cn.mivolix.xs.helper.PathHelper", true, PathHelper.class);
  }

  /**
   * Returns a new instance of this injectable type.
   */
  @Override
  public PathHelper get() {
    // Each call builds a new PathHelper; reuse is left to the framework through the singleton
    // flag.
    return newInstance();
  }

  public PathHelper newInstance() {
    return new PathHelper();
  }
}
