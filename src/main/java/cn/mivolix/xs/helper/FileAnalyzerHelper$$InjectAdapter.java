package cn.mivolix.xs.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for cn.mivolix.xs.helper.FileAnalyzerHelper.
 *
 * This binding does not inject members.
 */
public final class FileAnalyzerHelper$$InjectAdapter extends Binding<FileAnalyzerHelper>
    implements Provider<FileAnalyzerHelper> {

  /**
   * Creates a binding for cn.mivolix.xs.helper.FileAnalyzerHelper.
   */
  public FileAnalyzerHelper$$InjectAdapter() {
    // Singleton binding; attach and getDependencies are not overridden because the class has no
    // injected fields.
    super("cn.mivolix.xs.helper.FileAnalyzerHelper", "members/cn.mivolix.xs.helper.FileAnalyzerHelper", true, FileAnalyzerHelper.class);
  }

  /**
   * Returns a new instance of this injectable type.
   */
  @Override
  public FileAnalyzerHelper get() {
    return newInstance();
  }

  public FileAnalyzerHelper newInstance() {
    return new FileAnalyzerHelper();
  }
}
