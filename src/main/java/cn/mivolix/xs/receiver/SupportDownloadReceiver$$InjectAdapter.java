package cn.mivolix.xs.receiver;

import com.supportdownloadmanager.xjz.SupportDownloadManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a class that has members that need to be injected.
 *
 * @see cn.mivolix.xs.receiver.SupportDownloadReceiver
 * @generated
 */
public final class SupportDownloadReceiver$$InjectAdapter extends Binding<SupportDownloadReceiver> implements MembersInjector<SupportDownloadReceiver>, Provider<SupportDownloadReceiver> {
  private Binding<SupportDownloadManager> downloadManager;

  public SupportDownloadReceiver$$InjectAdapter() {
    super("cn.mivolix.xs.receiver.SupportDownloadReceiver", "members/cn.mivolix.xs.receiver.SupportDownloadReceiver", false, SupportDownloadReceiver.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    downloadManager = (Binding<SupportDownloadManager>)linker.requestBinding("com.supportdownloadmanager.xjz.SupportDownloadManager", SupportDownloadReceiver.class, getClass().getClassLoader());
  }

  /**
   * Returns members that need to be injected along with their dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(downloadManager);
  }

  /**
   * Used internally obtain instances for types that require constructor injection.
   */
  @Override
  public SupportDownloadReceiver get() {
    SupportDownloadReceiver result = new SupportDownloadReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SupportDownloadReceiver object) {
    object.downloadManager = downloadManager.get();
  }
}
