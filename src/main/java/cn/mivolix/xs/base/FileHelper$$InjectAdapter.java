/*
 * Dagger binding for the singleton FileHelper, whose constructor takes no dependencies, so the
 * binding needs no attach step.
 */
package cn.mivolix.xs.base;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class FileHelper$$InjectAdapter extends Binding<FileHelper> implements Provider<FileHelper> {
  public FileHelper$$InjectAdapter() {
    super("cn.mivolix.xs.base.FileHelper", "members/cn.mivolix.xs.base.FileHelper", true, FileHelper.class);
  }

  @Override
  public FileHelper get() {
    return new FileHelper();
  }
}
